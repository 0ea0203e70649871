// Stand-in for Firebase Crashlytics (it needs a configured Firebase project and runs no reports offline):
// logs, custom keys and recorded exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void recordException(Throwable throwable) {
        // The exception is only logged, whereas Crashlytics would send it as a non-fatal report.
        Log.w(TAG, "recorded", throwable);
    }
}
