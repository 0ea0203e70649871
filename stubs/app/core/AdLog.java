// Stand-in for the ads SDK's debug log: writes to android.util.Log.
package app.core;

import android.util.Log;

/**
 * Stand-in for the ads SDK's debug log: writes to android.util.Log.
 */
public abstract class AdLog {
    public static void debug(String message) {
        Log.d("AdLog", message);
    }
}
