/*
 * Holds a value and a boolean flag, both set once in the constructor and returned by the
 * FlaggedValue methods.
 */
package app.core;

public final class ValueHolder implements FlaggedValue {
    public final Object value;
    public final boolean flag;

    public ValueHolder(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean isFlagged() {
        return this.flag;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
