/*
 * Toggles an ExpandableTextView: it counts and logs the click, flips the expanded flag, then
 * starts two 300 ms animations, one on the answer container's height and one on the arrow's
 * rotation. The update and end listeners write back into the same ExpandableTextView, so the flag,
 * the container height and arrowRotation are state shared across clicks. items must be an
 * ExpandableTextView, or the cast throws.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import qr.barcode.scanner.widgets.ExpandableTextView;

/**
 * The expandable text row's click (case 10 of ClickListener, moved here unchanged): expands or
 * collapses the answer and turns the arrow.
 */
public final class ExpandDetailClickListener implements View.OnClickListener {
    public final Object items;

    public ExpandDetailClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                ExpandableTextView expandableTextView = (ExpandableTextView)items;
                // The state is flipped first so the animation targets below read the new value.
                expandableTextView.clicks++;
                Analytics3.logEvent("result_expand_detail");
                boolean wasExpanded = expandableTextView.expanded;
                expandableTextView.expanded = !wasExpanded;
                View container = expandableTextView.expandableContainer;
                // The container is made visible before expanding so its height can grow from 0.
                // Collapsing keeps it visible while it shrinks.
                if (!wasExpanded) {
                    // 0 is View.VISIBLE.
                    container.setVisibility(0);
                }
                // Expanding animates from 0 to collapsedHeight. Collapsing animates from the
                // current height to 0.
                ValueAnimator heightAnimator = ValueAnimator.ofInt(expandableTextView.expanded ? 0 : container.getHeight(), expandableTextView.expanded ? expandableTextView.collapsedHeight : 0);
                heightAnimator.setDuration(300L);
                heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The kind 0 update listener sets the container's height on each frame, and the
                // end listener hides the container after a collapse.
                heightAnimator.addUpdateListener(new ExpandUpdateListener(expandableTextView, 0));
                heightAnimator.addListener(new ExpandEndListener(expandableTextView, 0));
                // Starts from the current arrow angle, so a click in mid-animation turns back
                // smoothly. 90 means expanded, and both animators run for 300 ms together.
                ValueAnimator rotationAnimator = ValueAnimator.ofFloat(expandableTextView.arrowRotation, expandableTextView.expanded ? 90.0f : 0.0f);
                rotationAnimator.setDuration(300L);
                rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                rotationAnimator.addUpdateListener(new ExpandUpdateListener(expandableTextView, 1));
                // Both animators share the same duration and interpolator and start together, so
                // the arrow and the height move in step.
                heightAnimator.start();
                rotationAnimator.start();
    }
}
