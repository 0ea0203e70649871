/*
 * Runnable that acts on an operation later. Mode 0 completes the operation, and any other mode
 * cancels its future.
 */
package app.core;

public final class DeferredCancelTask implements Runnable {
    public final int mode;

    public DeferredCancelTask(CancellableOperation owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.complete();
                return;
            default:
                // true lets the future interrupt a task that is already running.
                this.owner.future.cancel(true);
                return;
        }
    }

    public final CancellableOperation owner;
}
