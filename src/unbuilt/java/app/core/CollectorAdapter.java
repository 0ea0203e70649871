/*
 * Adapts a suspend two-argument function into a ValueCollector by passing each emitted value and
 * its continuation to it.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements ValueCollector {
    public final SuspendBiFunction delegate;

    public CollectorAdapter(SuspendBiLambda function) {
        this.delegate = function;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        Object result = this.delegate.invoke(value, continuation);
        // The suspension marker passes through so the caller suspends; any other result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
