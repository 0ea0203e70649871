/*
 * Offers a claim-or-create step for completion states, plus two bridges from a Status to a
 * TaskCompletionSource. tryClaimCompletion takes a reusable state from a Deferred's atomic slot,
 * resets it, or else builds a fresh one.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class TaskUtils {
    public static final CompletionState tryClaimCompletion(Continuation2 continuation) {
        // Only a Deferred has a slot to claim from; anything else gets a new state built with 1.
        if (!(continuation instanceof Deferred)) {
            return new CompletionState(1, continuation);
        }
        Deferred deferred = (Deferred) continuation;
        AtomicReferenceFieldUpdater updater = Deferred.reusableContinuationUpdater;
        CompletionState claimed;
        // Spin until the slot is claimed, either empty or holding a reusable completion state.
        outer:
        while (true) {
            Object state = updater.get(deferred);
            MarkerSymbol claimedMarker = IntSizeUtil.claimedMarker;
            if (state == null) {
                updater.set(deferred, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof CompletionState) {
                do {
                    // Retries while the slot still holds the same state, and rereads from the top
                    // once another thread changes it.
                    if (updater.compareAndSet(deferred, state, claimedMarker)) {
                        claimed = (CompletionState) state;
                        break outer;
                    }
                } while (updater.get(deferred) == state);
                continue;
            }
            // The claimed marker or a Throwable makes the loop spin until another thread changes
            // the slot.
            if (state != claimedMarker && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        CompletionState reusable = null;
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = CompletionState.stateUpdater;
            Object current = stateUpdater.get(claimed);
            // A state whose ChildHandle still holds a resume token is detached and not reused.
            if (current instanceof ChildHandle && ((ChildHandle) current).resumeToken != null) {
                claimed.detachChild();
            } else {
                CompletionState.decisionUpdater.set(claimed, 536870911);
                stateUpdater.set(claimed, EmptyValue.instance);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CompletionState(2, continuation);
    }

    public static void setTaskResult(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(ViewCaptureUtils.toApiException(status));
        }
    }

    /**
     * The try variants return false instead of throwing when the task is already complete, and
     * that result is dropped.
     */
    public static void trySetTaskResult(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.trySetResult(result);
        } else {
            taskCompletionSource.trySetException(ViewCaptureUtils.toApiException(status));
        }
    }
}
