/*
 * Shows one recognition result. The result comes from the launching intent, and the page fills
 * with the entity name, the captured image, tag chips and a like button. It then asks the view
 * model for a JSON layout, repairs and parses it, and renders it into the AutoLayout with ad slots
 * at the top, middle and bottom. Divider actions load markdown for premium users and open the VIP
 * screen for everyone else. Save and share capture the app bar and scroll view into an image.
 * recognizeResult must be set before any other method runs, and loadedAtMillis, scrollDepth and
 * appBarOffset feed the leave event logged in onDestroy.
 */
package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.core.ActionData
import app.core.ActivityScannerBinding
import app.core.ActivityTracker
import app.core.AdAnalytics
import app.core.AdLoadOptions
import app.core.AdManager
import app.core.AdHolder
import app.core.AnyScanResultAdConf
import app.core.Analytics3
import app.core.BackAdManager
import app.core.BindingHolder
import app.core.ComponentJson
import app.core.DeepLearnStats
import app.core.ItemParser
import app.core.RateDialog
import app.core.RemoteConfig
import app.core.ScanRecord
import app.core.ScannerPrefs
import app.core.StatusBarUtils
import app.core.ToastPool
import app.core.ViewCaptureUtils
import app.core.ViewUtils
import app.core.Billing
import app.core.ImageSaver
import app.core.VipLauncher
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.activity.BaseActivity
import qr.barcode.scanner.anyscan.autolayout.JsonRepairer
import qr.barcode.scanner.anyscan.autolayout.component.CollapsableMarkdownComponent
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.anyscan.autolayout.data.SearchData
import qr.barcode.scanner.anyscan.autolayout.data.TextData
import qr.barcode.scanner.anyscan.autolayout.widget.AutoLayout
import qr.barcode.scanner.anyscan.data.RecognizeResult
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.extension.md5
import qr.barcode.scanner.extension.normalizeSpaces
import qr.barcode.scanner.widgets.ExpandableTextView
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

class AnyscanDetailOldActivity : BaseActivity() {
    lateinit var binding: ActivityScannerBinding
    lateinit var recognizeResult: RecognizeResult
    /**
     * Holds the result's timestamp, which saveEntireScreen uses as the saved image's name.
     */
    private var resultId: Long = 0
    /**
     * Supplies both the layout JSON for the page and the markdown for divider actions.
     */
    private val viewModel = AnyscanViewModel()

    val handler = Handler()
    lateinit var backAdManager: BackAdManager
    /**
     * Built lazily, so the ad slot is first created when update asks it to load.
     */
    private val nativeAdLoader: AdManager by lazy { AdManager.forSlot(this, "slot_anyscan_result_native") }
    /**
     * Its top, middle and bottom components are inflated in update, made visible after a capture
     * and destroyed in onDestroy.
     */
    private val adResultLayouts = AdHolder()
    /**
     * Evaluated once, on first use in saveScreen or onDestroy, so it keeps the clickable views
     * autoLayout had at that moment.
     */
    private val expandableViews: List<View> by lazy { autoLayout.getClickableViews() }

    /**
     * Empty when the intent carries no origin extra; it is sent with every page event.
     */
    private var source: String = ""
    /**
     * Stays 0 until update runs, so leaving before any layout arrives makes the elapsed time huge
     * and it is logged as the one-minute cap.
     */
    private var loadedAtMillis = 0L
    /**
     * A percentage written in onPause; its last value is reported on destroy.
     */
    private var scrollDepth = 0f
    /**
     * Read as 0 when the app bar is fully expanded and as a negative value when it is collapsed,
     * as saveScreen and onPause use it.
     */
    var appBarOffset = 0

    /**
     * Reads through binding on every access, so it may only be used after onCreate has inflated
     * the binding.
     */
    private val autoLayout: AutoLayout
        get() = binding.contentScanner.autoLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string so the analytics maps never carry a null origin.
        source = intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from") ?: ""
        Analytics3.logEvent("result_page_view_start", mapOf("from" to source))
        binding = ActivityScannerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The callback finishes the page, so it must be created before the back callback and
        // toolbar action below refer to it.
        backAdManager = BackAdManager(this, "slot_anyscan_result") { finishAfterTransition() }
        // Back and the toolbar's arrow leave through the ad manager, whose callback ends the page.
        onBackPressedDispatcher.addCallback(this) { backAdManager.show() }
        setupFullscreen()
        setupToolbar { backAdManager.show() }
        initViews()
    }

    private fun initViews() {
        binding.run {
            toolbar.updateLayoutParams<ViewGroup.LayoutParams> {
                // Both the toolbar and its gradient are sized to the status bar height plus the
                // navigation bar height.
                height = StatusBarUtils.getStatusBarHeight() + StatusBarUtils.getNavigationBarHeight()
            }
            toolbarGradientBackground.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = StatusBarUtils.getStatusBarHeight() + StatusBarUtils.getNavigationBarHeight()
            }
            appBarLayout.addOnOffsetChangedListener(OffsetListener(this@AnyscanDetailOldActivity, this, 1))
        }
        // Only the intent read and the coroutine launch are inside runCatching. Failures inside
        // the coroutine go to the AiCallback context element instead.
        runCatching {
            // A missing or null extra throws here, which leads to the failure branch that shows a
            // toast and finishes the page.
            recognizeResult = intent.getParcelableExtra<RecognizeResult>("recognize_result")!!
            resultId = recognizeResult.timestamp
            // setupBasicInfo runs before fetchImageInfo, so the header is filled before the
            // network wait.
            lifecycleScope.launch(AiCallback(this@AnyscanDetailOldActivity)) {
                setupBasicInfo()
                fetchImageInfo()
            }
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().log("PID: " + Billing.pid())
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Analytics3.logEvent(
                "result_page_view_end_fail",
                mapOf("from" to source, "message" to throwable.message)
            )

            ToastPool.showToastResource(R.string.no_result_found)
            finishAfterTransition()
        }
        binding.contentScanner.run {
            autoLayout.run {
                isFocusable = true
                isFocusableInTouchMode = true
                // Touching the content clears focus from any focused field; the touch still
                // reaches the child views.
                setOnTouchListener { _, _ ->
                    currentFocus?.clearFocus()
                    false
                }
            }
            // Every scroll change re-runs the divider scan.
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> showFirstVisibleComponent() })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_anyscan_detail, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // For example, 1000 ms gives (1000 + 299) / 300 * 300 = 1200, and any value of 60000 ms or
        // more reports 60000.
        val elapsed = System.currentTimeMillis() - loadedAtMillis
        val quantum = 1 * 60 * 1_000L
        // recognizeResult is unset when the intent lacked it, so category and entity are then
        // logged as null.
        val result = if (::recognizeResult.isInitialized) recognizeResult else null
        Analytics3.logEvent(
            "result_page_leave_scan", mapOf(
                "result" to 0,
                // Rounded up to 300 ms steps, capped at one minute
                "view_duration" to (if (elapsed <= 0) 0L else if (elapsed >= quantum) quantum else (elapsed + 300 - 1) / 300 * 300).toInt(),
                "scroll_depth" to scrollDepth,
                "qa_expands" to expandableViews.sumOf { (it as? ExpandableTextView)?.clicks ?: 0 },
                "category" to result?.category,
                "entity" to result?.entity,
            )
        )
        ActivityTracker.unregister(this)
        Glide.with(applicationContext).clear(binding.image)

        // All three ad components are destroyed here, whether or not a layout was ever inflated
        // into them.
        adResultLayouts.topAdComponent.destroy()
        adResultLayouts.middleAdComponent.destroy()
        adResultLayouts.bottomAdComponent.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Download and share differ only in the flag passed to saveScreen, after the same category
        // and entity event.
        R.id.action_download -> {
            Analytics3.logEvent(
                "result_save", mapOf(
                    "category" to recognizeResult.category,
                    "entity" to recognizeResult.entity
                )
            )
            saveScreen(false)
            true
        }

        R.id.action_share -> {
            Analytics3.logEvent(
                "result_share", mapOf(
                    "category" to recognizeResult.category,
                    "entity" to recognizeResult.entity
                )
            )
            saveScreen(true)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // runCatching covers a scroll view with no child, where getChildAt(0) is null.
        runCatching {
            binding.contentScanner.nestedScrollView.let {
                // The distance the page can travel is the app bar's collapse range plus the
                // content height minus the viewport height.
                val scrollableDistance = binding.appBarLayout.totalScrollRange + it.getChildAt(0).height - it.height
                if (scrollableDistance > 0) {
                    // For example, a range of 200, content of 2000 and a viewport of 1000 give
                    // 1200. A scrollY of 400 with an offset of -200 then gives (400 + 200) / 1200
                    // * 100 = 50. When the distance is not positive, the previous value is kept.
                    scrollDepth = (it.scrollY + -appBarOffset) / scrollableDistance.toFloat() * 100
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val downloadItem = menu.findItem(R.id.action_download)
        val shareItem = menu.findItem(R.id.action_share)

        // Both items are always enabled, whatever the load state.
        downloadItem.isEnabled = true
        shareItem.isEnabled = true

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only the layout request is repeated; the header from setupBasicInfo stays as it is.
     */
    fun onClickRetry() {
        lifecycleScope.launch(AiCallback(this@AnyscanDetailOldActivity)) {
            fetchImageInfo()
        }
    }

    private fun setupBasicInfo() {
        val result = recognizeResult
        binding.contentScanner.run {
            name.text = result.entity.normalizeSpaces()
            // A failure here is recorded; the rest of the page goes on.
            lifecycleScope.launch(CoroutineExceptionHandler { _, e -> FirebaseCrashlytics.getInstance().recordException(e) }) {
                // The image is loaded in its own coroutine, so the chips below are added without
                // waiting for it. The poll has no limit and ends only when the file exists or the
                // lifecycle scope is cancelled.
                val imageFile = externalImageFile(result.timestamp)
                // The captured image may still be written by the scanner
                while (!imageFile.exists()) {
                    delay(50)
                }

                Glide.with(this@AnyscanDetailOldActivity)
                    .asDrawable()
                    .load(imageFile)
                    .placeholder(R.drawable.placeholder)
                    .into(binding.image)

                // Takes the first emission of the repository flow for this timestamp. A null
                // record throws, and the handler above records it.
                val entity = ScannerApp.repository().getResult(result.timestamp).first()!!

                like.isSelected = entity.likeStatus == 1
                // The like button is only wired after the image load has started and the stored
                // record has been read.
                like.setOnClickListener(OldLikeClickListener(result, this@AnyscanDetailOldActivity, entity))
            }
            // Each tag becomes a Chip built through reflection with a context wrapped in the
            // CategoryChip theme, then given the chip text appearance.
            for (category in result.tags as List<String>) {
                val chip = Chip::class.java.getConstructor(Context::class.java)
                    .newInstance(ContextThemeWrapper(categoryGroup.context, R.style.CategoryChip))
                chip.text = category
                chip.setTextAppearance(R.style.CategoryChipTextAppearance)
                categoryGroup.addView(chip)
            }
        }
    }

    /** Stores the like (1) or its removal (0) that the like button now shows on the record. */
    fun storeLike(view: View, result: RecognizeResult, entity: ScanRecord) {
                    // The view's selected state is read as it stands when the coroutine runs; this
                    // method never changes it.
                    lifecycleScope.launch {
                        // The like state is stored as 1 or 0, matching the check on
                        // entity.likeStatus above.
                        val selected = if (view.isSelected) 1 else 0
                        ScannerApp.repository().updateResult(ScanRecord.withLikeStatus(entity, selected))
                        if (view.isSelected) {
                            ToastPool.showToastResource(R.string.liked)
                        }
                        // The rate dialog is only considered while it has been shown fewer than
                        // three times and the result is not in the error category.
                        if (ScannerPrefs.getRateDialogTimes() < 3 && result.category != "error") {
                            // The rate dialog pops at most once a day
                            if (System.currentTimeMillis() - ScannerApp.instance.getSharedPreferences("pref_scanner", 0)
                                    .getLong("last_rate_dialog_pop", 0L) > 86400000L
                            ) {
                                // The source is set on RateDialog before the dialog is shown.
                                RateDialog.source = "like"
                                RateDialog().show(supportFragmentManager, null)
                            }
                        }
                    }
    }

    internal fun setErrorVisible(visible: Boolean) {
        // Hiding the progress comes first on every call, so both showing and hiding the error end
        // the loading state. Failures inside are swallowed.
        runCatching {
            setProgressVisible(false)
            binding.contentScanner.run {
                // The retry listener is attached again on each call.
                error.retryButton.setOnClickListener(
                    RetryClickListener(
                        this,
                        this@AnyscanDetailOldActivity
                    )
                )

                error.containerLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /** Scans the divider components lying inside the visible part of the scroll view. */
    fun showFirstVisibleComponent() {
        val scrollView = binding.contentScanner.nestedScrollView
        val start = scrollView.scrollY
        val end = scrollView.height + start
        // Without a window manager the height is -1, and the integer division below then gives a
        // margin of 0.
        val windowManager = ScannerApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screenHeight = if (windowManager == null) -1 else Point().also { windowManager.defaultDisplay.getRealSize(it) }.y

        // A divider counts only if its top lies at least a fifth of the screen inside both edges.
        // For example, a 2000 px screen gives 400. With scrollY 0 and a 1800 px view, only tops
        // from 400 to 1400 are taken.
        val yIntervalScreen = screenHeight / 5

        for (componentView in autoLayout.children.filter { it.tag == DividerComponent::class.simpleName }) {
            // The difference between the two on-screen y positions, added to scrollY, places the
            // divider in content coordinates.
            val offset = ViewUtils.getScreenLocation(componentView).second - ViewUtils.getScreenLocation(scrollView).second
            val top = scrollView.scrollY + offset
            if (top > end - yIntervalScreen || start + yIntervalScreen > top) {
                continue
            }
            var hasAction = false
            if (componentView.isShown) {
                // A view is matched to its component by comparing every live DividerComponent
                // instance's root view.
                for (component in DividerComponent.instances) {
                    if (component.binding.root == componentView && component.action != null) {
                        hasAction = true
                    }
                }
            }
            // The scan ends at the first shown divider in range whose component has an action.
            if (hasAction) {
                break
            }
        }
    }

    /**
     * The animation is started or cancelled together with the visibility change, so a hidden
     * spinner does not keep animating.
     */
    private fun setProgressVisible(visible: Boolean) = binding.contentScanner.progress.run {
        if (visible) {
            playAnimation()
            setVisibility(View.VISIBLE)
        } else {
            cancelAnimation()
            setVisibility(View.GONE)
        }
    }

    /**
     * The progress shown here is hidden again by update through setErrorVisible(false). If the
     * view model throws, the success event and update are skipped and AiCallback receives the
     * error.
     */
    private suspend fun fetchImageInfo() {
        setProgressVisible(true)
        // A monotonic clock keeps the logged duration free of wall-clock changes.
        val startMark = TimeSource.Monotonic.markNow()
        val response = viewModel.fetchImageInfo(recognizeResult)

        val duration = startMark.elapsedNow().toInt(DurationUnit.MILLISECONDS)

        Analytics3.logEvent(
            "result_page_view_end_ok", mapOf(
                "from" to source,
                "duration" to duration
            )
        )

        update(response)
    }

    private fun update(autoLayoutJson: String) {
        val result = recognizeResult
        // Marks the start of the viewing time that onDestroy reports.
        loadedAtMillis = System.currentTimeMillis()
        binding.contentScanner.run {
            setErrorVisible(false)

            val appLayout = autoLayout
            // Clearing first lets a retry render the page from scratch instead of adding to the
            // old views.
            appLayout.removeAllViews()

            @Suppress("UNCHECKED_CAST")
            val systemNodes = ItemParser.parseComponents(JSONObject(JsonRepairer.repairJson(autoLayoutJson))) as List<ComponentJson>
            Analytics3.logEvent(
                "result_page_components", mapOf(
                    "size" to systemNodes.size
                )
            )
            // Two or fewer components are logged together with the raw JSON, but the page is still
            // rendered.
            if (systemNodes.size <= 2) {
                FirebaseCrashlytics.getInstance().log(autoLayoutJson)
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Component size too small"))
            }

            // The description is always rendered first, ahead of the top ad and the parsed
            // components.
            TextData(4, null, null, result.description).render(appLayout, true, null)

            adResultLayouts.topAdComponent.inflateAdLayout(appLayout)
            // For example, 7 components with a configured position of 3 give min(3, 3) = 3, so the
            // middle ad follows the fourth component. With no components, the loop never runs and
            // no middle ad is inflated.
            val adResultPosition = (systemNodes.size / 2).coerceAtMost(AnyScanResultAdConf().nativePos)

            systemNodes.forEachIndexed { index, node ->
                node.toComponentData()?.render(appLayout, false, ::onComponentAction)
                if (index == adResultPosition) {
                    adResultLayouts.middleAdComponent.inflateAdLayout(appLayout)
                }
            }

            RemoteConfig.getString("conf_search_categories").let {
                // The config value is matched as a case-sensitive substring, or "*" enables search
                // for every category.
                if (it.contains(result.category, false) || it == "*") {
                    SearchData(result.entity).render(appLayout, false, null)
                }
            }

            adResultLayouts.bottomAdComponent.inflateAdLayout(appLayout)

            // An empty component list shows the error view only after the description and ad slots
            // have been rendered.
            if (systemNodes.isEmpty()) {
                setErrorVisible(true)
            }

            ViewUtils.disableClipping(autoLayout)

            AdAnalytics.logAnyscanResult()
            // The stand-in ads SDK never fills, so the slots stay hidden.
            nativeAdLoader.load(
                this@AnyscanDetailOldActivity,
                nativeAdOptions
            ) { ad -> adResultLayouts.updateAd(ad, 0) }
            // Posted so the scan runs after layout, once the rendered views have positions.
            nestedScrollView.post { showFirstVisibleComponent() }
        }
    }

    /** The divider's action as the divider hands it on: its label, and where it stands in the page. */
    private fun onComponentAction(component: DividerComponent, view: View) {
        val container = view.parent as ViewGroup
        // containerIndex is null when the view sits directly in autoLayout. Otherwise it is the
        // index of the view's container inside autoLayout, and the last argument is the view's
        // position within that container.
        val containerIndex = if (container == autoLayout) null else autoLayout.indexOfChild(container)
        onComponentAction(ActionData(component.data.key, containerIndex, container.indexOfChild(view)), component)
    }

    private fun onComponentAction(
        action: ActionData,
        component: DividerComponent
    ) {
        lifecycleScope.launch {
            val actionName = "learn_more"
            // The button stays loading until the whole block has finished, success or failure.
            component.binding.actionButton.setLoading(true)
            runCatching {
                if (Billing.isPremium()) {
                    val markdown =
                        viewModel.learnMore("Entity is " + recognizeResult.entity + "; Aspects are" + action.aspects)
                    val index = action.containerIndex
                    // The target is resolved again from the stored index. A child there that is
                    // not a ViewGroup throws and falls into the failure branch.
                    val parent = if (index == null) autoLayout else autoLayout.getChildAt(index) as ViewGroup
                    CollapsableMarkdownComponent(
                        false,
                        MarkdownData(markdown),
                        action.scene,
                        (recognizeResult.entity + action.aspects).md5()
                    ).render(parent)
                    // The divider collapses only after the markdown has rendered.
                    component.setCollapsed(true)

                    // The stored count is read and then written back one higher, while the tracker
                    // gets the old value. The first use stores 1 and tracks 0.
                    val cnt = ScannerPrefs.getIntPref(ScannerApp.instance, "deep_learn_cnt", 0)
                    ScannerPrefs.putIntPref(ScannerApp.instance, "deep_learn_cnt", cnt + 1, true)
                    DeepLearnStats.track(cnt)
                } else {
                    VipLauncher.open(this@AnyscanDetailOldActivity, "deep_learn", false)
                }

                // The shown event is logged for both premium and non-premium users.
                Analytics3.logEvent(
                    "result_page_ai_action_shown", mapOf(
                        "name" to actionName,
                        "from" to source,
                        "version" to 0
                    )
                )
            }.onFailure { t ->
                FirebaseCrashlytics.getInstance().recordException(t)
                Analytics3.logEvent(
                    "result_page_ai_action_failed", mapOf(
                        "name" to actionName,
                        "from" to source,
                        "message" to t.message
                    )
                )

                // On failure the divider is expanded again so its action stays available.
                component.setCollapsed(false)
            }

            component.binding.actionButton.setLoading(false)
        }
    }

    private fun saveScreen(isShare: Boolean) {
        lifecycleScope.launch {
            binding.contentScanner.run {
                // A collapsed app bar is expanded first, so the capture waits for it
                val expanded = appBarOffset == 0
                if (!expanded) {
                    nestedScrollView.scrollTo(0, 0)
                    binding.appBarLayout.setExpanded(true)
                }
                // Each ExpandableTextView inside a LinearLayout entry is forced open so the
                // capture holds the full text.
                expandableViews.forEach { (it as? LinearLayout)?.forEach { (it as? ExpandableTextView)?.let { view -> ExpandableTextView.expand(view) } } }
                // The 600 ms delay, used only when the bar had to expand, gives the expansion time
                // to finish before DelayedSaveTask runs.
                autoLayout.postDelayed(
                    DelayedSaveTask(this@AnyscanDetailOldActivity, isShare, 1),
                    if (expanded) 0L else 600L
                )
            }
        }
    }

    fun saveEntireScreen(isSharing: Boolean) {
        binding.contentScanner.run {
            lifecycleScope.launch {
                // Both the capture and the save run on the IO dispatcher, and the app bar and
                // scroll view are captured together as one bitmap.
                withContext(Dispatchers.IO) {
                    val bitmap = ViewCaptureUtils.captureActivityViews(
                        this@AnyscanDetailOldActivity,
                        AppBarLayout::class.java,
                        NestedScrollView::class.java
                    )
                    ImageSaver.saveImage(
                        this@AnyscanDetailOldActivity,
                        bitmap,
                        resultId.toString(),
                        isSharing
                    )
                }
                // Posted to the content layout after withContext returns, so the slots reappear
                // only once the image is saved.
                contentLayout.post {
                    // The ad slots are shown again once the capture is done, as on the new detail page.
                    adResultLayouts.run { listOf(topAdComponent, middleAdComponent, bottomAdComponent) }
                        .forEach { ((it.primary as BindingHolder?)?.view as View?)?.visibility = View.VISIBLE }
                }
            }
        }
    }

    companion object {
        /**
         * Built once for all instances, and it asks only for the "adm" ad type.
         */
        val nativeAdOptions by lazy { AdLoadOptions().apply { adTypes = hashSetOf("adm") } }
    }
}
