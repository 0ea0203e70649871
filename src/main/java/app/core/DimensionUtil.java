/*
 * toPx delegates to dpToPx, which delegates to SizeUtils, so both give the same result; e.g. 8 dp
 * at density 2.0 is 16 px. The helpers keep no state.
 */
package app.core;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Small shared helpers: dp to pixel conversion and recycling bitmaps.
 */
public final class DimensionUtil {

    /**
     * The private constructor stops instances being made; only the static methods are used.
     */
    private DimensionUtil() {
    }

    /** Converts dp to whole pixels with the system display density, rounding to nearest. */
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Same conversion as dpToPx. */
    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /** Recycles a bitmap that is not recycled yet; null is ignored. */
    public static void recycle(Bitmap bitmap) {
        // The isRecycled check means a second call on the same bitmap does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
