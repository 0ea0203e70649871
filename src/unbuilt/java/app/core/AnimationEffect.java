/*
 * Plays a fragment's view animation as one step of a fragment transition operation. onCommit has
 * three outcomes. If visibility is unchanged, it completes the operation at once. Otherwise it
 * starts the loaded animation and completes right away, unless the fragment is being removed; then
 * it wraps the animation and keeps the view in the container through a view transition. onCancel
 * stops the animation, ends that view transition and completes the operation.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController$Operation$State;

public final class AnimationEffect extends EffectBase {

    public final FragmentAnimationEffect animationInfo;

    public AnimationEffect(FragmentAnimationEffect animationInfo) {
        this.animationInfo = animationInfo;
    }

    /**
     * Clears the animation first, then ends the view transition so the container may drop the
     * view, and only then reports completion to the operation.
     */
    @Override
    public final void onCancel(ViewGroup container) {
        Checks.checkNotNullParameter(container, "container");
        FragmentAnimationEffect fragmentAnimationEffect = this.animationInfo;
        EffectOperation effectOperation = (EffectOperation) fragmentAnimationEffect.operation;
        View view = effectOperation.fragment.mView;
        view.clearAnimation();
        container.endViewTransition(view);
        ((EffectOperation) fragmentAnimationEffect.operation).complete(this);
        if (FragmentManager.isLoggingEnabled(2)) {
            effectOperation.toString();
        }
    }

    @Override
    public final void onCommit(ViewGroup container) {
        Checks.checkNotNullParameter(container, "container");
        FragmentAnimationEffect fragmentAnimationEffect = this.animationInfo;
        EffectOperation effectOperation = (EffectOperation) fragmentAnimationEffect.operation;
        // When visibility does not change, no animation is loaded and the operation completes
        // immediately.
        if (fragmentAnimationEffect.isVisibilityUnchanged()) {
            effectOperation.complete(this);
            return;
        }
        Context context = container.getContext();
        View view = effectOperation.fragment.mView;
        Checks.checkNotNullExpressionValue(context, "context");
        // A null holder, or a holder without an Animation, throws IllegalStateException, so any
        // operation reaching this point must have an animation to load.
        ObservableHolder animationHolder = fragmentAnimationEffect.loadAnimation(context);
        if (animationHolder == null) {
            throw new IllegalStateException("Required value was null.");
        }
        Animation animation = (Animation) animationHolder.animation;
        if (animation == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // For any final state other than REMOVED, the operation is completed right after starting,
        // without waiting for the animation to end.
        if (effectOperation.finalState != SpecialEffectsController$Operation$State.REMOVED) {
            view.startAnimation(animation);
            effectOperation.complete(this);
            return;
        }
        // For removal, startViewTransition keeps the container drawing the view after it leaves
        // the hierarchy. No completion is called in this branch; that is left to the listener,
        // which receives the operation, container, view and this effect.
        container.startViewTransition(view);
        Animation wrapperAnimation = new WrapperAnimation(animation, container, view);
        wrapperAnimation.setAnimationListener(new FragmentAnimationListener(effectOperation, container, view, this));
        view.startAnimation(wrapperAnimation);
        if (FragmentManager.isLoggingEnabled(2)) {
            effectOperation.toString();
        }
    }
}
