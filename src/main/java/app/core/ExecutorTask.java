/*
 * Pairs a Runnable with an Executor in two final fields that the constructor sets once; nothing
 * here runs the task.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
