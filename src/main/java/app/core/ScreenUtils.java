/*
 * Static helpers for converting between pixels and density units using the context's display
 * metrics, testing whether a point lies in a rectangle, and checking a single byte.
 */
package app.core;

import android.content.Context;
import android.graphics.RectF;

public abstract class ScreenUtils {
    public static final Object lock = new Object();

    /**
     * All four edges are inclusive, so a point lying exactly on the border counts as inside.
     */
    public static final boolean isInRect(RectF bounds, float x, float y) {
        return x <= bounds.right && bounds.left <= x && y <= bounds.bottom && bounds.top <= y;
    }

    /**
     * As a signed byte, -65 is 0xBF. Values 0x80 to 0xBF, which are UTF-8 continuation bytes,
     * return false, and every other value returns true.
     */
    public static boolean isNotTrailingByte(byte value) {
        return value > -65;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(Context context, int px) {
        // The result is rounded to the nearest integer. For example, 30 px at density 2.0 gives
        // 15.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
