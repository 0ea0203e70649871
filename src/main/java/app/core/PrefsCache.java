/*
 * Hands out one shared wrapper per SharedPreferences file name, creates it from the application
 * instance on first request, and reads or writes string values through it.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;

import qr.barcode.scanner.ScannerApp;

public final class PrefsCache {

    public static final HashMap instances = new HashMap();

    public SharedPreferences prefs;

    public static PrefsCache getInstance(String name) {
        // Blank names fall back to the default preferences file
        String prefsName = name;
        // A null name throws here, because length is called before any check.
        int length = name.length();
        int i = 0;
        // Stops at the first non-whitespace character. A name such as "  " reaches i == length and
        // is replaced by spUtils.
        while (true) {
            if (i >= length) {
                prefsName = "spUtils";
                break;
            }
            if (!Character.isWhitespace(name.charAt(i))) {
                break;
            }
            i++;
        }
        // First lookup on the plain HashMap happens without the lock. The locked re-check keeps
        // two callers from each creating and storing an instance for the same name.
        PrefsCache defaultInstance = (PrefsCache) instances.get(prefsName);
        if (defaultInstance == null) {
            synchronized (PrefsCache.class) {
                defaultInstance = (PrefsCache) instances.get(prefsName);
                if (defaultInstance == null) {
                    defaultInstance = new PrefsCache();
                    // Mode 0 is Context.MODE_PRIVATE.
                    defaultInstance.prefs = ScannerApp.instance.getSharedPreferences(prefsName, 0);
                    instances.put(prefsName, defaultInstance);
                }
            }
        }
        return defaultInstance;
    }

    public final String getString(String key) {
        // A missing key returns the empty string rather than null.
        return this.prefs.getString(key, "");
    }

    public final void putString(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        this.prefs.edit().putString(key, value).apply();
    }
}
