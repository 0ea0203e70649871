/*
 * Offers a shared match-parent margin layout and a recursive check for layout transitions in
 * progress.
 */
package app.core;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewLayouts {
    /**
     * A width and height of -1 are MATCH_PARENT, and the static block then zeroes all four
     * margins.
     */
    public static final ViewGroup.MarginLayoutParams matchMargins = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        matchMargins.setMargins(0, 0, 0, 0);
    }

    /**
     * Searches depth first and returns true as soon as this view or any descendant ViewGroup has a
     * LayoutTransition that is changing layout.
     */
    public static boolean isLayoutChanging(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) view;
        LayoutTransition lt = vg.getLayoutTransition();
        if (lt != null && lt.isChangingLayout()) {
            return true;
        }
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            if (isLayoutChanging(vg.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
