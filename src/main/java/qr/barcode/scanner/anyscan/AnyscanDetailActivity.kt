/*
 * Shows one recognition result. onCreate decodes an AutoLayoutPlan from the "recognize_result"
 * extra, keeps it and its RecognizeObject, and lays the page out in a lifecycle coroutine; any
 * failure goes to showError, which logs it and closes the page. The toolbar either collapses with
 * the app bar and is recolored by applyToolbarTheme on each offset change, or, with
 * extra_no_collapse_bar, is pinned white and the header moves into the scrolling content. Back and
 * the toolbar arrow both leave through BackAdManager. onPause measures scroll depth, onDestroy
 * reports it with duration and expansion clicks, and the share item grants at most one credit per
 * calendar day.
 */
package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.mutableIntStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.core.ActivityTracker
import app.core.ActivityScannerNewBinding
import app.core.AdHolder
import app.core.VipLauncher
import app.core.Analytics3
import app.core.AnyscanSharedViewModel
import qr.barcode.scanner.ScannerApp
import app.core.BackAdManager
import app.core.Billing
import app.core.RemoteConfig
import androidx.core.os.bundleOf
import app.core.PrefsCache
import app.core.AutoLayoutPlan
import app.core.AutoLayoutRenderer
import app.core.LazyHolder
import app.core.StatusBarUtils
import app.core.ScannerPrefs
import app.core.ShareFlags
import app.core.ToastPool
import qr.barcode.scanner.activity.BaseActivity
import qr.barcode.scanner.anyscan.autolayout.component.CollapsableMarkdownComponent
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.extension.md5
import qr.barcode.scanner.anyscan.autolayout.widget.AutoLayout
import qr.barcode.scanner.camerax.anyscan.CreditManager
import qr.barcode.scanner.extension.normalizeSpaces
import qr.barcode.scanner.widgets.ExpandableTextView

/**
 * recognizeResultPro and recognizeObject are set only when decoding succeeds, so each reader
 * outside the layout path (showError, applyToolbarTheme, menus, onDestroy) checks isInitialized
 * first.
 */
class AnyscanDetailActivity : BaseActivity() {
    companion object {
        /**
         * Read from remote config on first access and then cached by lazy for the life of the
         * process, truncated from Long to Int.
         */
        val popCooldownHours: Int by lazy {
            RemoteConfig.getLong("conf_vip_pop_interval").toInt()
        }
    }

    /**
     * Holds the top, middle and bottom ad components, each of which onDestroy destroys.
     */
    internal val disposables = AdHolder()
    lateinit var recognizeResultPro: AutoLayoutPlan
    lateinit var recognizeObject: RecognizeObject
    lateinit var binding: ActivityScannerNewBinding
    /**
     * Set when the layout coroutine starts; if the result never decodes it stays 0, and
     * onDestroy's duration then reaches the one-minute cap.
     */
    private var startTime: Long = 0
    /**
     * Snapshot state read inside the compose content as rewardState, so changing it recomposes;
     * sharing resets it to -1.
     */
    private val compositionState = mutableIntStateOf(-1)
    /**
     * Percentage scrolled, from 0 to 100, written in onPause and rounded when logged in onDestroy.
     */
    private var scrollDepth = 0f
    /**
     * Latest app bar offset, zero when expanded and down to minus the total scroll range when
     * collapsed; onPause negates it.
     */
    internal var appBarOffset = 0
    /**
     * Built on first use, which is in onDestroy, so it lists the clickable views the layout holds
     * at that moment.
     */
    internal val clickableViews: List<View> by lazy { autoLayout.getClickableViews() }

    val resultViewModel: AnyscanViewModel by viewModels()
    val sharedViewModel: AnyscanSharedViewModel by viewModels()
    val loadingViewModel: LoadingViewModel by viewModels()

    /** When the page began to lay out its result (initViewsBody). */
    internal var renderStartTime = 0L
    /** Draws the plan when its display mode is positive. */
    internal var autoLayoutRenderer: AutoLayoutRenderer? = null

    /**
     * Created in onCreate before the back callback and the toolbar action that call it.
     */
    private lateinit var adManager: BackAdManager
    private var isDemo = false
    internal var noCollapseBar = false
    /**
     * Empty when the extra is absent; sent as "from" in the start and failure events.
     */
    private var fromSource = ""
    /**
     * Nothing reads binding until the value is first requested, so it must not be read before
     * onCreate inflates the binding.
     */
    private val lazyPreview = lazy { binding.image }

    val autoLayout: AutoLayout
        get() = binding.contentScanner.autoLayout

    /**
     * Called from the decode failure in onCreate and from the layout coroutine's exception
     * handler; the version falls back to 0 when the plan never decoded.
     */
    fun showError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().log("PID: ${Billing.pid()}")
        FirebaseCrashlytics.getInstance().recordException(throwable)
        Analytics3.logEvent(
            "result_page_view_end_fail", bundleOf(
                "from" to fromSource,
                "message" to throwable.message,
                "version" to if (::recognizeResultPro.isInitialized) recognizeResultPro.version else 0
            )
        )
        ToastPool.showToastResource(R.string.no_result_found)
        finishAfterTransition()
    }

    fun showVipPopup() {
        if (Billing.isVip()) {
            return
        }
        val launchCount = ScannerPrefs.getAnyScannedTimes()
        val hours = RemoteConfig.getLong("conf_vip_pop_interval")
        // Opens the VIP page when more than a day has passed since the last pop and the scan count
        // has reached the configured value and is a multiple of it: with 5, 10 scans opens it,
        // while 12 falls through.
        if (((System.currentTimeMillis() - ScannerPrefs.getVipDialogLastPopTime()) > 24 * 60 * 60 * 1000) && (launchCount >= hours) && ((launchCount % hours) == 0L)) {
            VipLauncher.open(this, "anyscan_result_pop", false)
            return
        }

        // First-time pop: only while the VIP dialog has never popped, the scan count has reached
        // its threshold and the position key says "result".
        if ((ScannerPrefs.getAnyScannedTimes() >= RemoteConfig.getLong("conf_first_vip_pop_th")) && (ScannerPrefs.getVipDialogPopCount() == 0L) && (RemoteConfig.getString("first_vip_pop_pos") == "result")) {
            VipLauncher.open(this, "first_anyscan_pop_result", false)
            return
        }

        // With no pop due, the back ad manager runs; its completion callback finishes the page.
        adManager.show()
    }

    fun setBottomBarVisible(visible: Boolean) {
        // The progress animation is always stopped and hidden; visible only toggles the error
        // panel. runCatching swallows any failure from these views.
        runCatching {
            binding.contentScanner.progress.let {
                it.cancelAnimation()
                it.visibility = View.GONE
            }
            binding.contentScanner.let {
                it.error.retry.setOnClickListener { _ ->
                    it.error.root.visibility = View.GONE
                    // Retry hides the panel and recreates the activity, so onCreate decodes and
                    // lays out again.
                    recreate()
                }
                it.error.root.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    fun applyToolbarTheme(isLightTheme: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
            // The mask limits the change to the light-status bit, leaving other appearance flags
            // as they were.
            window.insetsController?.setSystemBarsAppearance(
                if (isLightTheme) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.let { decorView ->
                @Suppress("DEPRECATION")
                var flags = decorView.systemUiVisibility
                if (isLightTheme) {
                    flags = flags or 0x00002000 // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR - for API < 30
                } else {
                    // The inverted mask clears only that bit and keeps every other visibility
                    // flag.
                    flags = flags and 0x00002000.inv()
                }
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = flags
            }
        }

        // Light theme means dark content: black title and icons; otherwise white.
        val color = if (isLightTheme) Color.BLACK else Color.WHITE
        val toolbar = binding.toolbar

        // Apply to title
        toolbar.setTitleTextColor(color)

        // Apply to navigation icon (back arrow)
        toolbar.navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // Apply to overflow icon (if it exists)
        toolbar.overflowIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // For other items in the menu (if any)
        for (i in 0 until toolbar.menu.size()) {
            // Text-only menu items have no icon, hence the safe call.
            toolbar.menu.getItem(i).icon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        // The title is only set after the result has parsed. A light toolbar shows the entity, and
        // a dark one shows the generic label. It is set only when it changes: this runs on every
        // offset change of the app bar, which comes with each layout, and setting a title lays the
        // toolbar out again.
        if (::recognizeObject.isInitialized) {
            val title = if (isLightTheme) recognizeObject.entity.normalizeSpaces() else getString(R.string.result)
            if (toolbar.title?.toString() != title) {
                toolbar.title = title
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        fromSource = intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from").orEmpty()
        isDemo = intent.getBooleanExtra("is_demo", false)
        noCollapseBar = intent.getBooleanExtra("extra_no_collapse_bar", false)

        Analytics3.logEvent("result_page_view_start",
            bundleOf("from" to fromSource)
        )

        // binding must be set before anything touches it, autoLayout or lazyPreview.
        binding = ActivityScannerNewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        StatusBarUtils.hideNavigationBars(this)

        // The lambda is the page's exit; back presses call show instead of finishing directly, so
        // the ad manager decides when to finish.
        adManager = BackAdManager(this, "slot_anyscan_result") { finishAfterTransition() }
        onBackPressedDispatcher.addCallback(this) { adManager.show() }
        setupFullscreen()
        // The toolbar's back arrow leaves the same way as back: through the ad manager.
        setupToolbar { adManager.show() }
        if (noCollapseBar) {
            applyToolbarTheme(true)
            // Pin the toolbar and move the header content into the scrolling content
            binding.let {
                val collapsingToolbar = it.collapsingToolbar
                val scrollView = it.contentScanner.nestedScrollView
                val appBar = it.appBarLayout
                val appbarContent = it.appbarContent
                val image = it.image
                // Collapses the app bar without animation before its scroll flags are cleared, so
                // the header stays out of view.
                appBar.setExpanded(false, false)
                val scrollParams = scrollView.layoutParams
                if (scrollParams is CoordinatorLayout.LayoutParams) {
                    // This behavior keeps the scroll view laid out below the app bar.
                    scrollParams.behavior = AppBarLayout.ScrollingViewBehavior()
                    scrollView.layoutParams = scrollParams
                }
                val toolbarParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                // With no scroll flags the collapsing toolbar no longer scrolls away.
                toolbarParams.scrollFlags = 0
                collapsingToolbar.layoutParams = toolbarParams
                it.toolbar.setBackgroundColor(Color.WHITE)
                appBar.setBackgroundColor(Color.WHITE)
                it.toolbarGradientBackground.visibility = View.GONE
                val imageParent = image.parent
                if (imageParent is ConstraintLayout) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(imageParent)
                    // Removes every constraint on the image; the new params fill the width and,
                    // with adjustViewBounds, take a height that follows the picture's aspect
                    // ratio.
                    constraintSet.clear(image.id)
                    constraintSet.applyTo(imageParent)
                }
                image.adjustViewBounds = true
                image.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                (appbarContent.parent as? ViewGroup)?.removeView(appbarContent)
                // Index 0 puts the header above the result content.
                binding.contentScanner.contentLayout.addView(appbarContent, 0)
            }
        } else {
            // Runs 200 ms later, after the first layout; the dark theme gives white text over the
            // expanded header.
            binding.root.postDelayed({ applyToolbarTheme(false) }, 200L)
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                appBarOffset = verticalOffset
                // Light only when fully collapsed: with a range of 300, offset -300 gives 300 ≥
                // 300 and a light theme, while -150 stays dark.
                applyToolbarTheme(abs(verticalOffset) >= binding.appBarLayout.totalScrollRange)
            })
        }

        runCatching {
            // A missing extra throws here inside runCatching and ends in showError.
            val value = intent.getStringExtra("recognize_result")!!
            LazyHolder.json.decodeFromString(AutoLayoutPlan.Companion.serializer(), value).also {
                recognizeResultPro = it
                recognizeObject = it.recognizeObject
                // Also stored in a field on the plan's companion, where code outside this instance
                // can read it.
                AutoLayoutPlan.cachedObject = recognizeObject
            }.toString()
            // Exceptions from initViewsBody reach showError through the handler instead of
            // crashing the app.
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> showError(throwable) }) {
                startTime = System.currentTimeMillis()
                initViewsBody(this)
            }
        }.onFailure {
            showError(it)
        }

        binding.composeView.setContent {
            // The state is read inside the composable lambda, so a change recomposes this content.
            AnyscanDetailContent(
                rewardState = compositionState.intValue,
                isDemo = isDemo,
                noCollapseBar = noCollapseBar
            )
        }

        autoLayout.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Any touch on the result drops focus from the focused child; returning false lets the
            // touch continue to the views below.
            setOnTouchListener { _, _ ->
                currentFocus?.clearFocus()
                false
            }
        }
    }

    /**
     * A component's AI action (the button of the divider under it, view being the divider's root):
     * without Pro the VIP page opens; with it the backend's text about the entity is shown as a
     * markdown section after the divider. The bottom bar shows its loading animation meanwhile.
     */
    fun onComponentAction(divider: DividerComponent, view: View) {
        lifecycleScope.launch {
            // Set before the work and cleared in finally, so loading ends on the non-Pro path, on
            // success and on any exception.
            loadingViewModel.isLoading.value = true
            try {
                if (!Billing.isPro()) {
                    VipLauncher.open(this@AnyscanDetailActivity, "deep_learn", false)
                } else {
                    val text = resultViewModel.learnMore(recognizeObject.entity)
                    val parent = view.parent as ViewGroup
                    // The divider's current index in its parent is the section's position, and the
                    // entity's md5 is passed along with the text.
                    CollapsableMarkdownComponent(true, MarkdownData(text), parent.indexOfChild(view), recognizeObject.entity.md5())
                        .render(parent)
                    divider.setCollapsed(true)
                }
            } catch (e: Exception) {
                // Failures are only recorded; the user sees no message and the divider stays as it
                // was.
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                loadingViewModel.isLoading.value = false
            }
        }
    }

    /** The page's exit: it fades out. */
    internal fun applyExitAnimation() {
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_anyscan_detail, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        val durationMs = System.currentTimeMillis() - startTime
        // Round up to steps of 300 ms, capped at one minute
        val durationSeconds = ((durationMs.coerceAtLeast(0) + 299) / 300 * 300)
            .coerceIn(0, 60 * 1000).toInt()
        // "na" when the plan never decoded, so this key carries either a version or a string.
        val resultType: Any = if (::recognizeResultPro.isInitialized) recognizeResultPro.version else "na"
        val totalExpanded =
            clickableViews.filterIsInstance<ExpandableTextView>().sumOf { it.clicks }
        Analytics3.logEvent("result_page_leave_scan", bundleOf(
                "result" to resultType, "view_duration" to durationSeconds,
                "scroll_depth" to Math.round(scrollDepth),
                "qa_expands" to totalExpanded,
                "category" to if (::recognizeObject.isInitialized) recognizeObject.category else null,
                "entity" to if (::recognizeObject.isInitialized) recognizeObject.entity else null
            )
        )

        ActivityTracker.unregister(this)
        // Clears Glide's request on the header image with the application context, since the
        // activity is going away.
        Glide.with(applicationContext).clear(binding.image)
        disposables.topAdComponent.destroy()
        disposables.middleAdComponent.destroy()
        disposables.bottomAdComponent.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both actions need the decoded plan; returning false leaves the item unhandled.
        if (!::recognizeResultPro.isInitialized) {
            return false
        }
        when (item.itemId) {
            R.id.action_download -> {
                val objectInfo = recognizeObject
                Analytics3.logEvent("result_save", bundleOf(
                    "category" to objectInfo.category,
                    "entity" to objectInfo.entity,
                    "version" to recognizeResultPro.version
                ))
                saveScreen(false)
                return true
            }

            R.id.action_share -> {
                val objectInfo = recognizeObject
                Analytics3.logEvent("result_share",
                    bundleOf("category" to objectInfo.category,
                        "entity" to objectInfo.entity,
                        "version" to recognizeResultPro.version
                    )
                )

                // Share flags are set before the capture, and the reward state is reset to -1 for
                // the compose content.
                ShareFlags.setIds(linkedSetOf(0L, 1L, 2L, 3L))
                ShareFlags.enabled = true
                compositionState.intValue = -1

                // The day key is formatted in the default locale and compared with the one stored
                // at the last reward.
                val currentDate =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(
                        Date()
                    )
                val lastShareDate =
                    PrefsCache.getInstance("").prefs.getString("reward_date", "")

                // At most one credit per day: the stored date is updated first, so a second share
                // that day skips this block.
                if (lastShareDate != currentDate) {
                    PrefsCache.getInstance("")
                        .putString(
                            "reward_date",
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            )
                                .format(
                                    Date()
                                )
                        )

                    val newCredits = ScannerPrefs.getRemainingCredit() + 1
                    val maxCredits = CreditManager.maxCredit.value as Int
                    // Capped at the maximum: with 4 remaining and a maximum of 5 the result is 5,
                    // and with 5 remaining, 6 is cut back to 5.
                    val finalCredits = newCredits.coerceAtMost(maxCredits)
                    ScannerPrefs.putIntPref(
                        ScannerApp.instance,
                        "remaining_credit",
                        finalCredits,
                        true
                    )

                    // The toast waits 500 ms after the credit is stored.
                    binding.root.postDelayed({
                        ToastPool.showToast("Credit added!", ToastPool.INSTANCE)
                    }, 500)
                }
                // The capture is shared whether or not a credit was granted.
                saveScreen(true)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun saveScreen(share: Boolean) {
        lifecycleScope.launch {
            // The view model captures the nested scroll view; share decides whether the result is
            // shared or only saved.
            resultViewModel.saveScreen(this@AnyscanDetailActivity, binding.contentScanner.nestedScrollView, share)
        }
    }

    override fun onPause() {
        super.onPause()
        // runCatching drops any failure, for example a scroll view with no child, and leaves the
        // earlier depth in place.
        runCatching {
            val scrollView = binding.contentScanner.nestedScrollView
            if (noCollapseBar) {
                val childHeight = scrollView.getChildAt(0).height
                val viewHeight = scrollView.height
                val scrollableHeight = childHeight - viewHeight
                val scrollY = scrollView.scrollY
                // Pinned layout counts only the scroll view: child 3000, view 1000 and scrollY 500
                // give 500 / 2000 = 25%.
                if (scrollableHeight > 0) scrollDepth = (scrollY.toFloat() / scrollableHeight) * 100
            } else {
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                val currentOffset = -appBarOffset
                val childHeight = scrollView.getChildAt(0).height
                val viewHeight = scrollView.height
                val scrollableHeight = childHeight - viewHeight
                val scrollY = scrollView.scrollY
                val totalScrollable = totalScrollRange + scrollableHeight
                val currentScroll = currentOffset + scrollY
                // Adds the app bar's collapse to the content scroll: range 300 fully collapsed
                // plus scrollY 700 over 300 + 2000 gives about 43.5%; with nothing scrollable the
                // depth keeps its earlier value.
                if (totalScrollable > 0) scrollDepth = (currentScroll.toFloat() / totalScrollable) * 100
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val itemDownload = menu.findItem(R.id.action_download)
        val itemShare = menu.findItem(R.id.action_share)

        // Both items are enabled each time the menu is prepared; the inflated menu must contain
        // both ids.
        itemDownload.isEnabled = true
        itemShare.isEnabled = true

        return super.onPrepareOptionsMenu(menu)
    }
}
