/*
 * An animator update listener with two behaviors, chosen by the constructor used: it either
 * cross-fades two ActionMenuViews by alpha or forwards progress to a ViewTransition for two views.
 * The data field holds whichever state the chosen mode needs.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View firstView;
    /**
     * Holds a float[2] alpha buffer in mode 0 or the ViewTransition in mode 1; the cast in
     * onAnimationUpdate relies on mode matching what is stored here.
     */
    public final Object data;
    public final int mode;
    public final View secondView;

    public FadeAnimatorListener(ViewTransition transition, View view, View view2) {
        this.mode = 1;
        this.data = transition;
        this.firstView = view;
        this.secondView = view2;
    }

    public FadeAnimatorListener(ActionMenuView actionMenuView, ActionMenuView actionMenuView2) {
        this.mode = 0;
        this.firstView = actionMenuView;
        this.secondView = actionMenuView2;
        // Allocated once and reused on every frame, so updates allocate nothing.
        this.data = new float[2];
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects the animator to produce Float values; CrossFade.computeAlphas
                // writes the two alphas into the shared buffer.
                float valueFloatValue = (Float) valueAnimator.getAnimatedValue();
                float[] fArr = (float[]) this.data;
                CrossFade.computeAlphas(valueFloatValue, fArr);
                View view = this.firstView;
                // Either view may be null, and only a non-null view receives its alpha.
                if (view != null) {
                    view.setAlpha(fArr[0]);
                }
                View view2 = this.secondView;
                if (view2 != null) {
                    view2.setAlpha(fArr[1]);
                }
                return;
            default:
                ViewTransition transition = (ViewTransition) this.data;
                View view4 = this.secondView;
                // Mode 1 passes the animated fraction rather than the animated value, so the
                // transition sees progress regardless of the animator's value range.
                float fAnimatedFraction = valueAnimator.getAnimatedFraction();
                transition.update(this.firstView, view4, fAnimatedFraction);
                return;
        }
    }
}
