/*
 * Adapts an Invokable to DoubleUnaryOperator by boxing the input, invoking the function and
 * unboxing the Number it returns; both mode branches do the same thing.
 */
package app.core;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int mode;
    public final Invokable function;

    public DoubleFunctionAdapter(Invokable function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public double applyAsDouble(final double n) {
        switch (mode) {
            case 0: {
                // A result that is not a Number throws ClassCastException.
                final Number result = (Number) function.invoke(n);
                return result.doubleValue();
            }
            default: {
                final Number result2 = (Number) function.invoke(n);
                return result2.doubleValue();
            }
        }
    }
}
