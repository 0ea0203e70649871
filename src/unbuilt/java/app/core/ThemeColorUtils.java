/*
 * Resolves theme colour attributes into a colour, a ColorStateList or a disabled-state colour.
 * resolveColor and resolveColorStateList write the attribute into the shared one-element array,
 * obtain it through LayoutCache, read index 0 and recycle in a finally block. resolveDisabledColor
 * tries the state list first; otherwise it scales the plain colour's alpha by a float read from
 * the theme. checkAppCompatTheme only logs an error.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R$styleable;

public abstract class ThemeColorUtils {

    /**
     * One TypedValue per thread, created lazily in resolveDisabledColor and reused on later calls.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>();
    /**
     * A negated attribute in a state set matches when that state is absent, here when the view is
     * not enabled.
     */
    public static final int[] disabledStateSet = { -android.R.attr.state_enabled };
    public static final int[] focusedStateSet = { android.R.attr.state_focused };
    public static final int[] pressedStateSet = { android.R.attr.state_pressed };
    public static final int[] checkedStateSet = { android.R.attr.state_checked };
    public static final int[] emptyStateSet = new int[0];
    // Shared array holding the single attribute to resolve
    public static final int[] singleStateBuffer = new int[1];
    
    /**
     * Only logs when the theme lacks the windowActionBar value; it does not throw.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        final TypedArray a = context.obtainStyledAttributes(R$styleable.AppCompatTheme);
        try {
            if (!a.hasValue(R$styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if hasValue throws.
            a.recycle();
        }
    }
    
    public static int resolveDisabledColor(Context context, int colorAttr) {
        final ColorStateList colorList = resolveColorStateList(context, colorAttr);
        // For a stateful list the disabled-state colour is used, with the list's default colour as
        // the fallback when no state matches.
        if (colorList != null && colorList.isStateful()) {
            return colorList.getColorForState(ThemeColorUtils.disabledStateSet, colorList.getDefaultColor());
        }
        final ThreadLocal<TypedValue> typedValueCache = ThemeColorUtils.typedValueCache;
        TypedValue typedValue = typedValueCache.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueCache.set(typedValue);
        }
        // Resolves the theme attribute with this id into the cached TypedValue, following
        // references; its float becomes the alpha factor.
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        final float float1 = typedValue.getFloat();
        final int resolveColor = resolveColor(context, colorAttr);
        // The colour's alpha is scaled by the factor and rounded: alpha 255 with a factor of 0.5
        // gives Math.round(127.5) = 128.
        return ColorAlphaUtils.withAlpha(resolveColor, Math.round(float1 * Color.alpha(resolveColor)));
    }
    
    public static int resolveColor(Context context, int colorAttr) {
        // Overwrites the shared buffer before each lookup; the array holds only this attribute, so
        // the value is read at index 0.
        ThemeColorUtils.singleStateBuffer[0] = colorAttr;
        final LayoutCache obtainStyledAttributes = LayoutCache.obtain(context, null, ThemeColorUtils.singleStateBuffer);
        try {
            // Falls back to 0 when the attribute has no colour value.
            colorAttr = ((TypedArray) obtainStyledAttributes.typedArray).getColor(0, 0);
            return colorAttr;
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    public static ColorStateList resolveColorStateList(Context context, int colorAttr) {
        ThemeColorUtils.singleStateBuffer[0] = colorAttr;
        final LayoutCache obtainStyledAttributes = LayoutCache.obtain(context, null, ThemeColorUtils.singleStateBuffer);
        try {
            return obtainStyledAttributes.getColorStateList(0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
}
