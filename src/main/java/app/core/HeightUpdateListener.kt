/*
 * Drives a view's height from a running ValueAnimator. On every frame the current animated value
 * is written into the view's layout height.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View

/**
 * Height animation step (kind 0): each animated Int value becomes the view's layout height.
 */
class HeightUpdateListener(val kind: Int, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = view.layoutParams
        // The cast requires an animator that produces Int values, such as one from
        // ValueAnimator.ofInt. A Float value would throw ClassCastException here.
        params.height = animation.animatedValue as Int
        // Reassigning layoutParams makes the view request a new layout, so the changed height
        // takes effect on this frame.
        view.layoutParams = params
    }
}
