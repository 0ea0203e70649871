/*
 * Updates a view on each frame of a ValueAnimator: kind 0 writes the animated Int as the view's
 * layout height, and any other kind slides the view horizontally from -30 toward 0.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class AnimationUpdater(val kind: Int, val target: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Animates the view's height
            0 -> {
                val h = animation.getAnimatedValue() as Int
                val layoutParams = target.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = h
                target.layoutParams = layoutParams
            }
            // Slides the view in from the left
            else -> {
                // Fraction 0 gives -30, fraction 0.5 gives -15 and fraction 1 gives 0.
                val f = (1 - animation.getAnimatedFraction()) * -30f
                target.translationX = f
            }
        }
    }
}
