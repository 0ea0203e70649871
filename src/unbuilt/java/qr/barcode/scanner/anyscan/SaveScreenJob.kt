package qr.barcode.scanner.anyscan

import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import qr.barcode.scanner.anyscan.DelayedSaveTask
import qr.barcode.scanner.widgets.ExpandableTextView

private class SaveScreenJob(
    private val activity: AnyscanDetailActivity,
    private val isShare: Boolean,
) {
    fun run() {
        val b = activity.binding
        val shouldWaitExpand =
            !activity.noCollapseBar && activity.launchSource != 0
        // Resetting scroll and expanding the app bar without animation makes the capture start
        // from the top of the content.
        if (shouldWaitExpand) {
            b.content.scrollView.scrollTo(0, 0)
            (b.appBar as AppBarLayout).setExpanded(
                true,
                false
            ) // Force to skip annimation
        }
        // Capturing is flagged before the delayed save so bound views can switch to their capture
        // layout first.
        activity.contentBinder?.let { it.capturing.value = true }
        activity.clickableViews.value.forEach { clickableView ->
            if (clickableView is LinearLayout) {
                // Only direct children of LinearLayout clickable views are expanded, so collapsed
                // text appears in full in the saved image.
                clickableView.children.forEach { childAtX ->
                    val expandableTextView = childAtX as? ExpandableTextView
                    expandableTextView?.expand()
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
