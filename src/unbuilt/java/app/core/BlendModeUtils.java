/*
 * Applies a compat blend mode to a paint: on API 29 and above it uses the platform blend mode,
 * below that a PorterDuff transfer mode.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import androidx.core.graphics.BlendModeCompat;

public abstract class BlendModeUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal();
    }

    public static void applyBlendMode(CompatPaint paint, BlendModeCompat blendModeCompat) {
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeApi29.setBlendMode(paint, blendModeCompat != null ? BlendModeApi29.toPlatformBlendMode(blendModeCompat) : null);
        } else if (blendModeCompat != null) {
            PorterDuff.Mode mode = PorterDuffMapper.toPorterDuffMode(blendModeCompat);
            paint.setXfermode(mode != null ? new PorterDuffXfermode(mode) : null);
        } else {
            paint.setXfermode(null);
        }
    }
}
