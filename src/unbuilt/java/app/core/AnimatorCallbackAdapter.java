/*
 * Animator listener whose behaviour depends on a mode fixed at construction. Only mode 0 changes
 * cancel handling, and only mode 1 changes end handling.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int mode;

    public AnimatorCallbackAdapter(int mode) {
        this.mode = mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // In mode 0 a cancel immediately ends the animator; other modes fall back to the adapter's
        // empty default.
        switch (this.mode) {
            case 0:
                animator.end();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            // Mode 1 only checks the animator for null and does nothing else.
            case 1:
                NullChecks.checkNotNullParameter(animator, "animation");
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
