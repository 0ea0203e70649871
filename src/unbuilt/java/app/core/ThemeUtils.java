/*
 * Theme attribute helpers built on one resolver that returns the resolved TypedValue or null. The
 * other helpers handle a missing value by returning a caller default, by reading a fallback
 * dimension resource, or by throwing an exception that names the missing attribute.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.R$attr;
import com.google.android.material.R$dimen;

public abstract class ThemeUtils {
    public static final Object LOCK = new Object();

    public static TypedValue resolve(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true makes the theme follow references through to the final value.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int i, boolean z) {
        TypedValue typedValue = resolve(context, i);
        // Only a value of type 18 is read, with nonzero data meaning true; a missing value or one
        // of any other type returns z.
        return (typedValue == null || typedValue.type != 18) ? z : typedValue.data != 0;
    }

    public static int getMinTouchTargetSize(Context context) {
        TypedValue typedValue = resolve(context, R$attr.minTouchTargetSize);
        // A type 5 value is converted using the display metrics; otherwise the library's default
        // dimension resource is used, and either result is truncated to int.
        return (int) ((typedValue == null || typedValue.type != 5) ? context.getResources().getDimension(R$dimen.mtrl_min_touch_target_size) : typedValue.getDimension(context.getResources().getDisplayMetrics()));
    }

    public static TypedValue resolveOnceOrThrow(Context context, int i, String str) {
        TypedValue typedValueResolved = resolve(context, i);
        if (typedValueResolved != null) {
            return typedValueResolved;
        }
        // The message names the calling component str and the attribute's resource name.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }
}
