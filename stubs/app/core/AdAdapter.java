// Stand-in for a loaded ad of the ads SDK.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for a loaded ad of the ads SDK. The ads stand-in never loads one, so no subclass exists;
 * the type is what the callers hold while asking a slot.
 */
public abstract class AdAdapter {
    /** Slot the ad was loaded for (an ad borrowed by another slot is moved over). */
    public String slotId;

    /** Ad type such as "native", "banner", "open", "func". */
    public abstract String getType();

    /** Builds the ad's view from the layout and view ids in config; null when it has none. */
    public abstract View createView(Context context, AdRequestConfig config);

    /** Shows a full-screen ad over activity. */
    public abstract void showAd(Activity activity);

    /** Releases the ad. */
    public abstract void destroy();
}
