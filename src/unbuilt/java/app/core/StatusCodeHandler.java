/*
 * Routes a status bundle to one abstract handler per status code. Codes 9281, 9273 and 9275 are
 * ignored. 9282 goes to onSignedOut, and the codes 9271, 9272, 9274, 9276 and 9277 each have their
 * own method. Any other code reaches onUnknownStatus.
 */
package app.core;

import android.os.Bundle;

public abstract class StatusCodeHandler extends StatusCallbackBase {
    @Override // app.core.StatusCallbackBase
    public final void onStatusResult(Bundle bundle) {
        // A bundle without "statusCode" yields 9270. That value matches no case, so it is reported
        // through onUnknownStatus(9270).
        int statusCode = bundle.getInt("statusCode", 9270);
        if (statusCode == 9281) {
            return;
        }
        // 9282 skips the switch and falls through to onSignedOut below.
        if (statusCode != 9282) {
            switch (statusCode) {
                case 9271:
                    onCanceled();
                    return;
                case 9272:
                    onAccountSwitch();
                    return;
                case 9273:
                case 9275:
                    return;
                case 9274:
                    onInterrupted();
                    return;
                case 9276:
                    onSuccessNoContent();
                    return;
                case 9277:
                    onRetry();
                    return;
                default:
                    onUnknownStatus(statusCode);
                    return;
            }
        }
        onSignedOut();
    }

    public abstract void onAccountSwitch();

    public abstract void onCanceled();

    public abstract void onInterrupted();

    public abstract void onRetry();

    public abstract void onSignedOut();

    public abstract void onSuccessNoContent();

    public abstract void onUnknownStatus(int statusCode);
}
