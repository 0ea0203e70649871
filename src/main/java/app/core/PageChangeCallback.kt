/*
 * When the welcome pager settles on a page, this finds the view holder bound at that position and
 * tells it the page is shown, which starts that page's video.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity

/**
 * Page changes of the welcome pager (moved here from the merged PageChangeDispatcher, whose kinds
 * 0 and 1 are the pager library's own): the selected page starts its video.
 */
class PageChangeCallback(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // target must be the WelcomeActivity whose binding holds the pager in secondary; anything
        // else throws a ClassCastException.
        val itemView = (target as WelcomeActivity).binding.secondary as ViewPager2
        val first = itemView.getChildAt(0)
        // Relies on the pager's first child being its RecyclerView. The holder lookup gives null
        // when that page is not laid out yet.
        val viewHolder = (first as RecyclerView).findViewHolderForAdapterPosition(position)
        // Only a WelcomePageViewHolder gets onPageShown. Any other holder, or none, is
        // skipped without error.
        val holder =
            if (viewHolder is WelcomePageViewHolder) viewHolder else null
        StringBuilder("onPageSelected ").append(position).append(" ").append(holder)
        holder?.onPageShown(position)
    }
}
