/*
 * Walks a flat array whose slots alternate between keys and values, moving two slots forward on
 * each call.
 */
package app.core;

public final class ArrayIterator extends BaseArrayIterator {
    public final int mode;

    public ArrayIterator(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public Object next() {
        // Mode 0 returns an entry of the current pair, mode 1 its key and any other mode its
        // value.
        switch (mode) {
            case 0: {
                int i = this.index;
                this.index = i + 2;
                return new MapEntry(1, this.array[i], this.array[i + 1]);
            }
            case 1: {
                int i = this.index;
                this.index = i + 2;
                return this.array[i];
            }
            default: {
                int i = this.index;
                this.index = i + 2;
                return this.array[i + 1];
            }

        }
    }
}
