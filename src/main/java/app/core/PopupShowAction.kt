/*
 * Opens a FeedbackPopup for the plan id at the window position last recorded for the row, moved
 * down by yOffset. It does nothing when the context is not an AppCompatActivity, or when the
 * popup's activity is finishing or destroyed.
 */
package app.core

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

class PopupShowAction(
    val context: Context,
    val planId: String,
    val parentView: View,
    val xRef: Ref.IntRef,
    val yRef: Ref.IntRef,
    val yOffset: Int
) : () -> Unit {
    override fun invoke() {
        val activity = context
        if (activity is AppCompatActivity) {
            val feedbackPopup = FeedbackPopup(activity, planId)
            val offsetX = xRef.element
            val offsetY = yRef.element + yOffset
            val parent = parentView
            val activity2 = feedbackPopup.activity
            if (!activity2.isFinishing && !activity2.isDestroyed) {
                // Gravity 0 is no gravity, so x and y are measured from the window's top-left, the
                // same origin as positionInWindow.
                feedbackPopup.popupWindow.showAtLocation(parent, 0, offsetX, offsetY)
            }
        }
    }
}
