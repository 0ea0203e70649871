package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Small shared helpers: dp to pixel conversion, running on the main thread and recycling bitmaps.
 */
public final class DimensionUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DimensionUtil() {
    }

    /** Converts dp to whole pixels with the system display density, rounding to nearest. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Same conversion as dpToPx. */
    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /** Runs the task now when called on the main thread, otherwise posts it there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /** Recycles a bitmap that is not recycled yet; null is ignored. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
