package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Runs the next step when an animation ends. Kind 2 also shows its view when the animation starts
 * (a fade-in of a view laid out invisible).
 */
class FadeListener(val kind: Int, val view: View?, val next: () -> Any?) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 2) {
            view?.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        next()
    }
}
