/*
 * Time source that always reports the fixed long value given at construction.
 */
package app.core;

public final class ValueHolder4 implements TimeSource {
    public final long value;

    public ValueHolder4(long v) {
        this.value = v;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
