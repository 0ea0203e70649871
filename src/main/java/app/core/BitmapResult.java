/*
 * Pairs a Bitmap with an int sample size in two final fields.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final int sampleSize;

    public BitmapResult(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
