/*
 * Callable that wraps one of two values of a TaskSource in a new TaskResult on every call. kind 0
 * selects primary, and any other kind selects secondary. The choice is fixed at construction.
 */
package app.core;

import java.util.concurrent.Callable;

public final class SupplierTask implements Callable {
    public final int kind;
    public final TaskSource source;

    public SupplierTask(TaskSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        TaskSource taskSource = this.source;
        switch (i) {
            case 0:
                return new TaskResult(taskSource.primary);
            default:
                return new TaskResult(taskSource.secondary);
        }
    }
}
