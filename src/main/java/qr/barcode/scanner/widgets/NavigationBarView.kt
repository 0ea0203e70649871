/*
 * Builds a row of tab items in code and switches tab pages inside one FragmentManager container
 * using hide and show transactions. setup must run first: it stores the manager, the container and
 * the tabs, and rebuilds the item views. Item clicks go to select, or to onPrimaryClick for the
 * primary index. select keeps every page's fragment alive under its tag, pops any back stack,
 * updates the items' selected state, and notifies BackAwareFragment pages and onTabSelected.
 * getCurrentFragment returns the fragment on top of that container.
 */
package qr.barcode.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.BackAwareFragment

/**
 * Bottom bar of the main screen. Each item shows one tab page in the host's fragment container; the
 * pages of other tabs are hidden, not destroyed. The primary item runs [onPrimaryClick], which by
 * default selects its page.
 */
class NavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** One tab: its fragment tag, icon, label and how to create its page. */
    class Tab(
        val tag: String,
        @DrawableRes val icon: Int,
        @StringRes val label: Int,
        val create: () -> Fragment,
    )

    /**
     * tabs and itemViews stay index-aligned: item i is built from tab i in setup.
     */
    private val tabs = ArrayList<Tab>()
    private val itemViews = ArrayList<View>()
    private var fragmentManager: FragmentManager? = null
    /**
     * Holds NO_ID until setup runs. select returns early before then, because fragmentManager is
     * still null.
     */
    private var containerId = View.NO_ID
    private var primaryIndex = 0

    /** Index of the tab whose page is shown, -1 before the first selection. */
    var currentIndex = -1
        private set

    /** Action of the primary item. */
    var onPrimaryClick: () -> Unit = { select(primaryIndex) }

    /** Called with the index of each newly selected tab. */
    var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setup(fragmentManager: FragmentManager, containerId: Int, tabs: List<Tab>, primaryIndex: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        this.primaryIndex = primaryIndex
        // The tabs are copied, so later changes to the caller's list do not reach the bar. Calling
        // setup again replaces the items but keeps currentIndex, and fragments already in the
        // manager are reused by tag.
        this.tabs.clear()
        this.tabs.addAll(tabs)
        removeAllViews()
        itemViews.clear()
        tabs.forEachIndexed { index, tab ->
            val item = createItem(tab)
            item.setOnClickListener {
                // index is captured per item, while this.primaryIndex is read at click time.
                if (index == this.primaryIndex) onPrimaryClick() else select(index)
            }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            itemViews.add(item)
        }
    }

    /** Shows the page of tab index and hides the page shown before. */
    fun select(index: Int) {
        val fm = fragmentManager ?: return
        // Nothing happens after the state has been saved, since commitNow would throw then. An
        // index outside the tab list is ignored.
        if (index !in tabs.indices || fm.isStateSaved) return
        // A page pushed over the tabs is left first.
        if (fm.backStackEntryCount > 0) fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Reselecting the visible tab does nothing beyond popping the back stack, so listeners are
        // not told again. A reselected tab whose page is hidden or missing goes through the full
        // path.
        if (index == currentIndex && fm.findFragmentByTag(tabs[index].tag)?.isHidden == false) return
        // The previously shown page is captured before the transaction so it can be told
        // afterwards that it was hidden.
        val previous = if (currentIndex in tabs.indices) fm.findFragmentByTag(tabs[currentIndex].tag) else null
        val tab = tabs[index]
        var page = fm.findFragmentByTag(tab.tag)
        val transaction = fm.beginTransaction()
        // Pages restored by the fragment manager stay; only the shown one is visible.
        tabs.forEach { other ->
            if (other.tag != tab.tag) fm.findFragmentByTag(other.tag)?.let { transaction.hide(it) }
        }
        if (page == null) {
            // create runs only when no fragment exists under the tab's tag, as on the first visit
            // to each tab; later visits reuse that fragment.
            page = tab.create()
            transaction.add(containerId, page, tab.tag)
        } else {
            transaction.show(page)
        }
        // commitNow applies the change at once, so the page is attached and shown before the
        // callbacks below run. commitNow cannot add the change to the back stack.
        transaction.commitNow()
        currentIndex = index
        itemViews.forEachIndexed { i, view -> view.isSelected = i == index }
        // When a hidden current tab is reselected, previous and page are the same object, so only
        // onTabShown runs.
        if (previous !== page) (previous as? BackAwareFragment)?.onTabHidden()
        (page as? BackAwareFragment)?.onTabShown()
        onTabSelected?.invoke(index)
    }

    /**
     * The page the user sees: a page pushed over the tabs (on the back stack) or else the selected
     * tab's page.
     */
    fun getCurrentFragment(): Fragment? {
        val fm = fragmentManager ?: return null
        if (fm.backStackEntryCount > 0) {
            // With a back stack, findFragmentById returns the fragment most recently added to the
            // container.
            return fm.findFragmentById(containerId)
        }
        if (currentIndex !in tabs.indices) return null
        return fm.findFragmentByTag(tabs[currentIndex].tag)
    }

    private fun createItem(tab: Tab): View {
        val item = LinearLayout(context)
        item.orientation = VERTICAL
        item.gravity = Gravity.CENTER
        val icon = ImageView(context)
        icon.setImageDrawable(ContextCompat.getDrawable(context, tab.icon))
        // Duplicating the parent's state lets the icon and the label follow the isSelected value
        // that select sets on the item, so state-list drawables and colors change with the
        // selection.
        icon.isDuplicateParentStateEnabled = true
        // 24 dp is converted to pixels and truncated to a whole number; for example, density 2.625
        // gives 63.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        item.addView(icon, LayoutParams(size, size))
        val label = TextView(context)
        label.setText(tab.label)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        label.gravity = Gravity.CENTER
        label.isDuplicateParentStateEnabled = true
        item.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        item.tag = tab.tag
        return item
    }
}
