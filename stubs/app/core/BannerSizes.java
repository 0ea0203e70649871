// Stand-in for the ads SDK's anchored adaptive banner size: the given width, and a height of 15 % of the screen height held between 50 and 90 dp.
package app.core;

import android.content.Context;

/**
 * Stand-in for the ads SDK's anchored adaptive banner size: the given width, and a height of 15 % of
 * the screen height held between 50 and 90 dp.
 */
public abstract class BannerSizes {
    public static AdSize adaptive(int widthDp, Context context, int orientation) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (dm.heightPixels / dm.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(widthDp, height);
    }
}
