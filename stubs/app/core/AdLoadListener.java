// Stand-in for the ads SDK's load listener of a slot: the load results are written to the log.
package app.core;

import android.util.Log;

/**
 * Stand-in for the ads SDK's load listener of a slot: the load results are written to the log.
 */
public class AdLoadListener {
    private static final String TAG = "AdLoadListener";

    public void onAdLoaded(String slotId) {
        Log.d(TAG, slotId + " loaded");
    }

    /** Called with the loaded ad; the stand-in never fills, so it is never called. */
    public void onAdLoaded(AdAdapter ad) {
    }

    public void onAdFailed(String slotId, String error) {
        Log.d(TAG, slotId + " failed: " + error);
    }
}
