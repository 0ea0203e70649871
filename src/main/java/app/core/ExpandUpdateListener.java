/*
 * One listener class serves both animators of the toggle, chosen by kind: 0 takes the Integer
 * frames of the height animator, and any other kind takes the Float frames of the rotation
 * animator.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import qr.barcode.scanner.widgets.ExpandableTextView;

/**
 * Steps of the expand/collapse animation of an ExpandableTextView (ClickListener kind 10): kind 0
 * sets the answer container's height, kind 1 turns the arrow.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableTextView view;
    public final int kind;

    public ExpandUpdateListener(ExpandableTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // kind must match the animator: a kind 0 listener on a float animator would fail the
        // Integer cast.
        if (this.kind == 0) {
            View container = this.view.expandableContainer;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Changing the height in the params has no visible effect until setLayoutParams
            // requests a new layout.
            params.height = ((Integer) animator.getAnimatedValue()).intValue();
            container.setLayoutParams(params);
        } else {
            float rotation = ((Float) animator.getAnimatedValue()).floatValue();
            // arrowRotation is stored so the next click can start turning from the angle the arrow
            // has now.
            this.view.arrowRotation = rotation;
            this.view.expandIcon.setRotation(rotation);
        }
    }
}
