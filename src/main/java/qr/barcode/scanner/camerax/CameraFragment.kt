/*
 * Runs the camera scanning screen. onCreateView resolves the layout's views into a binding, and
 * onViewCreated wires listeners, binds CameraX through a zoom controller and builds the
 * recognition, credit, image-processing and result helpers. Visibility changes refresh the
 * permission state and credit rewards, attach or detach the preview surface and pause or resume
 * the frame analyzer. The category list comes from CategoryConfig, and updateCategoryUi restyles
 * the finder, tip and help views for CategoryData.current. The lateinit helpers are assigned in
 * onViewCreated, so any method that reads them depends on it having run first.
 */
package qr.barcode.scanner.camerax

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionSet

import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide

import kotlin.jvm.internal.Ref

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.core.AdManager
import app.core.Analytics3
import app.core.BaseFragment
import app.core.Billing
import app.core.CameraAction
import app.core.CameraPermissionCallback
import app.core.CameraTask
import app.core.CameraViewBindings
import app.core.CameraZoomController
import app.core.CaptureExecutors
import app.core.CategoryConfig
import app.core.CategoryLambda
import app.core.ScanTipClickListener
import app.core.TorchClickListener
import app.core.ComposeContentLambda2
import app.core.ComposeViews
import app.core.FinderLayoutListener
import app.core.FrameAnalyzer
import app.core.FunctionRefHolder
import app.core.NoOpSupplier
import app.core.RewardLambda
import app.core.ScanActionListener
import app.core.ScanCategory
import app.core.ScanImageListener
import app.core.ScannerPrefs
import app.core.CategorySwipeListener
import app.core.ViewUtils
import app.core.WidgetHelper
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.camerax.feature.categoryId
import qr.barcode.scanner.anyscan.guide.ScanTipContent
import qr.barcode.scanner.camerax.anyscan.CreditManager
import qr.barcode.scanner.camerax.anyscan.RecognitionHandler
import qr.barcode.scanner.camerax.camera.PhotoCaptureCallback
import qr.barcode.scanner.camerax.feature.CategorySelector
import qr.barcode.scanner.camerax.feature.FeatureCategory
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.camerax.view.FinderStyle
import qr.barcode.scanner.camerax.view.PreviewLayout
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.image.ImageProcessManager
import qr.barcode.scanner.result.ScanResultProcessor
import qr.barcode.scanner.camerax.collectEvents
import qr.barcode.scanner.utility.FragmentLifecycleObserver
import qr.barcode.scanner.widgets.BoundsView
import qr.barcode.scanner.widgets.CategoryImageView
import qr.barcode.scanner.widgets.CreditLayout
import qr.barcode.scanner.widgets.ZoomSliderController

/**
 * binding stays null until onCreateView resolves every required view; most methods dereference it
 * with !!, so calling them before the view exists throws.
 */
class CameraFragment : BaseFragment() {
    @JvmField
    var binding: CameraViewBindings? = null
    /**
     * onVisibilityChanged only asks for the camera permission while this is 0 and then raises it,
     * so that path prompts at most once per fragment instance.
     */
    @JvmField
    var permissionRequestCount = 0
    lateinit var imageProcessor: ImageProcessManager
    lateinit var cameraManager: CameraZoomController
    lateinit var recognitionHandler: RecognitionHandler
    lateinit var creditManager: CreditManager
    lateinit var resultHandler: ScanResultProcessor
    /**
     * Set in onViewCreated and recomputed on every transition to visible in onVisibilityChanged.
     */
    @JvmField
    var hasCameraPermission = false
    @JvmField
    var isInitialized = false
    private var zoomLevel = 0f
    /** x of the last touch on the screen, the baseline of the category swipe (CategorySwipeListener). */
    @JvmField
    var lastTouchX = 0f

    /**
     * getViewModel reads this; the first read evaluates CameraAction(this, 0), and every later
     * read returns that same instance.
     */
    private val viewModelLazy = lazy(CameraAction(this, 0))
    /**
     * Holds the executor that takePicture hands to the capture use case and a coroutine scope;
     * onDestroy shuts down the one and cancels the other.
     */
    @JvmField
    val executors = CaptureExecutors(27)
    /**
     * Replay 1 and extra buffer 5: a new collector gets the latest value at once, and up to five
     * more emissions are buffered before an emitter suspends.
     */
    val orientationFlow = MutableSharedFlow<Int>(1, 5)

    @JvmField
    val settingsCallback = CameraAction(this, 1)

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is started; GetContent yields the picked Uri, or null on cancel, and
     * that is passed to ScanImageListener.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { ScanImageListener(this, 2).onActivityResult(it) }

    /**
     * StartActivityForResult yields the whole ActivityResult (result code and intent), which is
     * forwarded to ScanImageListener.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ScanImageListener(this, 3).onActivityResult(it) }

    /**
     * Looks the views up in a fixed order, with id always holding the view about to be searched. A
     * missing view breaks out of the block, so the exception names exactly that resource.
     * ad_container and guideline must exist but are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        var id = R.id.ad_container
        // Stops at the first missing child view and reports its id below.
        lookup@ do {
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container) == null) break@lookup
            id = R.id.bottombarLayout
            val bottombarLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottombarLayout) ?: break@lookup
            id = R.id.boundsView
            val boundsView = ViewBindings.findChildViewById<BoundsView>(view, R.id.boundsView) ?: break@lookup
            id = R.id.capture
            val capture = ViewBindings.findChildViewById<ImageView>(view, R.id.capture) ?: break@lookup
            id = R.id.category_image_view
            val categoryImageView = ViewBindings.findChildViewById<CategoryImageView>(view, R.id.category_image_view) ?: break@lookup
            id = R.id.categorySelector
            val categorySelector = ViewBindings.findChildViewById<CategorySelector>(view, R.id.categorySelector) ?: break@lookup
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: break@lookup
            id = R.id.credit_layout
            val creditLayout = ViewBindings.findChildViewById<CreditLayout>(view, R.id.credit_layout) ?: break@lookup
            id = R.id.feature
            val feature = ViewBindings.findChildViewById<ComposeView>(view, R.id.feature) ?: break@lookup
            id = R.id.finderView
            val finderView = ViewBindings.findChildViewById<CameraFinderView>(view, R.id.finderView) ?: break@lookup
            id = R.id.flash
            val flash = ViewBindings.findChildViewById<ImageView>(view, R.id.flash) ?: break@lookup
            id = R.id.gallery
            val gallery = ViewBindings.findChildViewById<ImageView>(view, R.id.gallery) ?: break@lookup
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) == null) break@lookup
            id = R.id.help
            val help = ViewBindings.findChildViewById<ImageView>(view, R.id.help) ?: break@lookup
            id = R.id.mainContent
            val mainContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainContent) ?: break@lookup
            id = R.id.noPermissionBg
            val noPermissionBg = ViewBindings.findChildViewById<ImageView>(view, R.id.noPermissionBg) ?: break@lookup
            id = R.id.previewLayout
            val previewLayout = ViewBindings.findChildViewById<PreviewLayout>(view, R.id.previewLayout) ?: break@lookup
            id = R.id.preview_view
            val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview_view) ?: break@lookup
            id = R.id.shutter
            val shutter = ViewBindings.findChildViewById<FrameLayout>(view, R.id.shutter) ?: break@lookup
            id = R.id.tip_container
            val tipContainer = ViewBindings.findChildViewById<ComposeView>(view, R.id.tip_container) ?: break@lookup
            id = R.id.topbarLayout
            val topbarLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.topbarLayout) ?: break@lookup
            id = R.id.zoomController
            val zoomController = ViewBindings.findChildViewById<ZoomSliderController>(view, R.id.zoomController) ?: break@lookup
            // The layout root has to be a ConstraintLayout, or this cast throws before the binding
            // is set.
            val root = view as ConstraintLayout
            binding = CameraViewBindings(
                root, bottombarLayout, boundsView, capture, categoryImageView, categorySelector,
                close, creditLayout, feature, finderView, flash,
                gallery, help, mainContent, noPermissionBg, previewLayout,
                previewView, shutter, tipContainer, topbarLayout,
                zoomController
            )
            return root
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this runs, a takePicture call on this instance has no live executor or scope to
        // work with.
        val executors = executors
        executors.executor.value.shutdown()
        executors.scope.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the category list only when CategoryData.current changed while the fragment was
        // in the background.
        refreshIfCategoryChanged()
    }

    /**
     * Order matters here. cameraManager is built before RecognitionHandler, which receives it.
     * recognitionHandler is built before ImageProcessManager, which wraps it. The view must
     * already be bound by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        lifecycle.addObserver(FragmentLifecycleObserver(this))
        // Posting with a zero delay adds the empty ComposeView on a later main-thread message
        // rather than during onViewCreated itself.
        this.view?.postDelayed({ val root = binding.titleView as ConstraintLayout; root.addView(ComposeView(root.context)) }, 0L)
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleView, ScanImageListener(this, 1))
        // The insets request right after the listener makes the listener receive the current
        // window insets without waiting for another inset change.
        ViewCompat.requestApplyInsets(binding.titleView)
        val topPanel = binding.topPanel
        // Positions are only valid once the top panel is laid out with no layout pending. The
        // finder's safe area then runs from the bottom panel's bottom edge to the top panel's y.
        // Otherwise FinderLayoutListener does the same setup once layout happens.
        if (topPanel.isLaidOut && !topPanel.isLayoutRequested) {
            (binding.footerView as CameraFinderView).setSafePosition(binding.bottomPanel.bottom.toFloat(), topPanel.y)
            (binding.overlayLayout as CategoryImageView).setCategory(CategoryData.current, (binding.footerView as CameraFinderView).getFinderRect())
            refreshCategories()
            // The swipe listener is installed only after the finder geometry is known, since the
            // swipe baseline is measured against the laid-out screen.
            binding.rootFrame.setOnTouchListener(CategorySwipeListener(this))
        } else {
            topPanel.addOnLayoutChangeListener(FinderLayoutListener(binding, this))
        }
        (binding.subtitleView as BoundsView).onBoundsClickListener = { CameraAction(this, 2).invoke() }
        binding.actionView.setOnClickListener(ScanTipClickListener(this))
        ViewUtils.setDebouncedClickListener(binding.badgeView, ScanActionListener(this, 5))
        // Without the permission, the camera content is hidden (8 is View.GONE), and the
        // placeholder image, the hint and the animation views are shown instead (0 is
        // View.VISIBLE).
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            hasCameraPermission = true
            binding.contentPanel.setVisibility(0)
        } else {
            binding.contentPanel.setVisibility(8)
            binding.progressView.setVisibility(0)
            binding.hintView.setVisibility(0)
            binding.animationView.setVisibility(0)
            Glide.with(this).load(2131231618).into(binding.progressView as ImageView)
        }
        val context = requireContext()
        val previewView = binding.listView as PreviewView
        val finderView = binding.footerView as CameraFinderView
        val zoomController = binding.contentPanel as ZoomSliderController
        val cameraManager = CameraZoomController(context, previewView, finderView, zoomController, getViewModel())
        this.cameraManager = cameraManager
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future completes, so get()
        // returns at once and bindCamera runs on the UI thread.
        cameraProviderFuture.addListener({ cameraManager.bindCamera(cameraProviderFuture.get()) }, ContextCompat.getMainExecutor(context))
        creditManager = CreditManager(this)
        recognitionHandler = RecognitionHandler(this, this.cameraManager)
        imageProcessor = ImageProcessManager(this, CameraFragmentOnViewCreated6(this), CameraFragmentOnViewCreated7(recognitionHandler), CameraFragmentOnViewCreated8(this))
        resultHandler = ScanResultProcessor(this)
        binding.hintView.setOnClickListener(TorchClickListener(this, binding))
        ViewUtils.setDebouncedClickListener(binding.iconView, ScanActionListener(this, 6))
        ViewUtils.setDebouncedClickListener(binding.animationView, ScanActionListener(this, 0))
        // lifecycleScope belongs to the fragment, so this collection is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { collectEvents(this) }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // When shown, this re-checks the permission, preloads a reward ad, grants pending rewards,
        // re-attaches the preview and resumes analysis. When hidden, it detaches the preview
        // surface and pauses analysis.
        if (visible) {
            hasCameraPermission = PermissionUtils.isGranted("android.permission.CAMERA")
            binding!!.let {
                it.progressView.setVisibility(if (!hasCameraPermission) View.VISIBLE else View.GONE)
                it.contentPanel.setVisibility(if (hasCameraPermission) View.VISIBLE else View.GONE)
            }
            // For example, the first time the screen is shown without permission the count goes
            // from 0 to 1 and the request fires; later visibility changes find 1 and do not prompt
            // again.
            if (!hasCameraPermission && permissionRequestCount == 0) {
                permissionRequestCount++
                PermissionUtils.permission("android.permission.CAMERA").callback(CameraPermissionCallback(this, false)).request()
            }
            binding!!.subtitleView.setVisibility(if (ScannerPrefs.isObEnabled()) View.VISIBLE else View.GONE)
            // With 1 or 0 credits left and no VIP status, the reward ad slot is loaded ahead of
            // time on the application context.
            if (ScannerPrefs.getRemainingCredit() <= 1) {
                if (!Billing.isVip()) {
                    AdManager.get(ScannerApp.instance, "slot_vip_auto_reward").load(ScannerApp.instance)
                }
            }
            val creditManager = creditManager
            // rewarded is shared with RewardLambda and read at the daily check, which is how the
            // existing rule about the widget reward is enforced.
            val rewarded = Ref.BooleanRef()
            val grantReward = RewardLambda(creditManager.fragment, rewarded)
            // The daily reward is only granted when the widget reward was not.
            if (CreditManager.widgetRewardPending && WidgetHelper.isWidgetEnabled()) {
                // The flag is cleared before granting, so another visibility change cannot grant
                // the widget reward a second time.
                CreditManager.widgetRewardPending = false
                grantReward.invoke("widget_reward_credit")
            }
            // 86,400,000 ms is 24 hours. For example, a last daily reward 25 hours ago gives
            // 90,000,000, which is greater, so it is granted; one 23 hours ago gives 82,800,000,
            // which is not.
            if (!rewarded.element && System.currentTimeMillis() - ScannerPrefs.getLastDailyRewardTime() > 86400000L) {
                grantReward.invoke("daily_reward_credit")
            }
            creditManager.updateCreditLayout()
            val cameraManager = cameraManager
            // Any exception from re-attaching the surface or scheduling the 100 ms center
            // autofocus is caught and dropped, so the analyzer is still unpaused below.
            runCatching {
                cameraManager.preview?.setSurfaceProvider(cameraManager.previewView.surfaceProvider)
                cameraManager.finderView.postDelayed({ CameraZoomController.autoFocusCenter(cameraManager) }, 100L)
            }
            getViewModel().setPaused(false)
        } else {
            // Passing null detaches the preview from the PreviewView while hidden. This branch
            // reads cameraManager without a guard, so it requires onViewCreated to have assigned
            // it.
            cameraManager.preview?.setSurfaceProvider(null)
            getViewModel().setPaused(true)
        }
    }

    /**
     * Throws ClassCastException if the lazily built value is not a FrameAnalyzer.
     */
    fun getViewModel(): FrameAnalyzer = viewModelLazy.value as FrameAnalyzer

    /**
     * Flattens every group into one list, orders it by item weight, drops "qrcode", inserts the
     * any-scan entry at identifyIndex and puts qrcode first only when it is the current category.
     */
    fun refreshCategories() {
        val config = CategoryConfig.load()
        val itemList = config.categories
            .flatMap { group ->
                group.items.map { item ->
                    CategoryData(item.name, item.image, item.title)
                }
            }
            .sortedWith(compareBy { data -> config.categories.flatMap { it.items }.firstOrNull { it.name == data.id }?.weight ?: 0 })
            .filter { categoryData ->
                categoryData.id != "qrcode"
            }
            .toMutableList()
        val newCategory = CategoryData(CategoryData.anyScan.id, "", requireContext().getString(R.string.any_scan))
        // identifyIndex must lie in 0..size of the filtered list, or add throws
        // IndexOutOfBoundsException.
        itemList.add(config.identifyIndex, newCategory)
        if (CategoryData.current.id == "qrcode") {
            val qrItem = ScanCategory.qrcode
            val qrCategory = CategoryData(qrItem.name, qrItem.image, qrItem.title)
            itemList.add(0, qrCategory)
        }
        // The finder style, tip and overlay are updated before the selector receives the new list.
        updateCategoryUi()
        (binding!!.labelView as CategorySelector).setCategories(itemList, CategoryData.current.id, CategoryLambda(this, 0))
    }

    /**
     * Flashes the shutter overlay, then asks the capture use case for a photo on the shared
     * executor. The crop provider depends on useOdRect, and the start time is passed along to the
     * callback.
     */
    fun takePicture(useOdRect: Boolean) {
        val binding = binding!!
        val shutter = binding.closeButton
        val onAnimationEnd = NoOpSupplier()
        val executors = executors
        shutter.setVisibility(View.VISIBLE)
        shutter.setAlpha(1.0f)
        // The overlay starts fully opaque and fades to transparent over 200 ms.
        shutter.animate().alpha(0f).setDuration(200L).withEndAction { onAnimationEnd.invoke() }.start()
        val imageCapture = cameraManager.captureUseCase
        val cropRect = FunctionRefHolder(
            if (useOdRect) CameraFragmentOnCapture1(this) else CameraFragmentOnCapture2(this)
        )
        val onCaptured = ScanActionListener(this, 1)
        val onError = ScanActionListener(this, 2)
        val startTime = System.currentTimeMillis()
        if (imageCapture != null) {
            val executor = executors.executor.value
            imageCapture.takePicture(executor, PhotoCaptureCallback(executors, startTime, onCaptured, onError, cropRect))
            return
        }
        // With no capture use case bound, the error listener runs at once on the calling thread,
        // and no flash callback is involved.
        onError.invoke(Exception("ImageCapture not initialized"))
    }

    /**
     * Feature categories get variant 0 of the tip; if the tip is already showing, it is only
     * expanded. Other categories get variant 1 when the tip is already visible and variant 2 when
     * it is newly shown.
     */
    fun showScanTip() {
        val category = CategoryData.current.id
        if (FeatureCategory.entries.any { featureCategory -> featureCategory.categoryId() == category }) {
            val tipView = binding!!.buttonView as ComposeView
            val closeListener = NoOpSupplier()
            if (tipView.getVisibility() == View.VISIBLE) {
                ScanTipContent.expanded.value = true
                return
            }
            ScanTipContent.expanded.value = false
            Analytics3.logEvent("snap_tip_show")
            // This key is what updateCategoryUi checks, so feature-category tips open by
            // themselves only once per category; apply() writes it in the background.
            ScannerApp.instance.getSharedPreferences("pref_scanner", 0).edit().putBoolean("scan_tips_$category", true).apply()
            tipView.setVisibility(View.VISIBLE)
            ComposeViews.setContent(tipView, composableLambdaInstance(
                1057239743,
                true,
                ComposeContentLambda2(category, tipView, closeListener, 0)
            ))
            return
        }
        val tipView = binding!!.buttonView as ComposeView
        val closeListener = NoOpSupplier()
        if (tipView.getVisibility() == View.VISIBLE) {
            ComposeViews.setContent(tipView, composableLambdaInstance(
                1524365578,
                true,
                ComposeContentLambda2(category, tipView, closeListener, 1)
            ))
            return
        }
        tipView.setVisibility(View.VISIBLE)
        ComposeViews.setContent(tipView, composableLambdaInstance(
            -1777062943,
            true,
            ComposeContentLambda2(category, tipView, closeListener, 2)
        ))
    }

    /** Before the demo scan: the demo tip goes away and the gallery button works as usual again. */
    fun prepareDemoScan() {
        binding?.let {
            it.buttonView.setVisibility(View.GONE)
            // Puts back the same gallery listener that onViewCreated installs, replacing the one
            // showDemoTip set.
            ViewUtils.setDebouncedClickListener(it.animationView, ScanActionListener(this, 0))
        }
        setFlashOff()
    }

    fun showPreviewLayout() {
        binding!!.also {
            it.strokeLabel.setVisibility(View.VISIBLE)
            // The posted call sets visibility again on a later main-thread message, after any
            // layout pass the first call queued.
            it.strokeLabel.post { (it.strokeLabel as PreviewLayout).visibility = View.VISIBLE }
        }
        setPreviewVisible(true)
    }

    fun hidePreviewLayout() {
        binding!!.also {
            it.strokeLabel.setVisibility(View.GONE)
            // The reset is posted, so it runs after the view has already been hidden.
            it.strokeLabel.post { (it.strokeLabel as PreviewLayout).reset() }
        }
        setPreviewVisible(false)
    }

    /**
     * Does nothing when there is no binding or when the selector already shows
     * CategoryData.current. runCatching is inline, so the return leaves this function, and any
     * exception from refreshCategories is swallowed.
     */
    fun refreshIfCategoryChanged() {
        val binding = binding
        runCatching {
            if (binding == null || (binding.labelView as CategorySelector).selectedCategory.id == CategoryData.current.id) {
                return
            }
            refreshCategories()
        }
    }

    fun setFlashOff() {
        // toggleTorch(true) switches the torch off; the icon tint is reset to white.
        cameraManager.toggleTorch(true)
        (binding!!.hintView as ImageView).setImageTintList(ColorStateList.valueOf(Color.WHITE))
    }

    /**
     * true shows the preview layer and fades the top panel to alpha 0 with the default animation
     * duration; false hides the layer and fades the panel back to 1.
     */
    fun setPreviewVisible(z: Boolean) {
        val binding = binding!!
        val topPanel = binding.topPanel
        binding.strokeLabel.setVisibility(if (z) View.VISIBLE else View.GONE)
        if (z) {
            topPanel.animate().alpha(0.0f).start()
            return
        }
        topPanel.animate().alpha(1.0f).start()
    }

    /**
     * Applies the current category to the analyzer flag, the tip, the overlay, the finder style
     * and the help and feature views. It animates the selector and top bar and, for translation,
     * opens the language selector.
     */
    fun updateCategoryUi() {
        val binding = binding!!
        val featureView = binding.captionView
        val helpView = binding.actionView
        val finderView = binding.footerView as CameraFinderView
        val viewModel = getViewModel()

        viewModel.isFeatureCategory = FeatureCategory.entries.any { featureCategory ->
            featureCategory.categoryId() == CategoryData.current.id
        }

        // The old tip is hidden and its composition disposed, so showScanTip later starts from
        // fresh content.
        this.binding!!.buttonView.setVisibility(View.GONE)
        (this.binding!!.buttonView as ComposeView).disposeComposition()
        (this.binding!!.overlayLayout as CategoryImageView).setCategory(CategoryData.current, (this.binding!!.footerView as CameraFinderView).getFinderRect())

        val root = binding.titleView
        val autoTransition: TransitionSet = AutoTransition()
        autoTransition.setDuration(300L)
        for (id in intArrayOf(R.id.categorySelector, R.id.topbarLayout)) {
            autoTransition.addTarget(id)
        }
        // Only changes made after this call in the same frame are animated, and only for the two
        // targeted ids, over 300 ms.
        androidx.transition.TransitionManager.beginDelayedTransition(root as ViewGroup, autoTransition)

        // Document and Translation show no finder frame, Homework shows horizontal corners, and
        // every other category shows corners only.
        when (CategoryData.current.id) {
            FeatureCategory.Document.categoryId(), FeatureCategory.Translation.categoryId() -> {
                finderView.setFinderStyle(FinderStyle.NONE)
            }
            FeatureCategory.Homework.categoryId() -> {
                finderView.setFinderStyle(FinderStyle.CORNER_HORIZONTAL)
            }
            else -> {
                finderView.setFinderStyle(FinderStyle.CORNERS_ONLY)
            }
        }

        val isFeatureCategory = FeatureCategory.entries.any { featureCategory ->
            featureCategory.categoryId() == CategoryData.current.id
        }

        when {
            isFeatureCategory -> {
                helpView.setVisibility(View.VISIBLE)
                featureView.setVisibility(View.GONE)
                // Shows the tip only when its "scan_tips_<id>" key is absent, that is, the first
                // time this feature category is shown.
                if (!ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getBoolean("scan_tips_${CategoryData.current.id}", false)) {
                    showScanTip()
                }
            }
            // Plant and animal get the help button without the automatic tip.
            CategoryData.current.id == "plant" || CategoryData.current.id == "animal" -> {
                helpView.setVisibility(View.VISIBLE)
                featureView.setVisibility(View.GONE)
            }
            else -> {
                helpView.setVisibility(View.GONE)
                featureView.setVisibility(View.GONE)
            }
        }

        if (CategoryData.current.id == FeatureCategory.Translation.categoryId()) {
            // Posting lets the selector appear only after this method's visibility and transition
            // changes have been applied.
            finderView.post { showLanguageSelector() }
        }
    }

    /** Shows the translation target-language pill in the feature slot above the shutter. */
    fun showLanguageSelector() {
        // Returns quietly when there is no binding or the caption view is not a ComposeView.
        val featureView = binding?.captionView as? ComposeView ?: return
        featureView.setVisibility(View.VISIBLE)
        ComposeViews.setContent(featureView, composableLambdaInstance(-1254310337, true, CategoryLambda(this, 1)))
    }

    /**
     * Keeps captured photos upright: the capture use case follows the device rotation, given as
     * the snapped counter-rotation in degrees of RotationSnapCollector (0, -90, 180, 90).
     */
    fun onRotationChanged(scope: CoroutineScope, rotation: Int) {
        // The guard allows calls before onViewCreated assigns cameraManager. If no capture use
        // case is bound, the safe call makes this a no-op. For example, -90 maps to ROTATION_270,
        // and any unexpected value falls back to ROTATION_0.
        if (this::cameraManager.isInitialized) {
            cameraManager.captureUseCase?.targetRotation = when (rotation) {
                -90 -> Surface.ROTATION_270
                180 -> Surface.ROTATION_180
                90 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
        }
    }

    companion object {
        @JvmStatic
        fun showDemoTip(cameraFragment: CameraFragment) {
            // Runs only once per install, since the flag is stored before the tip appears; a
            // second call, even after a crash mid-way, shows nothing.
            if (!ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getBoolean("shown_demo_tip", false)) {
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "shown_demo_tip", true)
                cameraFragment.binding!!.also {
                    it.animationView.setImageResource(2131231493)
                    // The task runs 100 ms later, and the gallery button's click now starts the
                    // demo until prepareDemoScan restores the usual listener.
                    it.animationView.postDelayed(CameraTask(cameraFragment, 0), 100L)
                    it.animationView.setOnClickListener(StartDemoScanClickListener(cameraFragment))
                }
            }
        }
    }
}
