/*
 * Bitmap helpers: a binary search over sorted longs, a centered square crop, a size in kilobytes,
 * and a loop that shrinks an image by a fixed factor until it fits given bounds. The crop and the
 * downscale return either the input bitmap itself or a new one, and the downscale recycles each
 * bitmap it replaces, the input included.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapUtils {
    /**
     * Expects jArr sorted ascending and returns the match's index or -(insertion point + 1); e.g.
     * 25 in {10, 20, 30} ends with i = 2 and returns -3, and an empty array returns -1.
     */
    public static final int binarySearchIndex(long[] jArr, long j) {
        int length = jArr.length - 1;
        int i = 0;
        while (i <= length) {
            // The unsigned shift keeps the midpoint correct even if i + length overflows int.
            int i2 = (i + length) >>> 1;
            long j2 = jArr[i2];
            if (j > j2) {
                i = i2 + 1;
            } else {
                if (j >= j2) {
                    return i2;
                }
                length = i2 - 1;
            }
        }
        return -(i + 1);
    }

    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int iMin = Math.min(width, height);
        // Center crop: 400x300 gives a 300-pixel side with x offset 50 and y offset 0.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, (width - iMin) / 2, (height - iMin) / 2, iMin, iMin, null, true);
        return bitmapCreateBitmap;
    }

    public static final int byteCountKb(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // Integer division truncates, so 1500 bytes gives 1.
        return bitmap.getByteCount() / 1024;
    }

    public static final Bitmap downscaleToFit(Bitmap bitmap, int i, int i2, int i3) {
        if (bitmap.getWidth() <= i && bitmap.getHeight() <= i2) {
            return bitmap;
        }
        System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        while (true) {
            if (bitmap.getWidth() <= i && bitmap.getHeight() <= i2) {
                break;
            }
            // Stops without fitting once i3 reaches either side, since a further pass would leave
            // that side at most 1 pixel.
            if (i3 >= bitmap.getWidth() || i3 >= bitmap.getHeight()) {
                break;
            }
            options.inSampleSize = i3;
            // Each pass divides the current sides by i3 using integer division; e.g. 4000x3000
            // into 1000x1000 with i3 = 2 goes to 2000x1500, then to 1000x750.
            Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / i3, bitmap.getHeight() / i3, true);
            // Recycling the previous bitmap means the caller's input is unusable once any pass
            // runs.
            bitmap.recycle();
            bitmap = bitmapCreateScaledBitmap;
        }
        System.currentTimeMillis();
        bitmap.getWidth();
        bitmap.getHeight();
        return bitmap;
    }
}
