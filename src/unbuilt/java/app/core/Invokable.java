package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Function with a single argument.
 */
public interface Invokable<P1, R> extends Function1<P1, R> {
    R invoke(P1 obj);
}
