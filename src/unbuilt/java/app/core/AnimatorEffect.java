/*
 * Runs an animator-based transition for a fragment operation through the prepare, start, progress
 * and cancel callbacks. prepare must run first: it loads an AnimatorSet from the wrapped effect,
 * keeps the fragment's view in the container, attaches an end listener and targets the set at that
 * view. When prepare leaves no animator, each later callback only reports the effect complete to
 * its operation. Otherwise start plays the set, progress scrubs it to a back gesture's fraction,
 * and cancel either reverses it while seeking or ends it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController$Operation$State;

import java.util.Objects;

public final class AnimatorEffect extends EffectBase {
    /**
     * Stays null until prepare loads a set, and stays null when there is no animation or
     * visibility is unchanged; every callback checks it first.
     */
    public AnimatorSet animator;
    /**
     * Supplies both the animation to load and, through effectOperation, the fragment operation
     * this effect reports to.
     */
    public final FragmentAnimationEffect operation;

    public AnimatorEffect(FragmentAnimationEffect effect) {
        this.operation = effect;
    }

    @Override
    public final void cancel(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        AnimatorSet animator = this.animator;
        EffectInfo operation = this.operation;
        if (animator == null) {
            ((EffectOperation) operation.effectOperation).completeEffect(this);
            return;
        }
        EffectOperation effectOperation = (EffectOperation) operation.effectOperation;
        // While seeking, the set goes to AnimatorHelper.reverse; otherwise end() jumps it to its
        // final values, which also fires the end listener added in prepare.
        if (effectOperation.isSeeking) {
            AnimatorHelper.INSTANCE.reverse(animator);
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                Objects.toString(effectOperation);
                return;
            }
            return;
        }
        animator.end();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(effectOperation);
        }
    }

    @Override
    public final void start(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        EffectInfo operation = this.operation;
        EffectOperation effectOperation = (EffectOperation) operation.effectOperation;
        AnimatorSet animatorSet = this.animator;
        if (animatorSet == null) {
            effectOperation.completeEffect(this);
            return;
        }
        // Completion is left to the end listener attached in prepare, not handled here.
        animatorSet.start();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(effectOperation);
        }
    }

    @Override
    public final void progress(BackEventCompat backEvent, ViewGroup container) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        Intrinsics.checkNotNullParameter(container, "container");
        EffectInfo operation = this.operation;
        EffectOperation effectOperation = (EffectOperation) operation.effectOperation;
        AnimatorSet animatorSet = this.animator;
        if (animatorSet == null) {
            effectOperation.completeEffect(this);
            return;
        }
        // Below API 34 this method does nothing once an animator exists.
        if (Build.VERSION.SDK_INT >= 34) {
            androidx.fragment.app.Fragment fragment = effectOperation.fragment;
            // A fragment that is not transitioning is left at its current play time.
            if (!fragment.mTransitioning) {
                return;
            }
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                Objects.toString(effectOperation);
            }
            long duration = AnimatorDuration.INSTANCE.totalDuration(animatorSet);
            // The cast truncates: with a 300 ms set, progress 0.5 gives 150, 0.999 gives 299, 0
            // gives 0 (raised to 1) and 1.0 gives 300 (lowered to 299).
            long j = (long) (backEvent.progress * duration);
            // Keep the play time strictly between the start and the end
            if (j == 0) {
                j = 1;
            }
            if (j == duration) {
                j = duration - 1;
            }
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                animatorSet.toString();
                Objects.toString(effectOperation);
            }
            AnimatorHelper.INSTANCE.setCurrentPlayTime(animatorSet, j);
        }
    }

    @Override
    public final void prepare(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        FragmentAnimationEffect effect = this.operation;
        // Returning here leaves animator unset, so start, progress and cancel will just complete
        // the effect.
        if (effect.isVisibilityUnchanged()) {
            return;
        }
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ObservableHolder animation = effect.loadAnimation(context);
        // Only the holder's animator is kept, cast to AnimatorSet; a null holder leaves no
        // animator.
        this.animator = animation != null ? (AnimatorSet) animation.animator : null;
        EffectOperation effectOperation = (EffectOperation) effect.effectOperation;
        androidx.fragment.app.Fragment fragment = effectOperation.fragment;
        // Records whether the operation ends with the view GONE, for the end listener to use.
        boolean z = effectOperation.finalState == SpecialEffectsController$Operation$State.GONE;
        View view = fragment.mView;
        // Keeps the fragment's view drawn in the container during removal until endViewTransition
        // is called for it.
        container.startViewTransition(view);
        Animator animator = this.animator;
        if (animator != null) {
            animator.addListener(new FragmentAnimationEndListener(container, view, z, effectOperation, this));
        }
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            // setTarget on a set applies the view to each of its child animators.
            animatorSet.setTarget(view);
        }
    }
}
