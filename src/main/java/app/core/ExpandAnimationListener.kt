/*
 * Drives an expandable text view's animation from ValueAnimator frames. With kind 0, each frame's
 * Int value becomes the expandable container's height; with any other kind, each frame's Float
 * value sets the arrow rotation.
 */
package app.core

import android.animation.ValueAnimator
import qr.barcode.scanner.widgets.ExpandableTextView

class ExpandAnimationListener(
    val view: ExpandableTextView,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = valueAnimator.animatedValue as Int
                val layoutParams = view.expandableContainer.layoutParams
                layoutParams.height = value
                // The layout params are assigned back and a layout is requested so the new height
                // takes effect on this frame.
                view.expandableContainer.layoutParams = layoutParams
                view.requestLayout()
            }
            else -> {
                // Kinds other than 0 need a Float animator. The stored arrowRotation and the
                // icon's rotation get the same value, so the two stay in step.
                val value = valueAnimator.animatedValue as Float
                view.arrowRotation = value
                view.expandIcon.rotation = value
            }
        }
    }
}
