package qr.barcode.scanner.camerax

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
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

import app.core.ActivityResultParser
import app.core.AdManager
import app.core.Analytics3
import core.AnimationEndListener
import app.core.App
import app.core.AppServices
import core.BarLayoutListener
import core.BaseFragment
import core.Billing
import core.BindingTask
import core.CameraAction
import core.CameraManagerTask
import core.CameraPermissionCallback
import core.CameraState
import app.core.CameraTask
import app.core.CameraViewBindings
import app.core.CameraZoomController
import core.CaptureExecutors
import core.CategoryComparator
import app.core.CategoryConfig
import app.core.CategoryLambda
import app.core.ClickListener
import app.core.ClickListener2
import core.CloseAction
import app.core.ComposeContentLambda2
import core.CoroutineLauncher
import app.core.FlowUtils
import app.core.FunctionRefHolder
import core.IdentifyCategoryFactory
import core.InsetsHelper
import core.InsetsRequester
import app.core.LocalDefaultProvider
import core.MainThreadExecutors
import core.PairTask
import core.PreviewLayoutTask
import app.core.RewardLambda
import app.core.ScanActionListener
import core.ScanCategory
import app.core.ScanImageListener
import core.ScanTipPrefs
import app.core.ScannerPrefs
import app.core.ScreenTouchListener
import core.TransitionUtils
import core.ViewLookup
import app.core.ViewUtils
import core.WidgetHelper
import core.categoryId

import qr.barcode.scanner.anyscan.guide.ScanTipContent
import qr.barcode.scanner.camerax.anyscan.CreditManager
import qr.barcode.scanner.camerax.anyscan.RecognitionHandler
import qr.barcode.scanner.camerax.camera.Photographer
import qr.barcode.scanner.camerax.feature.CategorySelector
import qr.barcode.scanner.camerax.feature.FeatureCategory
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.camerax.view.FinderStyle
import qr.barcode.scanner.camerax.view.PreviewLayout
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.image.ImageProcessManager
import qr.barcode.scanner.result.ScanResultProcessor
import qr.barcode.scanner.utility.FragmentLifecycleObserver
import qr.barcode.scanner.widgets.BoundsView
import qr.barcode.scanner.widgets.CategoryImageView
import qr.barcode.scanner.widgets.CreditLayout
import qr.barcode.scanner.widgets.ZoomSliderController

class CameraFragment : BaseFragment() {
    private var binding: CameraViewBindings? = null
    private var permissionRequestCount = 0
    private lateinit var imageProcessor: ImageProcessManager
    private lateinit var cameraManager: CameraZoomController
    private lateinit var recognitionHandler: RecognitionHandler
    private lateinit var creditManager: CreditManager
    private lateinit var resultHandler: ScanResultProcessor
    private var hasCameraPermission = false
    private var isInitialized = false
    private var zoomLevel = 0f

    private val viewModelLazy = lazy(CameraAction(this, 0))
    private val executors = CaptureExecutors(27)
    private val eventFlow = FlowUtils.createSharedFlowWithDefaults(1, 5, null)

    private val settingsCallback = CameraAction(this, 1)

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultParser(0), ScanImageListener(this, 2))

    private val galleryLauncher = registerForActivityResult(ActivityResultParser(2), ScanImageListener(this, 3))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        var id = R.id.ad_container
        // Stops at the first missing child view and reports its id below.
        lookup@ do {
            if (ViewLookup.findView(R.id.ad_container, view) as LinearLayout? == null) break@lookup
            id = R.id.bottombarLayout
            val bottombarLayout = ViewLookup.findView(R.id.bottombarLayout, view) as LinearLayout? ?: break@lookup
            id = R.id.boundsView
            val boundsView = ViewLookup.findView(R.id.boundsView, view) as BoundsView? ?: break@lookup
            id = R.id.capture
            val capture = ViewLookup.findView(R.id.capture, view) as ImageView? ?: break@lookup
            id = R.id.category_image_view
            val categoryImageView = ViewLookup.findView(R.id.category_image_view, view) as CategoryImageView? ?: break@lookup
            id = R.id.categorySelector
            val categorySelector = ViewLookup.findView(R.id.categorySelector, view) as CategorySelector? ?: break@lookup
            id = R.id.close
            val close = ViewLookup.findView(R.id.close, view) as ImageView? ?: break@lookup
            id = R.id.credit_layout
            val creditLayout = ViewLookup.findView(R.id.credit_layout, view) as CreditLayout? ?: break@lookup
            id = R.id.feature
            val feature = ViewLookup.findView(R.id.feature, view) as ComposeView? ?: break@lookup
            id = R.id.finderView
            val finderView = ViewLookup.findView(R.id.finderView, view) as CameraFinderView? ?: break@lookup
            id = R.id.flash
            val flash = ViewLookup.findView(R.id.flash, view) as ImageView? ?: break@lookup
            id = R.id.gallery
            val gallery = ViewLookup.findView(R.id.gallery, view) as ImageView? ?: break@lookup
            id = R.id.guideline
            if (ViewLookup.findView(R.id.guideline, view) as Guideline? == null) break@lookup
            id = R.id.help
            val help = ViewLookup.findView(R.id.help, view) as ImageView? ?: break@lookup
            id = R.id.mainContent
            val mainContent = ViewLookup.findView(R.id.mainContent, view) as FrameLayout? ?: break@lookup
            id = R.id.noPermissionBg
            val noPermissionBg = ViewLookup.findView(R.id.noPermissionBg, view) as ImageView? ?: break@lookup
            id = R.id.previewLayout
            val previewLayout = ViewLookup.findView(R.id.previewLayout, view) as PreviewLayout? ?: break@lookup
            id = R.id.preview_view
            val previewView = ViewLookup.findView(R.id.preview_view, view) as PreviewView? ?: break@lookup
            id = R.id.shutter
            val shutter = ViewLookup.findView(R.id.shutter, view) as FrameLayout? ?: break@lookup
            id = R.id.tip_container
            val tipContainer = ViewLookup.findView(R.id.tip_container, view) as ComposeView? ?: break@lookup
            id = R.id.topbarLayout
            val topbarLayout = ViewLookup.findView(R.id.topbarLayout, view) as LinearLayout? ?: break@lookup
            id = R.id.zoomController
            val zoomController = ViewLookup.findView(R.id.zoomController, view) as ZoomSliderController? ?: break@lookup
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
        // Shutting down the capture executor and cancelling its scope in onDestroy ends any
        // in-flight capture callbacks; executors is created once per fragment, so this runs once.
        val executors = executors
        executors.executor.value.shutdown()
        App.cancel(executors.scope, null)
    }

    override fun onResume() {
        super.onResume()
        refreshIfCategoryChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        lifecycle.addObserver(FragmentLifecycleObserver(this))
        this.view?.postDelayed(BindingTask(binding, 25), 0L)
        InsetsHelper.setOnApplyWindowInsetsListener(binding.titleView, ScanImageListener(this, 1))
        InsetsRequester.requestApplyInsets(binding.titleView)
        val topPanel = binding.topPanel
        // If the top bar is already laid out, its position can be read now; otherwise the same
        // setup runs from the layout-change listener once real coordinates exist.
        if (topPanel.isLaidOut && !topPanel.isLayoutRequested) {
            // The finder's safe area is bounded by the bottom bar's bottom edge and the top bar's
            // y, so both must be measured before the finder rect is used for the overlay.
            binding.footerView.setSafePosition(binding.bottomPanel.bottom, topPanel.y)
            binding.overlayLayout.setCategory(CategoryData.current, binding.footerView.getFinderRect())
            refreshCategories()
            binding.rootFrame.setOnTouchListener(ScreenTouchListener(this, 2))
        } else {
            topPanel.addOnLayoutChangeListener(BarLayoutListener(binding, this))
        }
        binding.subtitleView.setOnBoundsClickListener(CameraAction(this, 2))
        binding.actionView.setOnClickListener(ClickListener(this, 3))
        ViewUtils.setDebouncedClickListener(binding.badgeView, ScanActionListener(this, 5))
        // Without the camera permission the content panel is hidden and placeholder views are
        // shown instead of a live preview.
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            hasCameraPermission = true
            binding.contentPanel.setVisibility(0)
        } else {
            binding.contentPanel.setVisibility(8)
            binding.progressView.setVisibility(0)
            binding.hintView.setVisibility(0)
            binding.animationView.setVisibility(0)
            Glide.with(this).load(2131231618).into(binding.progressView)
        }
        val context = requireContext()
        val previewView = binding.listView
        val finderView = binding.footerView
        val zoomController = binding.contentPanel
        val cameraManager = CameraZoomController(context, previewView, finderView, zoomController, getViewModel())
        this.cameraManager = cameraManager
        // The camera provider resolves asynchronously; the listener runs on the main thread so
        // binding the use cases touches views safely.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(PairTask(28, cameraProviderFuture, cameraManager), MainThreadExecutors.of(context))
        creditManager = CreditManager(this)
        recognitionHandler = RecognitionHandler(this, this.cameraManager)
        // The image processor receives the recognizer and result handler, so the recognition
        // handler must be created before it.
        imageProcessor = ImageProcessManager(this, ::startLoadingAnimation, recognitionHandler::recognize, ::handleResult)
        resultHandler = ScanResultProcessor(this)
        binding.hintView.setOnClickListener(ClickListener2(2, this, binding))
        ViewUtils.setDebouncedClickListener(binding.iconView, ScanActionListener(this, 6))
        ViewUtils.setDebouncedClickListener(binding.animationView, ScanActionListener(this, 0))
        CoroutineLauncher.launch(lifecycleScope, null, null, ViewCreatedJob(this, null), 3)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            hasCameraPermission = PermissionUtils.isGranted("android.permission.CAMERA")
            binding!!.let {
                it.progressView.setVisibility(if (!hasCameraPermission) View.VISIBLE else View.GONE)
                it.contentPanel.setVisibility(if (hasCameraPermission) View.VISIBLE else View.GONE)
            }
            // The permission dialog is requested at most once per fragment instance; later
            // visibility changes only refresh the panels, so a denial is not re-prompted until the
            // fragment is recreated.
            if (!hasCameraPermission && permissionRequestCount == 0) {
                permissionRequestCount++
                PermissionUtils.permission("android.permission.CAMERA").callback(CameraPermissionCallback(this, false)).request()
            }
            binding!!.subtitleView.setVisibility(if (ScannerPrefs.isObEnabled()) View.VISIBLE else View.GONE)
            // With one credit or fewer left, a rewarded ad is preloaded for non-VIP users so it is
            // ready before the credits run out.
            if (ScannerPrefs.getRemainingCredit() <= 1) {
                if (!Billing.isVip()) {
                    AdManager.get(AppServices.appContext(), "slot_vip_auto_reward").load(AppServices.appContext())
                }
            }
            val creditManager = creditManager
            val rewarded = Ref.BooleanRef()
            val grantReward = RewardLambda(creditManager.fragment, rewarded)
            // The daily reward is only granted when the widget reward was not.
            if (CreditManager.widgetRewardPending && WidgetHelper.isWidgetEnabled()) {
                CreditManager.widgetRewardPending = false
                grantReward.invoke("widget_reward_credit")
            }
            // 86400000 ms is 24 hours, so the daily credit is granted at most once per day
            // measured from the last daily reward, and never when the widget reward already fired
            // in this same pass.
            if (!rewarded.element && System.currentTimeMillis() - ScannerPrefs.getLastDailyRewardTime() > 86400000L) {
                grantReward.invoke("daily_reward_credit")
            }
            creditManager.show()
            val cameraManager = cameraManager
            runCatching {
                cameraManager.preview?.setSurfaceProvider(cameraManager.previewView.surfaceProvider)
                // The 100 ms delay lets the finder view settle after the surface is reattached
                // before the camera manager task runs.
                cameraManager.finderView.postDelayed(CameraManagerTask(cameraManager, 1), 100L)
            }
            getViewModel().setPaused(false)
        } else {
            // Detaching the surface provider while hidden stops frames going to the preview; the
            // visible branch reattaches it inside runCatching so a camera that is not yet bound
            // does not crash the resume.
            cameraManager.preview?.setSurfaceProvider(null)
            getViewModel().setPaused(true)
        }
    }

    fun getViewModel(): CameraState = viewModelLazy.value as CameraState

    fun refreshCategories() {
        val config = CategoryConfig.load()
        // "qrcode" is removed from the config list here and is only re-added at the front when it
        // is the current category, so it never appears twice.
        val itemList = config.categories
            .flatMap { group ->
                group.items.map { item ->
                    CategoryData(item.id, item.iconRes, item.title)
                }
            }
            .sortedWith(CategoryComparator(8))
            .filter { categoryData ->
                categoryData.id != "qrcode"
            }
            .toMutableList()
        val newCategory = IdentifyCategoryFactory.create(requireContext())
        // The identify entry is inserted at the configured index after sorting and filtering, so
        // that index counts positions in the list without "qrcode"; it must not exceed the list
        // size or add throws.
        itemList.add(config.identifyIndex, newCategory)
        // When QR code is current it goes to position 0, shifting the identify entry one place
        // right of its configured index.
        if (CategoryData.current.id == "qrcode") {
            val qrItem = ScanCategory.qrCode
            val qrCategory = CategoryData(qrItem.id, qrItem.iconRes, qrItem.title)
            itemList.add(0, qrCategory)
        }
        // Updating the finder and panels first means the selector below is populated against the
        // already-updated current category.
        updateCategoryUi()
        binding!!.labelView.setCategories(itemList, CategoryData.current.id, CategoryLambda(this, 0))
    }

    fun takePicture(useOdRect: Boolean) {
        val binding = binding!!
        val shutter = binding.closeButton
        val onAnimationEnd = LocalDefaultProvider(9)
        val executors = executors
        shutter.setVisibility(View.VISIBLE)
        shutter.setAlpha(1.0f)
        // The shutter overlay flashes fully opaque and fades out over 200 ms as capture feedback.
        shutter.animate().alpha(0f).setDuration(200L).setListener(AnimationEndListener(0, onAnimationEnd)).start()
        val imageCapture = cameraManager.captureUseCase
        // The crop rect is chosen when the photo is taken: the detected-object rect when useOdRect
        // is true, otherwise the finder's on-screen rect.
        val cropRect = FunctionRefHolder(
            if (useOdRect) ::computeOdRect else ::computeFinderActualRect
        )
        val onCaptured = ScanActionListener(this, 1)
        val onError = ScanActionListener(this, 2)
        val startTime = System.currentTimeMillis()
        // Without a bound ImageCapture use case, capture fails straight to the error callback
        // instead of throwing.
        if (imageCapture != null) {
            val executor = executors.executor.value
            imageCapture.J(executor, Photographer(executors, startTime, onCaptured, onError, cropRect))
            return
        }
        onError.invoke(Exception("ImageCapture not initialized"))
    }

    fun showScanTip() {
        val category = CategoryData.current.id
        if (FeatureCategory.entries.any { featureCategory -> featureCategory.categoryId() == category }) {
            val tipView = binding!!.buttonView
            val closeListener = CloseAction(14)
            // If the tip is already showing for a feature category, it is only expanded rather
            // than recomposed.
            if (tipView.getVisibility() == View.VISIBLE) {
                ScanTipContent.expanded.value = true
                return
            }
            ScanTipContent.expanded.value = false
            Analytics3.logEvent("snap_tip_show")
            // Marking the tip as shown for this category keeps updateCategoryUi from opening it
            // automatically again.
            ScanTipPrefs.instance.preferences.edit().putBoolean("scan_tips_$category", true).apply()
            tipView.setVisibility(View.VISIBLE)
            tipView.setContent(androidx.compose.runtime.internal.a_2(
                ComposeContentLambda2(category, tipView, closeListener, 0),
                true,
                1057239743
            ))
            return
        }
        val tipView = binding!!.buttonView
        val closeListener = LocalDefaultProvider(9)
        if (tipView.getVisibility() == View.VISIBLE) {
            tipView.setContent(androidx.compose.runtime.internal.a_2(
                ComposeContentLambda2(category, tipView, closeListener, 1),
                true,
                1524365578
            ))
            return
        }
        tipView.setVisibility(View.VISIBLE)
        tipView.setContent(androidx.compose.runtime.internal.a_2(
            ComposeContentLambda2(category, tipView, closeListener, 2),
            true,
            -1777062943
        ))
    }

    fun showPreviewLayout() {
        binding!!.also {
            it.strokeLabel.setVisibility(View.VISIBLE)
            it.strokeLabel.post(PreviewLayoutTask(it.strokeLabel, 0))
        }
        setPreviewVisible(true)
    }

    fun hidePreviewLayout() {
        binding!!.also {
            it.strokeLabel.setVisibility(View.GONE)
            it.strokeLabel.post(PreviewLayoutTask(it.strokeLabel, 1))
        }
        setPreviewVisible(false)
    }

    fun refreshIfCategoryChanged() {
        val binding = binding
        runCatching {
            // Nothing is rebuilt when the view is gone or the selector already shows the current
            // category; runCatching keeps a failure here from crashing onResume.
            if (binding == null || binding.labelView.selectedCategory.id == CategoryData.current.id) {
                return
            }
            refreshCategories()
        }
    }

    fun setFlashOff() {
        // toggleTorch is passed true here while the icon tint is reset to white (-1).
        cameraManager.toggleTorch(true)
        binding!!.hintView.setImageTintList(ColorStateList.valueOf(-1))
    }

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

    fun updateCategoryUi() {
        val binding = binding!!
        val featureView = binding.captionView
        val helpView = binding.actionView
        val finderView = binding.footerView
        val viewModel = getViewModel()

        // The view model is told whether the current category is a feature category before the
        // finder style and panels are updated.
        viewModel.isFeatureCategory = FeatureCategory.entries.any { featureCategory ->
            featureCategory.categoryId() == CategoryData.current.id
        }

        this.binding!!.buttonView.setVisibility(View.GONE)
        this.binding!!.buttonView.c()
        this.binding!!.overlayLayout.setCategory(CategoryData.current, this.binding!!.footerView.getFinderRect())

        val root = binding.titleView
        val autoTransition: TransitionSet = AutoTransition()
        autoTransition.U(300L)
        // The transition targets only the category selector and top bar, so other views change
        // without animation.
        for (id in intArrayOf(R.id.categorySelector, R.id.topbarLayout)) {
            autoTransition.s(id)
        }
        TransitionUtils.beginDelayedTransition(root, autoTransition)

        // Document and translation show no finder frame, homework uses a horizontal corner style,
        // and every other category uses corners only.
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
                if (!ScanTipPrefs.instance.preferences.getBoolean("scan_tips_${CategoryData.current.id}", false)) {
                    showScanTip()
                }
            }
            // Plant and animal show the help button like feature categories but never open a scan
            // tip.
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
            // The translation setup is posted so it runs after the finder has applied its new
            // style.
            finderView.post(PairTask(27, binding, this))
        }
    }

    companion object {
        @JvmStatic
        fun showDemoTip(cameraFragment: CameraFragment) {
            // The demo tip is shown only once; the flag is written before the views change so a
            // second call cannot show it again.
            if (!AppServices.appContext().getSharedPreferences("pref_scanner", 0).getBoolean("shown_demo_tip", false)) {
                ScannerPrefs.putBooleanPref(AppServices.appContext(), "shown_demo_tip", true)
                cameraFragment.binding!!.also {
                    it.animationView.setImageResource(2131231493)
                    it.animationView.postDelayed(CameraTask(cameraFragment, 0), 100L)
                    it.animationView.setOnClickListener(StartDemoScanClickListener(cameraFragment))
                }
            }
        }
    }
}
