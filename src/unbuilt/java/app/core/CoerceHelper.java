/*
 * Holds two separate groups of static helpers. The first clamps the four bounds of a width and
 * height constraint, narrowing one axis more as the other grows, then passes them to
 * ConstraintsFactory.create. The second supports caching font data on disk. createTempFontFile
 * reserves a new file in the cache directory and copyResourceToFile fills it through
 * copyStreamToFile. mapUriToBuffer instead maps a content URI into memory. Every I/O helper
 * reports failure by returning null or false and does not throw, apart from closeQuietly, which
 * still lets non-IO exceptions through.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.KotlinNothingValueException;

public abstract class CoerceHelper {
    public static final String TAG = "TypefaceCompatUtil";
    public static final String CACHE_FILE_PREFIX = ".font";

    public static long computeChunkSizeForward(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int maxSize = 262142;
        // Heights are capped at 262142, but a MAX_VALUE maximum is kept to mean unbounded.
        int coercedMinHeight = Math.min(minHeight, 262142);
        int coercedMaxHeight = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxHeight, 262142);
        // When the maximum height is unbounded, the minimum height decides the width limit.
        int boundHeight = coercedMaxHeight == Integer.MAX_VALUE ? coercedMinHeight : coercedMaxHeight;
        // The larger the height bound, the smaller the allowed width.
        if (boundHeight >= 8191) {
            if (boundHeight < 32767) {
                maxSize = 65534;
            } else if (boundHeight < 65535) {
                maxSize = 32766;
            } else if (boundHeight < 262143) {
                maxSize = 8190;
            } else {
                ConstraintsFactory.throwInvalidSize(boundHeight);
                throw new KotlinNothingValueException();
            }
        }
        // An unbounded maximum width stays unbounded, while the minimum width is always capped.
        int coercedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(maxSize, maxWidth) : Integer.MAX_VALUE;
        return ConstraintsFactory.create(Math.min(maxSize, minWidth), coercedMaxWidth, coercedMinHeight, coercedMaxHeight);
    }

    public static long computeChunkSizeReverse(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Same as computeChunkSizeForward with the axes swapped: the width bound limits the
        // heights.
        int maxSize = 262142;
        int coercedMinWidth = Math.min(minWidth, 262142);
        int coercedMaxWidth = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxWidth, 262142);
        int boundWidth = coercedMaxWidth == Integer.MAX_VALUE ? coercedMinWidth : coercedMaxWidth;
        // The larger the width bound, the smaller the allowed height.
        if (boundWidth >= 8191) {
            if (boundWidth < 32767) {
                maxSize = 65534;
            } else if (boundWidth < 65535) {
                maxSize = 32766;
            } else if (boundWidth < 262143) {
                maxSize = 8190;
            } else {
                ConstraintsFactory.throwInvalidSize(boundWidth);
                throw new KotlinNothingValueException();
            }
        }
        int coercedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(maxSize, maxHeight) : Integer.MAX_VALUE;
        return ConstraintsFactory.create(coercedMinWidth, coercedMaxWidth, Math.min(maxSize, minHeight), coercedMaxHeight);
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and IOException is swallowed, but unchecked exceptions still propagate.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException unused) {
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names take the form of the prefix, process id, thread id, and a counter, so threads do
        // not collide with each other.
        StringBuilder sb = new StringBuilder(CACHE_FILE_PREFIX);
        sb.append(android.os.Process.myPid());
        sb.append("-");
        sb.append(android.os.Process.myTid());
        sb.append("-");
        String string = sb.toString();
        // createNewFile returns false when the name already exists, so up to 100 counters are
        // tried before returning null.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, string + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream openRawResource = null;
        try {
            openRawResource = resources.openRawResource(resourceId);
            return copyStreamToFile(file, openRawResource);
        } finally {
            // The resource stream is closed even if the copy throws.
            closeQuietly(openRawResource);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed for the copy, and the saved policy is restored in finally.
        StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // The target file is truncated and rewritten, not appended to.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1. The caller still owns inputStream and
            // must close it.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // Failures are logged and turned into false, and the partial file is left in place.
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
        }
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try {

            ContentResolver contentResolver = context.getContentResolver();
            try (ParcelFileDescriptor fileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);) {
                // A null descriptor gives null, the same result as an IOException.
                if (fileDescriptor == null) return null;
                try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());) {
                    FileChannel channel = inputStream.getChannel();
                    long size =  channel.size();
                    // Maps the whole file read-only. The mapping stays valid after the channel and
                    // descriptor are closed by try-with-resources.
                    MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                    return mappedByteBuffer;
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}
