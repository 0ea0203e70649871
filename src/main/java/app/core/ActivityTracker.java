/*
 * Keeps a weak reference to the activity most recently started or resumed, held in the static
 * AdPolicy.activityRef field, and clears it when that same activity is destroyed or passed to
 * unregister. Instances are application lifecycle callbacks whose behaviour is fixed by the mode
 * given at construction. Only mode 0 reads or writes the shared reference. Every other mode only
 * checks that its parameters are non-null. Because the field is static, every mode 0 instance
 * writes the same slot, and currentActivity reads whatever the last write left there.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;


/**
 * Lifecycle callbacks for one of two modes. Mode 0 keeps a weak reference to the current activity
 * for AdPolicy. The other mode's resume hook (a DecorViewTask for the main, camera and explore
 * screens) is in FullscreenResumeTracker.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed at construction. Only 0 touches AdPolicy.activityRef; any other value makes each
     * callback a bare null check.
     */
    public final int mode;

    public ActivityTracker(int i) {
        this.mode = i;
    }

    /** The activity last started or resumed, while it is still referenced. */
    public static Activity currentActivity() {
        // Yields null in two cases: nothing has been tracked yet, or the weak reference was
        // cleared because the activity was garbage collected.
        Reference reference = AdPolicy.activityRef;
        return reference != null ? (Activity) reference.get() : null;
    }

    /** Stops tracking activity if it is the one tracked, so no reference to it outlives it. */
    public static void unregister(Activity activity) {
        // Compares by identity, so passing any other activity leaves the tracked one in place.
        if (currentActivity() == activity) {
            AdPolicy.activityRef = null;
        }
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Reference reference = AdPolicy.activityRef;
                // Clears only when the destroyed activity is the tracked one. An older activity
                // destroyed after a newer one resumed must not drop the newer reference.
                if (Intrinsics.areEqual(reference != null ? (Activity) reference.get() : null, activity)) {
                    AdPolicy.activityRef = null;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Wrapping the activity in a WeakReference means this static field does not stop a
                // finished activity from being collected.
                AdPolicy.activityRef = new WeakReference(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Both branches only check for null; the name passed appears only in the exception
                // message.
                Intrinsics.checkNotNullParameter(bundle, "outState");
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "state");
                return;
        }
    }

    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Also set on start, so the activity is tracked before its resume callback
                // arrives.
                AdPolicy.activityRef = new WeakReference(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }
}
