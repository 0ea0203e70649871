/*
 * Routes task dispatch to a TaskScheduler, which must be assigned before use and also serves as
 * the executor. Blocking work is passed flag 6 and low-priority work flag 2; the context argument
 * is ignored.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends TaskDispatcher {
    public TaskScheduler dispatcher;

    @Override
    public final Executor getExecutor() {
        return this.dispatcher;
    }

    @Override
    public final void dispatchBlocking(FrameCallback context, Runnable block) {
        TaskScheduler.dispatch(this.dispatcher, block, 6);
    }

    @Override
    public final void dispatchLowPriority(FrameCallback context, Runnable block) {
        TaskScheduler.dispatch(this.dispatcher, block, 2);
    }
}
