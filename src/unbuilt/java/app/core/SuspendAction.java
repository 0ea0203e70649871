package app.core;

/**
 * Suspending action.
 */
public interface SuspendAction {

    /**
     * Runs the action.
     *
     * @param bridgeEmitter argument passed to the action
     * @param continuation coroutine continuation
     * @return the action's result
     */
    Object execute(Object bridgeEmitter, dramerex.pk1 continuation);
}
