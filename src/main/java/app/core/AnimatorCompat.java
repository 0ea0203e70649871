/*
 * Static helpers that read an animator's total duration and seek an animator set to a given play
 * time.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorCompat {
    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }

    /**
     * Throws ClassCastException unless the animator is an AnimatorSet.
     */
    public static void setPlayTime(Animator animator, long j) {
        ((AnimatorSet) animator).setCurrentPlayTime(j);
    }
}
