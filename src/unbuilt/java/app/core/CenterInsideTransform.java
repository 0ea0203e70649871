/*
 * A bitmap transformation that returns a bitmap unchanged when it fits the target size and
 * otherwise hands it to TransformationUtils.fitCenter; its identity bytes feed the cache digest.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import java.security.MessageDigest;

public final class CenterInsideTransform extends BitmapTransformation {
    /**
     * Fixed identity written into the digest, so every instance contributes the same key bytes.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(DigestUpdatable.UTF8);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap bitmap, int width, int height) {
        Paint paint = TransformationUtils.DEFAULT_PAINT;
        // A bitmap that already fits is returned unchanged.
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            Log.isLoggable("TransformationUtils", 2);
            return bitmap;
        }
        Log.isLoggable("TransformationUtils", 2);
        // E.g. 400x300 into 200x200 exceeds the width, so it goes to fitCenter; 100x50 was
        // returned above.
        return TransformationUtils.fitCenter(pool, bitmap, width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, matching the constant hashCode and shared digest bytes.
        return obj instanceof CenterInsideTransform;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }
}
