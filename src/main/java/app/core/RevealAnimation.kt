/*
 * Runs when posted and animates the view's alpha and vertical scale to 1 over 300 ms, with a
 * decelerating curve of factor 1.5. The starting values must be set beforehand.
 */
package app.core

import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Posted reveal of a view laid out flat and transparent: it grows from the top to full height and
 * fades in. Kind 0 reveals a new component, kind 1 a re-expanded body (the same animation).
 */
class RevealAnimation(val kind: Int, val view: View) : Runnable {
    override fun run() {
        view.animate()
            .alpha(1f)
            .scaleY(1f)
            .setDuration(300L)
            .setInterpolator(DecelerateInterpolator(1.5f))
            .start()
    }
}
