/*
 * Single animator listener that serves three different animations, chosen by which constructor is
 * used. Kind 0 drives a focus view: a cancel is recorded, and only an uncancelled run marks the
 * view focused and invokes the supplier. Kind 1 swaps two views, acting at start when flag is true
 * and at end when it is false. Kind 2 tracks a button's animation state and notifies an optional
 * callback when the animation ends. The primary and secondary fields hold a different type for
 * each kind.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import qr.barcode.scanner.widget.BrandFocusView;

public final class FocusAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Set only by the constructors to 0, 1 or 2. Every callback switches on it to decide how to
     * cast primary and secondary.
     */
    public final int kind;
    public final Object secondary;
    public final Object primary;
    /**
     * For kind 0 this starts false and becomes true on cancel. For kinds 1 and 2 it comes from the
     * constructor and is never changed here.
     */
    public boolean flag;

    public FocusAnimatorListener(BrandFocusView brandFocusView, Supplier supplier) {
        super();
        this.kind = 0;
        this.primary = brandFocusView;
        this.secondary = supplier;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Only kind 0 records the cancel; other kinds fall back to the adapter's default
        // behaviour.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                BrandFocusView brandFocusView = (BrandFocusView) this.primary;
                // The animating flag and both scales are reset and the view redrawn on every end,
                // cancelled or not.
                brandFocusView.animating = false;
                brandFocusView.innerScale = 1.0f;
                brandFocusView.outerScale = 1.0f;
                brandFocusView.invalidate();
                // Only a run that was not cancelled marks the view focused and notifies.
                if (!this.flag) {
                    brandFocusView.focused = true;
                    ((Supplier) this.secondary).invoke();
                    break;
                }
                break;
            case 1:
                // With flag false, the end of the animation hides primary (INVISIBLE is 4) and
                // shows secondary fully opaque (VISIBLE is 0).
                View view = (View) this.secondary;
                if (!this.flag) {
                    ((View) this.primary).setVisibility(4);
                    view.setAlpha(1.0f);
                    view.setVisibility(0);
                    break;
                }
                break;
            default:
                // The button's state returns to 0 and its animator reference is dropped before the
                // callback runs. A null callback skips notification.
                AnimatedButtonImpl button = (AnimatedButtonImpl) this.secondary;
                button.animState = 0;
                button.currentAnimator = null;
                AnimationCallback callback = (AnimationCallback) this.primary;
                if (callback != null) {
                    ((AnimationTarget) callback.target).onAnimationDone();
                    break;
                }
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                // With flag true, the start of the animation shows primary and makes secondary
                // transparent and invisible, which is the reverse of the end branch.
                View view = (View) this.secondary;
                if (this.flag) {
                    ((View) this.primary).setVisibility(0);
                    view.setAlpha(0.0f);
                    view.setVisibility(4);
                    break;
                }
                break;
            case 2:
                // The flag is forwarded to setVisibilityInternal. The state becomes 2 and the
                // running animator is kept until the end callback clears it.
                AnimatedButtonImpl button = (AnimatedButtonImpl) this.secondary;
                button.view.setVisibilityInternal(0, this.flag);
                button.animState = 2;
                button.currentAnimator = animator;
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    /**
     * Kind 2 form, where secondary is the button and primary is a callback that may be null.
     */
    public FocusAnimatorListener(AnimatedButtonImpl button, boolean flag, AnimationCallback callback) {
        super();
        this.kind = 2;
        this.secondary = button;
        this.flag = flag;
        this.primary = callback;
    }

    /**
     * Kind 1 form, where primary and secondary are the two views and flag chooses whether start or
     * end does the swap.
     */
    public FocusAnimatorListener(boolean flag, View view, View otherView) {
        super();
        this.kind = 1;
        this.flag = flag;
        this.primary = view;
        this.secondary = otherView;
    }
}
