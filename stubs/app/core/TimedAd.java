// Stand-in for an ads SDK ad that may ignore clicks for a while after it is shown.
package app.core;

import android.content.Context;

/**
 * Stand-in for an ads SDK ad that may ignore clicks for a while after it is shown.
 */
public abstract class TimedAd extends AdAdapter {
    /** Clicks are ignored for millis after the ad is shown. */
    public abstract void setCooldown(Context context, long millis);
}
