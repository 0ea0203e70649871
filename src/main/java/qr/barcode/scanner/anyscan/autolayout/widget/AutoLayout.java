/*
 * A LinearLayout that can report every clickable view among its descendants, found by a
 * depth-first walk of the view tree.
 */
package qr.barcode.scanner.anyscan.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLayout extends LinearLayout {
    public AutoLayout(Context context) {
        this(checkContext(context), null);
    }

    public AutoLayout(Context context, AttributeSet set) {
        super(checkContext(context), set);
    }

    /**
     * Every clickable view inside the rendered components (expandable answers, copy buttons...),
     * in layout order.
     */
    public final List<View> getClickableViews() {
        List<View> result = new ArrayList<>();
        collectClickable(this, result);
        return result;
    }

    /**
     * Visits children in index order and adds a clickable child before descending into it. A
     * clickable group is therefore listed ahead of its own clickable children, and both are kept.
     */
    private static void collectClickable(ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                out.add(child);
            }
            if (child instanceof ViewGroup) {
                collectClickable((ViewGroup) child, out);
            }
        }
    }

    /**
     * Runs inside the constructor call, so a null context fails before the LinearLayout
     * constructor is reached.
     */
    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
