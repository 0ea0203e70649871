// Stand-in for the app's remote-config facade over Firebase Remote Config, which is not served here.
package app.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's remote-config facade over Firebase Remote Config, which is not served here.
 * It answers the in-app defaults: the app sets no default map of its own, so every key reads as
 * Remote Config's static default (0, 0.0, "" and false), the values the callers are written to handle
 * as "not set". Nothing is fetched. As the console would publish a value, the host may give one as the
 * system property scanner.remote.KEY (e.g. -Dscanner.remote.rockpromotion_recognition_times=3).
 */
public abstract class RemoteConfig {
    private static final String TAG = "RemoteConfig";
    /** In-app defaults by key; the app declares none, so this map stays empty. */
    private static final Map<String, Object> defaults = new HashMap<>();

    private static Object value(String key) {
        Object v = defaults.get(key);
        return v != null ? v : System.getProperty("scanner.remote." + key);
    }

    public static String getString(String key) {
        Object v = value(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0L : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int getInt(String key) {
        return (int) getLong(key);
    }

    public static long getNumber(String key) {
        return getLong(key);
    }

    public static float getFloat(String key) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).floatValue();
        try {
            return v == null ? 0f : Float.parseFloat(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean getBoolean(String key) {
        Object v = value(key);
        if (v instanceof Boolean) return (Boolean) v;
        return v != null && ("true".equalsIgnoreCase(String.valueOf(v)) || "1".equals(String.valueOf(v)));
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    /** Fetched values would be re-read here; the stand-in has none. */
    public static void reload() {
        Log.d(TAG, "reload: in-app defaults only");
    }
}
