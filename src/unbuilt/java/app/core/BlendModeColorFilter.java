/*
 * Wraps a platform color filter built from a packed long color and an integer blend mode. Both
 * inputs are kept so that equality, hashing and the text form depend on them rather than on the
 * filter object. On API 29 and later the filter comes from a helper that takes a platform
 * BlendMode; below that it is a PorterDuffColorFilter using the matching PorterDuff mode.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    /**
     * Built once in the constructor. equals and hashCode ignore it, so two instances with the same
     * color and mode are equal even though they hold different filter objects.
     */
    public final ColorFilter colorFilter;

    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        ColorFilter filter;
        int sdk = Build.VERSION.SDK_INT;
        // Both branches first convert the packed color to an ARGB int. Only the mode mapping and
        // the filter class differ between them.
        if(sdk>=29) {
            int colorInt = ColorUtils.toArgb(color);
            BlendMode platformMode = BlendModes.toPlatformBlendMode(blendMode);
            BlendFilterApi29.checkApi();
            filter = BlendFilterApi29.createFilter(colorInt, platformMode);
        } else {
            int colorInt = ColorUtils.toArgb(color);
            PorterDuff.Mode legacyMode = BlendModes.toPorterDuffMode(blendMode);
            filter = new PorterDuffColorFilter(colorInt, legacyMode);
        }

        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof BlendModeColorFilter)) return false;
        BlendModeColorFilter that = (BlendModeColorFilter) other;
        long l = this.color;
        // The color is compared through LongHolder.valueEquals. Only if that passes are the blend
        // modes compared as plain ints.
        if(LongHolder.valueEquals(l, that.color)) {
            int i = this.blendMode;
            int otherBlendMode = that.blendMode;
            return i == otherBlendMode;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int defaultValue = LongHolder.defaultValue;
        // Combines color and mode with the usual multiplier 31, so instances that are equal under
        // equals get equal hashes.
        return Long.hashCode(this.color) *31 + Integer.hashCode(this.blendMode);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BlendModeColorFilter(color=");
        // The color and the ", blendMode=" separator are appended together, then the mode is added
        // as its descriptive name rather than its raw int.
        MathHelper.appendWith(this.color, ", blendMode=", sb);
        sb.append((Object) BlendModeNames.describe(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
