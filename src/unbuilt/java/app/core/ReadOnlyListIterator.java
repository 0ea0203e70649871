/*
 * ListIterator that walks a list by index between 0 and the size captured at construction, reading
 * each element with get. The cursor sits between elements: next returns the element at the cursor
 * and then advances, while previous steps back and then returns that element. add and set throw
 * UnsupportedOperationException.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzaf;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends BaseListIterator implements ListIterator {
    public int cursor;
    public final zzaf list;
    public final int size;

    public ReadOnlyListIterator(zzaf list, int index) {
        super(6);
        int size = list.size();
        // The start index is checked against the size before any field is set.
        IndexChecks.checkPositionIndex(index, size);
        // The size is fixed here, so hasNext does not see any later growth of the list.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // With the cursor at 2, previous returns element 1 and leaves the cursor at 1, so a
            // following next returns element 1 again.
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
