/*
 * Shared emitter that discards every value and returns UnitValue.INSTANCE at once.
 */
package app.core;

public final class NoOpEmitter implements ValueCollector {
    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
