/*
 * Wraps a Runnable as a future-like task. run executes it, and on a RuntimeException or Error
 * records the failure through setFailure before rethrowing it. A null runnable is rejected at
 * construction.
 */
package app.core;

public final class TaskWrapper2 extends FutureBase implements Runnable {
    public final Runnable task;

    public TaskWrapper2(Runnable runnable) {
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String describe() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (RuntimeException | Error e) {
            setFailure(e);
            throw e;
        }
    }
}
