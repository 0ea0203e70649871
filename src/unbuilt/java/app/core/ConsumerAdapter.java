/*
 * Adapts an Invokable to java.util.function.Consumer. accept null-checks the wrapped function with
 * the label $tmp0 and then passes the value to its invoke. The kind given at construction selects
 * a switch branch. Every branch does the same work, including default for kinds outside 0 to 6, so
 * kind never changes behavior.
 */
package app.core;

import java.util.function.Consumer;

/**
 * The raw Consumer type means accept receives a plain Object. No type check happens here; the
 * value goes straight to Invokable.invoke.
 */
public final class ConsumerAdapter implements Consumer {
    public final Invokable function;

    public final int kind;
    /**
     * Stores both arguments without validation. Note that the function comes first in the
     * parameter list but is assigned second.
     */
    public ConsumerAdapter(Invokable function, int n) {
        kind = n;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Default is written first, but Java still matches cases 0 to 6 by value, so default
        // handles only other kinds.
        switch (kind) {
            default: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 0: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 1: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 2: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 3: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 4: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 5: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
            case 6: {
                Invokable target = function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                return;
            }
        }
    }
}
