/*
 * Bitmap helpers plus an abstract write hook for subclasses. saveBitmap rejects empty or recycled
 * bitmaps, replaces the target file and ensures its parent directory, then writes a PNG through a
 * buffered stream. It reports true only when compress succeeds, and invalid bitmaps or I/O
 * failures give false rather than an exception. The tag constants are plain OperatorFactory
 * instances built from codes 19 to 25.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class ImageUtils {
    private static final String TAG = "ImageUtils";
    public static final OperatorFactory SMALL_SIZE_TAG = new OperatorFactory(19);
    public static final OperatorFactory MEDIUM_SIZE_TAG = new OperatorFactory(20);
    public static final OperatorFactory LARGE_SIZE_TAG = new OperatorFactory(21);
    public static final OperatorFactory XLARGE_SIZE_TAG = new OperatorFactory(22);
    public static final OperatorFactory DENSITY_TAG = new OperatorFactory(23);
    public static final OperatorFactory LOCALE_TAG = new OperatorFactory(24);
    public static final OperatorFactory ORIENTATION_TAG = new OperatorFactory(25);

    public static boolean isEmpty(Bitmap bitmap) {
        // Null, zero width and zero height all count as empty, and the null test comes first so
        // the size getters are never called on null.
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (isEmpty(bitmap)) {
            Log.e(TAG, "bitmap is empty.");
            return false;
        }

        if (bitmap.isRecycled()) {
            Log.e(TAG, "bitmap is recycled.");
            return false;
        }

        // Replace any old file and make sure the parent directory exists
        boolean created;
        // Short-circuit order: an existing file must be deleted first, and only then is the parent
        // directory ensured; if either step fails, no file is created.
        if ((!file.exists() || file.delete()) && FileHelper.ensureDirectory(file.getParentFile())) {
            try {
                // createNewFile returns false if a file reappeared after the delete, and that is
                // treated as failure too.
                created = file.createNewFile();
            } catch (IOException e) {
                created = false;
            }
        } else {
            created = false;
        }

        boolean ret = false;
        if (created) {
            OutputStream os = null;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                // ret stays false if compress fails or if opening the stream throws an
                // IOException.
                ret = bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            } catch (IOException ignored) {
            } finally {
                if (os != null) {
                    try {
                        // Closing also flushes the buffered stream, and any error from closing is
                        // swallowed.
                        os.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            Log.e(TAG, "create or delete file <" + file + "> failed.");
        }
        return ret;
    }

    public abstract void write(byte[] buffer, int offset, int count);
}
