/*
 * Adapts a stored action to the platform back-invoked callback. Kind 0 ignores a null action,
 * while kind 1 and every other kind call it directly and fail if it is null.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final ij2 callback;

    public BackCallbackAdapter(int i, ij2 action) {
        this.kind = i;
        this.callback = action;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ij2 action = this.callback;
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            case 1:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
