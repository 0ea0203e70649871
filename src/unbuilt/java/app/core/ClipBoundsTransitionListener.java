/*
 * Keeps a view's clip bounds in step with a clip-bounds transition. On pause it stashes the
 * current clip bounds under the transition_clip tag and applies the end bounds. On cancel it
 * restores the stashed bounds and clears the tag. When the animation ends it applies the end
 * bounds, or the start bounds if the animation ran in reverse.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.ChangeClipBounds;
import androidx.transition.R$id;
import androidx.transition.Transition;

public final class ClipBoundsTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public final Rect endClipBounds;
    public final Rect startClipBounds;
    public final View view;

    public ClipBoundsTransitionListener(View view, Rect rect, Rect rect2) {
        this.view = view;
        this.startClipBounds = rect;
        this.endClipBounds = rect2;
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        Rect clipBounds = view.getClipBounds();
        int i = R$id.transition_clip;
        // A view with no clip bounds stores ChangeClipBounds.H instead, so the tag is never null
        // after a pause.
        if (clipBounds == null) {
            clipBounds = ChangeClipBounds.H;
        }
        view.setTag(i, clipBounds);
        view.setClipBounds(this.endClipBounds);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionCancel() {
        int i = R$id.transition_clip;
        View view = this.view;
        // If no pause stored a rect, the tag can be null, and passing null to setClipBounds
        // removes the clipping.
        Rect rect = (Rect) view.getTag(i);
        view.setClipBounds(rect);
        view.setTag(i, null);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Treats a plain end as a forward, non-reversed end.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        View view = this.view;
        if (!z) {
            view.setClipBounds(this.endClipBounds);
        } else {
            view.setClipBounds(this.startClipBounds);
        }
    }
}
