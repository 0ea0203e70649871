/*
 * Finishes the given activity when it is invoked after the back ad flow.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback run for a screen once its back ad is done (shown and closed, or none to show). Kind 6
 * (WebviewActivity): closes the screen.
 */
public final class ActivityCallback implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The switch has only a default branch, so every kind finishes the activity.
        switch (kind) {
            default:
                activity.finish();
        }
        return Unit.INSTANCE;
    }
}
