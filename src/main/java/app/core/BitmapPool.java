/*
 * Declares how bitmaps are taken by width, height and config, given back with put, and how the
 * pool's memory is cleared or trimmed.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapPool {

    void clearMemory();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
