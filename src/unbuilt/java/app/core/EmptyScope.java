package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Scope with no context elements, shared through INSTANCE.
 */
public final class EmptyScope implements CoroutineScope {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public final FrameCallback getCoroutineContext() {
        // Always the empty coroutine context, so nothing is inherited from it.
        return EmptyCoroutineContext.INSTANCE;
    }
}
