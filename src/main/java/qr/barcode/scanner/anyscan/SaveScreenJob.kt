/*
 * Prepares the detail screen for a save or share, then schedules the save. When the app bar can
 * collapse and is currently offset, the content scrolls to the top and the bar expands without
 * animation. Each ExpandableTextView that is a direct child of a LinearLayout among the clickable
 * views is expanded. A DelayedSaveTask is then posted on the content root, with a 650 ms delay
 * only when the bar had to be expanded.
 */
package qr.barcode.scanner.anyscan

import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import qr.barcode.scanner.widgets.ExpandableTextView

internal class SaveScreenJob(
    private val activity: AnyscanDetailActivity,
    private val isShare: Boolean,
) {
    fun run() {
        val b = activity.binding
        // This is true only when collapsing is allowed and the bar is not at rest; for example,
        // offset -120 with noCollapseBar false gives true, while offset 0 gives false.
        val shouldWaitExpand =
            !activity.noCollapseBar && activity.appBarOffset != 0
        if (shouldWaitExpand) {
            b.content.scrollView.scrollTo(0, 0)
            (b.appBar as AppBarLayout).setExpanded(
                true,
                false
            ) // Force to skip annimation
        }
        activity.clickableViews.forEach { clickableView ->
            if (clickableView is LinearLayout) {
                // Only direct children are checked, so ExpandableTextViews nested deeper stay as
                // they are.
                clickableView.children.forEach { childAtX ->
                    val expandableTextView = childAtX as? ExpandableTextView
                    expandableTextView?.let { ExpandableTextView.expand(it) }
                }
            }
        }
        // Wait for the scroll reset and app bar expansion before saving
        b.content.root.postDelayed(
            DelayedSaveTask(activity, isShare, 0),
            if (shouldWaitExpand) 650L else 0L
        )
    }
}
