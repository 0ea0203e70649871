/*
 * Builds the Discovery tab's page in code: a bottom-padded vertical column inside a
 * NestedScrollView. onViewCreated first draws the page from the configs cached in PrefsCache. It
 * then launches loadConfigs in the view's lifecycle scope, which may call setCategories again.
 * Each setCategories call clears the column and then adds, per category, a title view and either a
 * horizontal row or a two-column card grid. The grid's span sizes come from the same adapter the
 * grid displays.
 */
package qr.barcode.scanner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BackAwareFragment
import app.core.CategoryConfig
import app.core.ConfigParser
import app.core.DimensionUtil
import app.core.DiscoveryAdapter
import app.core.DiscoveryClickHandler
import app.core.DiscoverySpanSizeLookup
import app.core.DynamicViewInitializer
import app.core.PrefsCache
import app.core.ScanCategory
import kotlinx.coroutines.launch
import qr.barcode.scanner.activity.MainActivity
import qr.barcode.scanner.fragment.getDiscoveryConfig
import qr.barcode.scanner.fragment.getDiscoveryConfigTranslated
import qr.barcode.scanner.fragment.loadConfigs
import qr.barcode.scanner.view.AdaptiveHorizontalScrollView

/**
 * The Discovery tab of the main screen: one section per category of the discovery config (a title,
 * then a horizontal row for "highlight" sections or a grid of cards). A tap on an item opens the
 * camera on that category (DiscoveryClickHandler -> MainActivity.openCameraWithCategory).
 */
class DiscoveryFragment : BackAwareFragment() {

    val viewModel: DiscoveryViewModel by viewModels()

    /** The column that holds the sections; null while the page has no view. */
    private var sections: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the bottom is padded, by 16dp, so the last section does not end flush with the
        // screen edge.
        column.setPadding(0, 0, 0, DimensionUtil.dpToPx(16f))
        // Kept so that setCategories can refill the column; onDestroyView clears it again.
        sections = column
        val scroll = NestedScrollView(context)
        scroll.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scroll.addView(column)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spUtils = PrefsCache.getInstance("")
        val cachedCategoryConfig = spUtils.getString("category_config")
        val cachedTranslatedConfig = spUtils.getString("translated_config")
        // The copies saved last time draw the page at once; loadConfigs redraws it only when the
        // bundled configs differ from them.
        if (cachedCategoryConfig.isNotEmpty()) {
            // The cached category config is parsed and its texts localized with the cached
            // translation config before the page is drawn.
            setCategories(ConfigParser.parse(cachedCategoryConfig).localize(cachedTranslatedConfig))
        }
        // Launched in the view's lifecycle scope, so loading is cancelled when the view is
        // destroyed. The cached strings are passed along so loadConfigs can compare the bundled
        // configs against them.
        viewLifecycleOwner.lifecycleScope.launch {
            loadConfigs(this, spUtils, cachedCategoryConfig, cachedTranslatedConfig)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the column makes a later setCategories call, such as one from a late load,
        // return without touching a destroyed view.
        sections = null
    }

    /** Replaces the sections with those of config. */
    fun setCategories(config: CategoryConfig) {
        // Without a view there is no column to fill, so the config is ignored.
        val column = sections ?: return
        // Clearing first makes the second call, with fresh configs, replace the sections drawn
        // from the cache instead of adding a second copy below them.
        column.removeAllViews()
        for (category in config.categories) {
            val items = ArrayList<ScanCategory>()
            for (item in category.items) {
                // Each config item is copied into a ScanCategory, and a null description becomes
                // an empty string.
                items.add(ScanCategory(item.name, item.labelIcon, item.image, item.title, item.desc ?: "", item.weight, item.span))
            }
            @Suppress("UNCHECKED_CAST")
            val section = CategoryConfig.Category(category.id, category.title, category.style, items as List<CategoryConfig.Item>)
            // Every section starts with its title, which DynamicViewInitializer sets up in mode 0;
            // mode 1 below fills the horizontal row.
            addDynamicView(column, TextView(column.context), DynamicViewInitializer(section, this, 0))
            // Only a style exactly equal to "highlight" gives a horizontal row; any other style,
            // including an unknown one, gives a grid.
            if (category.style == STYLE_HIGHLIGHT) {
                addDynamicView(column, AdaptiveHorizontalScrollView(column.context), DynamicViewInitializer(section, this, 1))
            } else {
                // setupGrid configures the grid with this section's own items.
                addDynamicView(column, RecyclerView(column.context)) { recyclerView -> setupGrid(recyclerView, items) }
            }
        }
    }

    /** A grid of cards for items: one column for full-width cards, two for the others. */
    private fun setupGrid(recyclerView: RecyclerView, items: ArrayList<ScanCategory>) {
        // Lets card content that reaches past the list's bounds draw instead of being clipped.
        recyclerView.clipChildren = false
        // The margins are 12dp at the start, end and bottom, with none at the top.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin12 = DimensionUtil.dpToPx(12f)
        params.setMargins(margin12, 0, margin12, margin12)
        recyclerView.layoutParams = params
        val manager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        recyclerView.layoutManager = manager
        // Taps on items go through DiscoveryClickHandler in mode 0, and the trailing lambda runs
        // openCreateTab.
        val discoveryAdapter = DiscoveryAdapter(items, DiscoveryClickHandler(this, 0)) { openCreateTab() }
        // The span lookup reads from the same adapter that is attached to the list next.
        manager.spanSizeLookup = DiscoverySpanSizeLookup(discoveryAdapter)
        recyclerView.adapter = discoveryAdapter
        // The grid sits inside the page's NestedScrollView, so it does not scroll by itself. At
        // WRAP_CONTENT height it lays out all of its rows, and the outer view scrolls them.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** The QR card's "generate" button leads to the Create tab. */
    private fun openCreateTab() {
        (activity as? MainActivity)?.navigationBar?.select(CREATE_TAB_INDEX)
    }

    /**
     * Runs init on the view before adding it, so the view is fully set up before it enters the
     * column; whatever init returns is ignored.
     */
    private fun <T : View> addDynamicView(parent: ViewGroup, view: T, init: (T) -> Any?) {
        init(view)
        parent.addView(view)
    }

    companion object {
        /** Sections of this style show their items in one horizontal row. */
        private const val STYLE_HIGHLIGHT = "highlight"

        /** Columns of the card grid (DiscoverySpanSizeLookup gives full-width cards all of them). */
        const val SPAN_COUNT = 2

        /** Position of the Create tab in MainActivity's tabs (scan, discovery, create, history). */
        private const val CREATE_TAB_INDEX = 2
    }
}
