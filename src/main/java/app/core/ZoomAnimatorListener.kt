/*
 * A listener for one zoom animator: it clears the controller's reference on end and runs the
 * completion only if the run was not cancelled; kind is not read.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * End of an animated zoom: the controller forgets the animator and the completion runs, unless
 * the animation was cancelled by a newer zoom.
 */
class ZoomAnimatorListener(
    private val kind: Int,
    private val controller: CameraZoomController,
    private val onComplete: Supplier
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    /**
     * A cancel is followed by an end callback, so the cancel flag blocks the completion; the
     * identity check leaves a newer animator in place.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (controller.zoomAnimator === animation) controller.zoomAnimator = null
        if (!cancelled) onComplete.invoke()
    }
}
