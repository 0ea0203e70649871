package qr.barcode.scanner.anyscan

import com.google.android.material.appbar.AppBarLayout

/**
 * App bar offset listener of the old detail page (kind 1): keeps the page's appBarOffset (0 when
 * expanded, negative while collapsing), which the scroll-depth and save code read.
 */
class OffsetListener(
    private val activity: AnyscanDetailOldActivity,
    private val binding: Any,
    private val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        activity.appBarOffset = verticalOffset
    }
}
