/*
 * Implements a Play services failure listener whose mode, fixed at construction, picks what
 * happens to a failed task's exception. Mode 0 logs a settings-fetch error under the
 * FirebaseCrashlytics tag with its stack trace. Mode 1 only null-checks it. Any other mode
 * null-checks it and logs a fetch failure under the RemoteConfig tag.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements OnFailureListener {
    public final int mode;

    public FailureLogger(int n) {
        mode = n;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (mode) {
            case 0:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
                break;
            case 1:
                // The Kotlin null check throws a NullPointerException when the exception is null;
                // otherwise this mode has no effect.
                Intrinsics.checkNotNullParameter(exception, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(exception, "exception");
                // String concatenation puts only the exception's toString text into the message,
                // so this mode logs no stack trace.
                Log.e("RemoteConfig", "Fetch failed" + exception);
                break;
        }
    }
}
