package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.functions.Function1;

import qr.barcode.scanner.ScannerApp;

// Forwards a task's success result to the target, selected by kind.
public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Selects how the success result is forwarded; each value expects a different target type
     * (most kinds a Kotlin function of one argument).
     */
    public final int kind;

    public final Object target;

    public SuccessDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                ((Function1) this.target).invoke(obj);
                return;
            case 2:
                ((BoundsUpdater) this.target).invoke(obj);
                return;
            case 3:
                ((BoundsUpdater) this.target).invoke(obj);
                return;
            case 4:
                ((Function1) this.target).invoke(obj);
                return;
            case 5:
                ((Function1) this.target).invoke(obj);
                return;
            // The result is delivered first and finish() is called after it.
            case 6:
                // The target is an activity that takes the result itself (nothing in the tree builds
                // kind 6, so its class is unknown): it gets onSuccess, then Activity.finish().
                OnSuccessListener resultListener = (OnSuccessListener) this.target;
                resultListener.onSuccess(obj);
                ((android.app.Activity) this.target).finish();
                return;
            case 7:
                ((Function1) this.target).invoke(obj);
                return;
            case 8:
                Function1 appResultHandler = (Function1) this.target;
                // Reading the static instance happens before the handler is invoked.
                ScannerApp scannerApp = ScannerApp.instance;
                appResultHandler.invoke(obj);
                return;
            // Any unlisted kind completes a TaskCompletionSource with the result.
            default:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
        }
    }
}
