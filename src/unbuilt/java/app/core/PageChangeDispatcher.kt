/*
 * Routes ViewPager2 page-change events by kind. Kind 0 fans each event out to a list of callbacks
 * held in target. Kind 1 tells a PageStateHandler to update when the scroll state changes or a
 * page is selected. Kind 2 switches a history fragment between its favourite and all tabs. Any
 * other kind notifies the welcome screen's page holder when its page is selected. The no-argument
 * constructor makes a kind 0 dispatcher over a new empty list.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.ConcurrentModificationException
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity
import qr.barcode.scanner.fragment.HistoryFragment

class PageChangeDispatcher(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {
    constructor() : this(ArrayList<Any>(3), kind = 0)

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> try {
                @Suppress("UNCHECKED_CAST")
                val arrayList = target as ArrayList<ViewPager2.OnPageChangeCallback>
                // Callbacks are called in list order, with the same state for each.
                for (i in 0 until arrayList.size) {
                    arrayList[i].onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }

            1 -> (target as PageStateHandler).update(false)
        }
    }

    /**
     * Only kind 0 reacts to scroll offsets; every other kind ignores them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> try {
                @Suppress("UNCHECKED_CAST")
                val arrayList = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (i in 0 until arrayList.size) {
                    arrayList[i].onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> try {
                @Suppress("UNCHECKED_CAST")
                val arrayList = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (i in 0 until arrayList.size) {
                    arrayList[i].onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }

            1 -> (target as PageStateHandler).update(false)
            2 -> {
                val historyFragment = target as HistoryFragment
                // Position 1 shows the favourites tab, and any other position, including 0, shows
                // all entries.
                if (position == 1) {
                    historyFragment.showFavoriteTab()
                } else {
                    historyFragment.showAllTab()
                }
            }
            else -> {
                val itemView = (target as WelcomeActivity).binding.secondary as ViewPager2
                val first = itemView.getChildAt(0)
                // The pager's first child is taken as a RecyclerView. The value F returns is used
                // only if it is a WelcomePageViewHolder, so any other value means no page is told
                // it is shown.
                val viewHolder = (first as RecyclerView).F(position)
                val holder =
                    if (viewHolder is WelcomePageViewHolder) viewHolder else null
                StringBuilder("onPageSelected ").append(position).append(" ").append(holder)
                holder?.onPageShown(position)
            }
        }
    }
}
