/*
 * Wraps a view's root window insets in the compat type, and sets scroll indicators.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static InsetsCompat getRootInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // The platform returns null when the view is not attached, and that null is passed back.
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsCompat insets = InsetsCompat.toInsetsCompat(null, rootWindowInsets);
        InsetsImpl impl = insets.impl;
        impl.setRootWindowInsets(insets);
        impl.copyRootViewBounds(view.getRootView());
        return insets;
    }

    public static void applyScrollIndicators(View view, int indicators, int mask) {
        // Only the bits set in mask are changed.
        view.setScrollIndicators(indicators, mask);
    }
}
