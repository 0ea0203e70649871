/*
 * Feeds the history screen's pager a fixed count of two pages, and passes each page's position to
 * HistoryListFragment.newInstance to pick its list.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import qr.barcode.scanner.fragment.HistoryListFragment

/** The two pages of the history screen (0 and 1), each a HistoryListFragment. */
class PagerAdapterImpl(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    /**
     * FragmentStateAdapter may call this again to recreate a page, so each fragment must be built
     * from its position alone.
     */
    override fun createFragment(position: Int): Fragment = HistoryListFragment.newInstance(position)
}
