/*
 * Animation listener that defers the end-of-animation work: onAnimationEnd posts a TaskRunner4 in
 * mode 12 to the container, carrying the container, the view and the end action. The task
 * therefore runs on a later pass of the container's message loop, not inside the animation
 * callback. onAnimationRepeat does nothing beyond its argument check.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final EffectOperation fragment;
    public final ViewGroup container;
    public final View view;
    public final AnimationEffect endAction;

    public FragmentAnimationListener(EffectOperation effect, ViewGroup container, View view, AnimationEffect anim) {
        this.fragment = effect;
        this.container = container;
        this.view = view;
        this.endAction = anim;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.f(animation, "animation");
        ViewGroup viewGroup = this.container;
        // Posting rather than running now keeps the end action out of the animation framework's
        // callback.
        viewGroup.post(new TaskRunner4(12, viewGroup, this.view, this.endAction));
        if (androidx.fragment.app.d.L(2)) {
            Objects.toString(this.fragment);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.f(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.f(animation, "animation");
        if (androidx.fragment.app.d.L(2)) {
            Objects.toString(this.fragment);
        }
    }
}
