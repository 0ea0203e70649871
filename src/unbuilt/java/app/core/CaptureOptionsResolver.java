/*
 * Starts a capture-options change on the owner's executor and returns a label for it. The
 * completer is handed to a CaptureOptionsTask, which runs later on that executor, so
 * attachCompleter returns before the work is done.
 */
package app.core;

public final class CaptureOptionsResolver implements CompleterAttacher {
    // 0 adds the capture request options, any other value clears them
    public final int kind;
    public final FutureHolder owner;

    public CaptureOptionsResolver(FutureHolder futureHolder, int i) {
        this.kind = i;
        this.owner = futureHolder;
    }

    /**
     * Only the scheduling happens here; the returned string is just a label, and the future's
     * result comes from the task completing the completer.
     */
    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        switch (this.kind) {
            case 0: {
                FutureHolder futureHolder = this.owner;
                // Kind 0 builds the task with mode 1, and every other kind builds it with mode 0,
                // so the two numbering schemes are inverted.
                futureHolder.executor.execute(new CaptureOptionsTask(futureHolder, completer, 1));
                return "addCaptureRequestOptions";
            }
            default: {
                FutureHolder futureHolder2 = this.owner;
                futureHolder2.executor.execute(new CaptureOptionsTask(futureHolder2, completer, 0));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
