/*
 * Ends an animation by hiding the view and restoring its wrap-content height for kind 0, or by
 * showing it for any other kind.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class VisibilityAnimatorListener(val kind: Int, val view: View?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // Kind 0 needs a view, so a null one throws here, while other kinds just skip a
                // null view.
                val holder = view!!
                holder.visibility = View.GONE
                val layoutParams = holder.layoutParams
                // WRAP_CONTENT gives the view its natural height again after the animation.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.layoutParams = layoutParams
            }

            else -> view?.visibility = View.VISIBLE
        }
    }
}
