/*
 * Runnable base that runs runTask and passes any thrown Exception to an optional
 * TaskCompletionSource through trySetException. Without a source the exception is dropped, and
 * Errors that are not Exceptions propagate.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {

    /**
     * Completion source that receives the exception if the wrapped work throws; may be null.
     */
    public final TaskCompletionSource completionSource;

    public TaskRunnable4() {
        this.completionSource = null;
    }

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Exception e) {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                // trySetException leaves an already completed source unchanged instead of
                // throwing.
                taskCompletionSource.trySetException(e);
            }
        }
    }

    public TaskRunnable4(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
