/*
 * InsetDrawable that reports no padding and a minimum width and height of -1, so its insets are
 * not offered to the host view as padding.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class PaddingFreeInsetDrawable extends InsetDrawable {
    /**
     * Returning false tells the caller there is no padding; rect is not written.
     */
    public final boolean getPadding(Rect rect) {
        return false;
    }

    public final int getMinimumHeight() {
        return -1;
    }

    public final int getMinimumWidth() {
        return -1;
    }

    public PaddingFreeInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }
}
