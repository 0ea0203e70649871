/*
 * Holds one inflated screen's views and has no binding logic. The root is typed as a View and the
 * three children as Object, so each reader must cast them to the types its layout kind implies.
 */
package app.core;

import android.view.View;

/**
 * View holder of a screen bound by hand: the root view and three child views, which the screen
 * casts to their types (kind tells which layout it was made for: 9 activity_feedback, 11
 * activity_webview).
 */
public final class RetryTask {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RetryTask(View root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
