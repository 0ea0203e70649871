/*
 * Hides the answer container at the end of the height animation if the view's flag says collapsed;
 * an expanded container is left visible.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import qr.barcode.scanner.widgets.ExpandableTextView;

/**
 * End of the expand/collapse height animation (kind 0): a collapsed container is hidden once it has
 * shrunk to nothing.
 */
public final class ExpandEndListener extends AnimatorListenerAdapter {
    public final ExpandableTextView view;
    public final int kind;

    public ExpandEndListener(ExpandableTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The flag is read when the animation ends, not when it starts, so if a later click has
        // set it to expanded, the container stays visible. Android also calls onAnimationEnd after
        // a cancel.
        if (!this.view.expanded) {
            this.view.expandableContainer.setVisibility(View.GONE);
        }
    }
}
