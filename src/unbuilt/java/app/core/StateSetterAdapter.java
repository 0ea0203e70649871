/*
 * Stores each emitted value into its holder through MutableValue.setValue and returns
 * Unit.INSTANCE at once. Both mode branches act the same, and a holder that is not a MutableValue
 * fails the cast.
 */
package app.core;

public final class StateSetterAdapter implements ValueCollector {
    public final int mode;
    public final ValueHolder holder;

    public StateSetterAdapter(ValueHolder valueHolder, int i) {
        this.mode = i;
        this.holder = valueHolder;
    }


    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.mode) {
            case 0:
                ((MutableValue) this.holder).setValue(obj);
                return Unit.INSTANCE;
            default:
                ((MutableValue) this.holder).setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
