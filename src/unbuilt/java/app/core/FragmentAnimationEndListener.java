/*
 * Finishes a fragment animation effect when its animator ends. It first ends the container's view
 * transition for the animated view. It then applies the operation's final state to that view when
 * popping or when the final state is GONE. Finally, it marks the effect complete on the operation
 * stored in the effect's animationInfo.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController$Operation$State;

import java.util.Objects;

public final class FragmentAnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationEffect $effect;
    public final boolean $isPop;
    public final FragmentOperation $operation;
    public final View $viewToAnimate;
    public final ViewGroup $container;

    public FragmentAnimationEndListener(ViewGroup container, View view, boolean isPop, FragmentOperation operation, AnimationEffect effect) {
        $container = container;
        $viewToAnimate = view;
        $isPop = isPop;
        $operation = operation;
        $effect = effect;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        y63.f(anim, "anim");
        // This runs first, so the view's transition has already ended when the state change and
        // the effect completion happen.
        $container.endViewTransition($viewToAnimate);
        if ($isPop || $operation.finalState == SpecialEffectsController$Operation$State.GONE) {
            SpecialEffectsController$Operation$State state = $operation.finalState;
            View viewToAnimate = $viewToAnimate;
            y63.e(viewToAnimate, "viewToAnimate");
            state.a(viewToAnimate, $container);
        }
        ((FragmentOperation) $effect.animationInfo.operation).completeEffect($effect);
        if (androidx.fragment.app.d.L(2)) {
            Objects.toString($operation);
        }
    }
}
