package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs a step when an animation ends. Kind 1 runs target (a Runnable). (The welcome's end step is
 * WelcomeEndListener.)
 */
class AnimatorEndListener(val target: Any, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> (target as Runnable).run()
        }
    }
}
