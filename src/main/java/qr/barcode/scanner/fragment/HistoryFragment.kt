/*
 * Shows scan history in two ViewPager2 pages, all results at page 0 and favorites at page 1, with
 * a tab bar, a toolbar menu and a native ad slot. reloadHistory loads both lists from the
 * scan-result DAO on an IO thread, copies them into allItems and favoriteItems, and submits
 * snapshots to the two adapters before refreshing each page's empty state. A long press or the
 * delete action turns on select mode. The menu, back handling and deletion then read the
 * selectedFlags of the current page's adapter, whose indices line up with the matching backing
 * list. Deleting edits both backing lists, resubmits them, and hands the removed items to a
 * background task and to the repository.
 */
package qr.barcode.scanner.fragment

import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.FragmentHistoryBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.core.AdLoadOptions
import app.core.AdManager
import app.core.AdPolicy
import app.core.AdRequestConfig
import app.core.BannerSizes
import app.core.Analytics3
import app.core.Billing
import app.core.DeleteHistoryTask
import app.core.HistoryAdapter
import app.core.HistoryListFragmentBase
import app.core.PagerAdapterImpl
import app.core.ScanResult
import app.core.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.activity.MainActivity
import qr.barcode.scanner.activity.SettingActivity
import java.util.ArrayList
import java.util.HashSet

class HistoryFragment : HistoryListFragmentBase() {
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var hostActivity: FragmentActivity? = null
    private var binding: FragmentHistoryBinding? = null
    private lateinit var mViewPager: ViewPager2
    /**
     * Both adapters are built anew in onCreateView, so each view creation replaces them.
     */
    var favoritesAdapter: HistoryAdapter? = null
    var allAdapter: HistoryAdapter? = null
    /**
     * Backing list for the favorites page: reloadHistory refills it and deletion removes from it,
     * and its index i matches selectedFlags[i] while the favorites page is current.
     */
    private val favoriteItems = ArrayList<ScanResult>()
    private val allItems = ArrayList<ScanResult>()
    /**
     * True while rows can be picked; onCreateOptionsMenu uses it to choose the menu and
     * onBackPressed uses it to decide whether back is consumed.
     */
    private var selectMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)

        hostActivity = activity
        hostActivity!!.applicationContext
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first because the menu is rebuilt on every invalidateOptionsMenu, for example
        // from enterSelectMode, and items from the other mode must not remain.
        menu.clear()
        if (!selectMode) {
            inflater.inflate(R.menu.menu_history, menu)
        } else {
            inflater.inflate(R.menu.menu_history_select_mode, menu)
        }
        // The remove-ads item shows the VIP icon for premium users and the regular icon otherwise;
        // the ?. skips menus that lack the item.
        if (Billing.isPremium()) {
            val removeAdsVip = menu.findItem(R.id.action_remove_ads)
            removeAdsVip?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_vip)
        } else {
            val removeAds = menu.findItem(R.id.action_remove_ads)
            removeAds?.setIcon(R.drawable.ic_remove_ads)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHistoryBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.root.findViewById<TextView>(R.id.favorite_res_btn)
        binding.root.findViewById<TextView>(R.id.all_res_btn)
        mViewPager = binding.root.findViewById(R.id.view_pager)
        // Keep the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { toolbarView, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding becomes the status bar height, and the other paddings are kept;
            // the insets are returned unchanged.
            toolbarView.setPadding(toolbarView.paddingLeft, statusBars.top, toolbarView.paddingRight, toolbarView.paddingBottom)
            insets
        }

        // Both adapters send a tap to restoreItem and a long press to onItemLongClicked; the
        // second argument is true here and false for favorites.
        allAdapter = HistoryAdapter(requireContext(),
            true,
            { restoreItem(it) },
            { onItemLongClicked(it) }
        )

        favoritesAdapter = HistoryAdapter(requireActivity(),
            false,
            { restoreItem(it) },
            { onItemLongClicked(it) }
        )

        mViewPager.adapter = PagerAdapterImpl(this)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        binding.favoriteButtonLayout.setOnClickListener { showFavoriteTab() }
        binding.allButtonLayout.setOnClickListener { showAllTab() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
        // Dropped so the destroyed view isn't held; updateEmptyStates and the ad callback check it
        // for null, while the !! uses need a live view.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // The first delete press only enters select mode, and only when the current page's
                // list has items; the next press deletes what was picked.
                if (!selectMode) {
                    if (isFavoriteTab()) {
                        if (favoriteItems.isNotEmpty()) enterSelectMode()
                    } else {
                        if (allItems.isNotEmpty()) enterSelectMode()
                    }
                } else {
                    val listFragment = getCurrentFragment()
                    if (listFragment != null) {
                        // With no adapter the array is empty, and getOrElse below treats any index
                        // past the array as unselected, so nothing is deleted.
                        val selectedFlags = listFragment.viewAdapter?.selectedFlags ?: BooleanArray(0)
                        val deletedItems = ArrayList<ScanResult>()
                        if (isFavoriteTab()) {
                            val deletedFavoritesFromAll = ArrayList<ScanResult>()
                            // Example: favorites [A, B, C] with flags [true, false, true] collects
                            // A and C, then removes them from favoriteItems and, by equality, from
                            // allItems, leaving favorites [B].
                            favoriteItems.forEachIndexed { index, item ->
                                if (selectedFlags.getOrElse(index) { false }) {
                                    deletedItems.add(item)
                                    deletedFavoritesFromAll.add(item)
                                }
                            }
                            favoriteItems.removeAll(deletedItems)
                            // Copies are submitted so later edits to the backing list don't alter
                            // what the adapter holds.
                            favoritesAdapter?.submitList(favoriteItems.toList())
                            allItems.removeAll(deletedItems)
                            allAdapter?.submitList(allItems.toList())
                        } else {
                            val deletedAll = ArrayList<ScanResult>()
                            allItems.forEachIndexed { index, result ->
                                if (selectedFlags.getOrElse(index) { false }) {
                                    deletedItems.add(result)
                                    deletedAll.add(result)
                                }
                            }
                            allItems.removeAll(deletedItems)
                            allAdapter?.submitList(allItems.toList())
                            // Deleted favorites also leave the favorites tab
                            val toRemoveFromFavorites = ArrayList<ScanResult>()
                            // On the all page, a deleted item also leaves favorites only if its
                            // flagA is above zero; removeAll then matches by equality.
                            deletedItems.forEach { result ->
                                if (result.flagA > 0) {
                                    toRemoveFromFavorites.add(result)
                                }
                            }
                            if (toRemoveFromFavorites.isNotEmpty()) {
                                favoriteItems.removeAll(toRemoveFromFavorites)
                                favoritesAdapter?.submitList(favoriteItems.toList())
                            }
                        }
                        if (deletedItems.isNotEmpty()) {
                            // Runs only when something was picked; the items go both to
                            // DeleteHistoryTask on the IO scheduler and to the repository's
                            // deleteItems in a coroutine tied to this fragment's lifecycle.
                            Schedulers.io().scheduleDirect(DeleteHistoryTask(deletedItems))
                            lifecycleScope.launch {
                                ScannerApp.repository().deleteItems(deletedItems)
                            }
                        }
                        // The page leaves select mode here, and exitSelectMode below does so
                        // again, clears the flag and refreshes empty states; that call runs even
                        // when no page was found.
                        getCurrentFragment()?.exitSelectMode()
                    }
                    exitSelectMode()
                }
                Analytics3.logEvent("menu_delete")
            }
            R.id.action_select_all -> {
                // With no current page, the item goes to super and the handler returns false
                // early.
                val top = getCurrentFragment() ?: run {
                    super.onOptionsItemSelected(item)
                    return false
                }
                val listAdapter = if (isFavoriteTab()) favoritesAdapter else allAdapter
                val selectedFlags = top.viewAdapter?.selectedFlags ?: BooleanArray(0)
                // Select everything when nothing is selected, otherwise clear the selection
                var allSelectedActually = true
                // Worked case: flags [false, false] leave the value true, so every flag becomes
                // true; flags [false, true] set it to false, so every flag is cleared.
                selectedFlags.forEach { if (it) {
                    allSelectedActually = false
                    return@forEach
                }
                }

                listAdapter?.apply {
                    // Flags are rewritten only in select mode; the "no_anim" payload rebinds every
                    // row as a partial update.
                    if (selectMode) {
                        for (i in 0 until this.selectedFlags.size) {
                            this.selectedFlags[i] = allSelectedActually
                        }
                        notifyItemRangeChanged(0, itemCount, "no_anim")
                    }
                }
                Analytics3.logEvent("menu_delete_all")
            }
            R.id.action_setting -> {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
        }
        // Every path except the early return above reaches super and returns false, handled items
        // included.
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<Toolbar>(R.id.toolbar)
        // The title is blanked before the toolbar becomes the support action bar; as? skips this
        // when the host isn't an AppCompatActivity.
        toolbar?.title = ""
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    override fun onBackPressed(): Boolean {
        // True tells the caller that back was used to leave select mode; false lets the caller
        // handle it.
        if (selectMode) {
            exitSelectMode()
            return true
        } else {
            return false
        }
    }

    override fun onTabHidden() {
        // Switching away from the history tab drops any selection.
        exitSelectMode()
    }

    private fun restoreItem(item: ScanResult) {
        val bundle = Bundle()
        // The item is passed as a Serializable under "replay_item"; the cast below requires the
        // host to be MainActivity, or it throws ClassCastException.
        bundle.putSerializable("replay_item", item)
        val replayFragment = ScanReplayFragment()
        replayFragment.arguments = bundle
        (requireActivity() as MainActivity).replaceFragment(replayFragment, "ReplayFragment")
    }

    fun enterSelectMode() {
        // The flag is set before the page lookup, so it stays on even when no page is found.
        selectMode = true
        val listFragment = getCurrentFragment() ?: return
        val listAdapter = listFragment.viewAdapter
        if (listAdapter != null) {
            listAdapter.selectionMode = true
            // A fresh all-false array is sized to the list shown, so flag i maps to row i and to
            // index i of the matching backing list.
            listAdapter.selectedFlags = BooleanArray(listAdapter.differ.currentList.size)
            listAdapter.notifyItemRangeChanged(0, listAdapter.differ.currentList.size, "no_anim")
        }
        // Rebuilds the menu so onCreateOptionsMenu swaps in the select-mode menu.
        listFragment.activity?.invalidateOptionsMenu()
    }

    fun exitSelectMode() {
        selectMode = false
        val listFragment = getCurrentFragment()
        listFragment?.exitSelectMode()
        updateEmptyStates()
    }

    fun getCurrentFragment(): HistoryListFragment? {
        // Returns null before the fragment is attached, because childFragmentManager can't be used
        // then.
        if (isAdded) {
            // ViewPager2 tags its page fragments "f" + item id
            return childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem) as? HistoryListFragment
        }
        return null
    }

    fun isFavoriteTab(): Boolean {
        // Page 1 is favorites; any other position counts as the all page.
        return mViewPager.currentItem == 1
    }

    private fun onItemLongClicked(scanResult: ScanResult) {
        enterSelectMode()
        // Select mode comes first so the page's flags array exists before the pressed item is
        // marked.
        getCurrentFragment()?.selectItemAtPosition(scanResult)
    }

    override fun onTabShown() {
        Analytics3.logEvent("tab_history_show")
        if (Billing.isPremium()) {
            // Premium users get no ad; the !! requires the view to exist when the tab is shown.
            binding!!.adContainer.visibility = View.GONE
        } else {
            if (AdPolicy.isHomeAdAllowed()) {
                val options = AdLoadOptions()
                // Load options: a 300 ms delay, at most 2 retries, a 1000 ms interval, and the two
                // ad type keys added below.
                options.delayMs = 300L
                options.maxRetries = 2L
                val keys = HashSet<String>()
                options.adTypes = keys
                keys.add("pl")
                keys.add("fbnative_banner")
                options.intervalMs = 1000L
                val adManager = AdManager.get(activity, "slot_history_native")
                val fragmentActivity = requireActivity()
                // The ad width is the screen width converted from pixels to dp.
                adManager.adSize = BannerSizes.adaptive(
                    ScreenUtils.pxToDp(activity, ScreenUtils.getScreenWidth(activity)),
                    fragmentActivity,
                    0
                )
                adManager.load(activity, options) { adView ->
                    binding?.adContainer?.apply {
                        // Old views are removed so repeated shows don't stack ads; the container
                        // is made visible only when createView returns a view.
                        removeAllViews()
                        // The history native ad uses the home banner's layout and view ids.
                        val config = AdRequestConfig(R.layout.ad_home_banner)
                        config.titleId = R.id.ad_title
                        config.subtitleId = R.id.ad_subtitle_text
                        config.iconId = R.id.ad_icon_image
                        config.ctaId = R.id.ad_cta_text
                        adView.createView(context, config)?.let { addView(it); visibility = View.VISIBLE }
                    }
                }
            }

        }
    }

    override fun reloadHistory(state: Boolean) {
        // A false state only leaves select mode and keeps the lists as they are.
        if (!state) {
            exitSelectMode()
            return
        }
        val allHistory = ScannerApp.repository().database.scanResultDao().getAll()
            .map { ArrayList(it) }
            .toObservable()
        val favoriteHistory = ScannerApp.repository().database.scanResultDao().getFavorites()
            .map { ArrayList(it) }
            .toObservable()
        // zip pairs one emission from each query, so the lists update only once both have arrived;
        // the queries run on IO and the result is applied on the main thread.
        Observable.zip(
            allHistory,
            favoriteHistory,
            BiFunction { all: ArrayList<ScanResult>, favorites: ArrayList<ScanResult> -> Pair(all, favorites) }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                allItems.clear()
                allItems.addAll(result.first)
                allAdapter?.submitList(allItems.toList())
                // Each list is refilled in place, so the adapters and selectedFlags indices follow
                // the new contents.
                favoriteItems.clear()
                favoriteItems.addAll(result.second)
                favoritesAdapter?.submitList(favoriteItems.toList())
                updateEmptyStates()
            }, { error ->
                error.printStackTrace()
            })
    }

    fun updateEmptyStates() {
        if (binding == null || !isAdded) return
        // Each child fragment must be a HistoryListFragment, or the cast throws; index 0 gets the
        // all list's emptiness and every other index gets the favorites list's.
        childFragmentManager.fragments.forEachIndexed { index, fragment ->
            (fragment as HistoryListFragment).setEmpty(
                when (index) {
                    0 -> allItems.isEmpty()
                    else -> favoriteItems.isEmpty()
                }
            )
        }
    }

    fun scrollListToTop() {
        // Skips when the fragment is not attached or hidden; recyclerBinding!! needs the page's
        // view to exist.
        if (!isAdded || !isVisible) return
        getCurrentFragment()?.let { it.recyclerBinding!!.recyclerView.smoothScrollToPosition(0) }
    }

    fun showAllTab() {
        // Page 0 is selected and the styling switches to the all tab; this tab's star is hidden
        // while the favorites tab's star is shown.
        mViewPager.setCurrentItem(0)
        binding!!.viewPager.setBackgroundResource(R.drawable.bg_history_list_left)
        binding!!.allResBtn.setTextColor(requireContext().getColor(R.color.black))
        binding!!.favoriteResBtn.setTextColor(requireContext().getColor(R.color.unchecked_grey_new))
        binding!!.selectStarAll.visibility = View.GONE
        binding!!.selectStarFavorite.visibility = View.VISIBLE
        binding!!.allButtonLayout.setBackgroundResource(R.drawable.all_tab_background)
        binding!!.favoriteButtonLayout.setBackgroundResource(R.drawable.favorite_tab_background_dark)
    }

    fun showFavoriteTab() {
        // Mirror of showAllTab for page 1, with the all tab's star shown and the favorites tab's
        // star hidden.
        mViewPager.setCurrentItem(1)
        binding!!.viewPager.setBackgroundResource(R.drawable.bg_history_list_right)
        binding!!.favoriteResBtn.setTextColor(requireContext().getColor(R.color.black))
        binding!!.allResBtn.setTextColor(requireContext().getColor(R.color.unchecked_grey_new))
        binding!!.allButtonLayout.setBackgroundResource(R.drawable.all_tab_background_dark)
        binding!!.selectStarAll.visibility = View.VISIBLE
        binding!!.selectStarFavorite.visibility = View.GONE
        binding!!.favoriteButtonLayout.setBackgroundResource(R.drawable.favorite_tab_background)
    }
}
