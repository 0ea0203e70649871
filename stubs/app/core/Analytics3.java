// Stand-in for the app's analytics facade (Firebase Analytics events): every event is written to the log under the tag "Analytics" instead of being sent.
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the app's analytics facade (Firebase Analytics events): every event is written to the
 * log under the tag "Analytics" instead of being sent.
 */
public abstract class Analytics3 {
    private static final String TAG = "Analytics";

    public static void logEvent(String name) {
        logEvent(name, (Bundle) null);
    }

    public static void logEvent(String name, Bundle params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }

    public static void logEvent(String name, Map<String, ?> params) {
        logEventWithParams(name, params);
    }

    public static void logEventWithParams(String name, Bundle params) {
        logEvent(name, params);
    }

    public static void logEventWithParams(String name, Map<String, ?> params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }

    public static void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
