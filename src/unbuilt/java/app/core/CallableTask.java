/*
 * Adapts a TaskCallable to TaskBase; execute runs the callable, and any exception it throws,
 * checked or unchecked, is rethrown wrapped in a RuntimeException.
 */
package app.core;

public final class CallableTask extends TaskBase {

    public final TaskCallable task;

    public CallableTask(TaskCallable task) {
        super(null, false, null);
        this.task = task;
    }

    @Override
    public final void execute() {
        try {
            task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
