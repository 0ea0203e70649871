/*
 * Runs a DeferredWork in two hops. Mode 0 re-posts a mode-1 copy of itself to the shared executor,
 * and any other mode performs the work.
 */
package app.core;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final DeferredWork deferredData;

    public DeferredRunnable(DeferredWork deferredData, int mode) {
        this.mode = mode;
        this.deferredData = deferredData;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Hands the work over to the executor in mode 1.
                ExecutorProvider.getExecutor().execute(new DeferredRunnable(this.deferredData, 1));
                return;
            default:
                DeferredWork deferredData = this.deferredData;
                // cancelled is read only when this runs, so cancelling after the handoff to the
                // executor still skips perform.
                if (!deferredData.cancelled) {
                    deferredData.perform();
                }
                return;
        }
    }
}
