/*
 * Task-failure listener whose kind field decides what a failure does to its target. Kind 0
 * reschedules a fetch with back-off, kind 1 runs a no-argument action, and kind 2 reports the
 * error to a TaskCallback and finishes it. Any other kind fails a TaskCompletionSource.
 */
package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

public final class FailureDispatcher implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                FetchScheduler data = (FetchScheduler) this.target;
                data.reset();
                // Exponential back-off: 30 s at first, doubling up to 960 s.
                data.delaySeconds = data.delaySeconds == -1 ? 30L : data.delaySeconds * 2 < 960 ? data.delaySeconds * 2 : 960L;
                // After reset, the retry is scheduled on the scheduler's executor using the new
                // delay. Starting from -1, the delays are 30, 60, 120, 240, 480 and then 960
                // seconds, where they stay.
                data.future = data.executor.schedule(new TaskRunnable3(data, 10), data.delaySeconds, TimeUnit.SECONDS);
                return;
            case 1:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
                // The exception is checked for null but otherwise ignored; only the action runs.
                action.invoke();
                return;
            case 2:
                TaskCallback callback = (TaskCallback) this.target;
                callback.onError(exc);
                callback.finish();
                return;
            default:
                ((TaskCompletionSource) this.target).setException(exc);
                return;
        }
    }
}
