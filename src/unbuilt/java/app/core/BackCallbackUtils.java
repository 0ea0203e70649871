/*
 * Turns a supplier into a platform back-press callback, and adds such a callback to, or removes it
 * from, the back dispatcher found through a view. Both the register and the unregister method take
 * Object and act only on real callbacks.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackUtils {
    public static final OnBackInvokedCallback createBackCallback(Supplier function) {
        return new CallbackAdapter(1, function);
    }

    public static final void registerBackCallback(View view, Object obj) {
        // Anything that is not an OnBackInvokedCallback, null included, is ignored without error.
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            // If the view's hierarchy has no dispatcher, nothing is registered and no error is
            // raised.
            if (findOnBackInvokedDispatcher != null) {
                // Priority 0 is the platform's default priority.
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj);
            }
        }
    }

    public static final void unregisterBackCallback(View view, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                // Only the same instance that was registered is removed, so callers must keep that
                // reference.
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj);
            }
        }
    }
}
