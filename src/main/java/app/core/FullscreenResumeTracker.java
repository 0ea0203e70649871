package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity;

/**
 * Mode 1 of ActivityTracker, moved here unchanged: posts a DecorViewTask on resume for the three
 * screens named in onActivityResumed. Nothing in the tree registers it.
 */
public final class FullscreenResumeTracker implements Application.ActivityLifecycleCallbacks {

    public final void onActivityCreated(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (activity instanceof MainActivity) {
                    // The task is posted to the decor view so it runs after the current layout
                    // pass, once the window exists.
                    activity.getWindow().getDecorView().post(new DecorViewTask(activity, 1));
                    return;
                } else if (activity instanceof CameraActivity) {
                    activity.getWindow().getDecorView().post(new DecorViewTask(activity, 1));
                    return;
                } else if (activity instanceof ExploreActivity) {
                    activity.getWindow().getDecorView().post(new DecorViewTask(activity, 1));
                    return;
                } else {
                    return;
                }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "state");
    }

    public final void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
