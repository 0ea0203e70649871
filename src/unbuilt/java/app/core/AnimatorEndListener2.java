/*
 * Animator listener for an AnimatedView whose kind field picks which callback does extra work.
 * Kind 1 acts when the animation ends and kind 0 acts on each repeat; in every other case the
 * callbacks only run the adapter's default behaviour.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimatedView owner;

    public AnimatorEndListener2(AnimatedView view, int i) {
        this.kind = i;
        this.owner = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                AnimatedView view = this.owner;
                // The view is cancelled before its callback is told. If animationCallback is
                // missing, the call simply ends.
                view.cancel();
                AnimationCallback callback = view.animationCallback;
                if (callback != null) {
                    callback.onAnimationEnd((IndicatorDrawable) view.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                AnimatedView view = this.owner;
                // Moves to the next indicator colour and wraps around, so with three colours the
                // index goes 0, 1, 2, 0. colorChanged then marks the switch on the view.
                view.colorIndex = (view.colorIndex + 1) % view.spec.indicatorColors.length;
                view.colorChanged = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
