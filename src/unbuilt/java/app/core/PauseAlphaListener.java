/*
 * Animator and transition listener that manages a view's alpha and layer around a fade. During the
 * animation it may put the view on a hardware layer, and on transition pause it stores the current
 * alpha in a view tag. On cancel or a forward end it restores transition alpha to 1. layerChanged
 * records whether this listener added the layer, so only that layer is removed.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R$id;
import androidx.transition.Transition;

public final class PauseAlphaListener extends AnimatorListenerAdapter implements TransitionListener {
    public boolean layerChanged = false;
    public final View view;

    public PauseAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionStartCompat(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        // Visibility 0 is View.VISIBLE; a view that is not visible records 0 instead of its
        // transition alpha.
        view.setTag(R$id.transition_pause_alpha, view.getVisibility() == 0 ? Float.valueOf(ViewAlpha.IMPL.getTransitionAlpha(view)) : Float.valueOf(0.0f));
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionCancel() {
        // Clearing the tag leaves no stale paused alpha behind after a cancel.
        this.view.setTag(R$id.transition_pause_alpha, null);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewAlpha.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The one-argument form delegates as a forward, non-reversed end.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Only a view with overlapping rendering and no layer yet (type 0, none) gets a hardware
        // layer (type 2), so a layer set elsewhere is left alone.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // Drops the layer only if onAnimationStart added it.
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        // z is the reverse flag; alpha is reset to 1 only when the animation ends forward.
        if (!z) {
            View view = this.view;
            ViewAlpha.setTransitionAlpha(view, 1.0f);
            ViewAlpha.IMPL.getClass();
        }
    }
}
