package app.core;

/**
 * Immutable scope that holds a single context.
 */
public final class CoroutineScopeWrapper implements CoroutineScope {

    public final FrameCallback context;

    public CoroutineScopeWrapper(FrameCallback coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final FrameCallback getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
