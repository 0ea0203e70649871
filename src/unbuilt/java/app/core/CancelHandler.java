/*
 * Completion handler bound to a cancellable task, where kind selects the behavior, and
 * isOnCancelling reports true only for kind 0. Kind 0 reads the cancellation cause from the job.
 * For a reusable task it may pass that cause into a claimed continuation state and stop, or stop
 * if a cause is already stored. Otherwise it clears the state, cancels the task, and detaches the
 * task when it is not reusable. Any other kind resumes the task with the unit value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancelHandler extends CompletionNode {

    public final int kind;
    public final CancellableTask continuation;

    public CancelHandler(CancellableTask continuation, int i) {
        this.kind = i;
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable error) {
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.d job = getJob();
                CancellableTask continuation = this.continuation;
                Throwable cause = continuation.getCancellationCause(job);
                if (continuation.isReusable()) {
                    ReusableContinuation dispatched = (ReusableContinuation) continuation.delegate;
                    AtomicReferenceFieldUpdater updater = ReusableContinuation.STATE;
                    // Hands the cause to a claimed reusable continuation, or clears its state.
                    claim:
                    while (true) {
                        Object state = updater.get(dispatched);
                        SymbolMarker claimed = ReusableSymbols.REUSABLE_CLAIMED;
                        if (Intrinsics.areEqual(state, claimed)) {
                            // A claimed state is swapped for the cause, and the handler then
                            // returns without calling cancel. If the swap loses a race, it retries
                            // while the state is still claimed; otherwise the outer loop rereads
                            // the state and decides again.
                            do {
                                if (updater.compareAndSet(dispatched, claimed, cause)) {
                                    return;
                                }
                            } while (updater.get(dispatched) == claimed);
                            continue;
                        }
                        // A Throwable already in the state ends the call, so neither cancel nor
                        // detachChild runs.
                        if (state instanceof Throwable) {
                            return;
                        }
                        // Any other state is replaced with null before cancelling. A failed swap
                        // retries only while the state is unchanged; otherwise the outer loop
                        // starts over.
                        do {
                            if (updater.compareAndSet(dispatched, state, null)) {
                                break claim;
                            }
                        } while (updater.get(dispatched) == state);
                    }
                }
                continuation.cancel(cause);
                if (!continuation.isReusable()) {
                    continuation.detachChild();
                }
                return;
            }
            default:
                this.continuation.resumeWith(UnitValue.INSTANCE);
                return;
        }
    }
}
