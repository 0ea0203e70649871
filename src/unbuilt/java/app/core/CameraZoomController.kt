package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Trace
import android.util.Size
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.view.PreviewView
import java.util.Objects
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.widgets.ZoomSliderController

class CameraZoomController(
    val context: Context,
    val previewView: PreviewView,
    val finderView: CameraFinderView,
    val zoomSlider: ZoomSliderController,
    val frameAnalyzer: FrameAnalyzer
) {
    var camera: BoundCamera? = null
    var preview: androidx.camera.core.c? = null
    var imageAnalysis: FrameAnalysisUseCase? = null
    var captureUseCase: CaptureUseCase? = null
    var previewSize: Size? = null
    var zoomRatio = 0
    var focusing = false

    var lastZoomTime = 0L
    var zoomAnimator: ValueAnimator? = null
    var centerFocusDone = false

    val executor = kotlin.a_2.b(ConfigSupplier(26))
    val focusMode = kotlin.a_2.b(ConfigSupplier(27))

    /**
     * Needs a context that is a LifecycleHost, otherwise throws IllegalArgumentException. Unbinds
     * everything, builds preview, capture and analysis use cases, then binds them to the back
     * camera.
     */
    fun bindCamera(cameraProvider: CameraBinder) {
        val lifecycleOwner = context as? LifecycleHost
            ?: throw IllegalArgumentException("Context must be LifecycleOwner")

        // Unbind all use cases
        Trace.beginSection(TraceUtils.sectionName("CX:unbindAll"))
        try {
            // Unbinding must run on the main thread; the trace section is closed in finally even
            // if this check throws.
            ThreadChecks.ensureMainThread()
            CameraBinder.setOperatingMode(cameraProvider, 0)
            cameraProvider.repository.unbindAll()
        } finally {
            Trace.endSection()
        }
        // Build Preview
        val previewBuilder = UseCaseBuilder(2).apply {

            config.insertOption(
                ImageOutputOptions.RESOLUTION_SELECTOR,
                ResolutionSelection(
                    AspectRatioRule.DEFAULT,
                    ResolutionRule( Size(1920,1080), 1)
                )
            )
        }
        preview = previewBuilder.buildPreview()
        preview!!.G(previewView.surfaceProvider)

        val captureBuilder = UseCaseBuilder(1).apply {
            config.insertOption(
                ImageOutputOptions.RESOLUTION_SELECTOR,
                ResolutionSelection(
                    AspectRatioRule.DEFAULT,
                  ResolutionRule(Size(1920,1080), 3)
                )
            )
            config.insertOption(CaptureOptions.CAPTURE_MODE, 1)

        }

        captureUseCase = captureBuilder.buildCapture()
        // Analysis asks for 960x540 rather than the 1920x1080 of preview and capture, keeping
        // per-frame work smaller.
        val imageAnalysisBuilder = UseCaseBuilder(0).apply {
            config.insertOption(
                ImageOutputOptions.RESOLUTION_SELECTOR,
                ResolutionSelection(
                    AspectRatioRule.DEFAULT,
                    ResolutionRule(Size(960,540), 3)
                )
            )
            config.insertOption(AnalysisConfig.BACKPRESSURE, 1)
            config.insertOption(AnalysisConfig.OUTPUT_FORMAT, 0)

        }
        val analysis = AnalysisConfig(ConfigSnapshot.from(imageAnalysisBuilder.config))
        ImageOutputOptions.validate(analysis)
        val analysisUseCase = FrameAnalysisUseCase(analysis)
        val analysisExecutor = executor.value as ExecutorService
        val analyzer = CameraEventHandler(this)
        // The analyzer and executor are set under the dispatcher lock inside the use case lock;
        // the use case is activated only when no analyzer was set before.
        synchronized(analysisUseCase.analysisLock) {
            val dispatcher = analysisUseCase.dispatcher
            val adapter = AnalyzerAdapter(analyzer, 9)
            synchronized(dispatcher.lock) {
                dispatcher.analyzer = adapter
                dispatcher.executor = analysisExecutor
            }
            if (analysisUseCase.currentAnalyzer == null) {
                analysisUseCase.activate()
            }
            analysisUseCase.currentAnalyzer = analyzer
        }
        imageAnalysis = analysisUseCase

        // Observe the host lifecycle
        lifecycleOwner.lifecycle().addObserver(LifecycleWatcher(this, 1))

        // Bind to lifecycle
        val useCases = arrayOf<androidx.camera.core.f?>(preview, captureUseCase, imageAnalysis)
        Trace.beginSection(TraceUtils.sectionName("CX:bindToLifecycle"))
        val boundCamera = try {
            val cameraX = cameraProvider.cameraX
            val mode = if (cameraX == null) {
                0
            } else {
                val factory = cameraX.f
                    ?: throw IllegalStateException("CameraX not initialized yet.")
                factory.coordinator.operatingMode
            }
            // Mode 2 means concurrent camera mode, which rejects single-camera binding until
            // unbindAll is called.
            if (mode == 2) {
                throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
            }
            CameraBinder.setOperatingMode(cameraProvider, 1)
            cameraProvider.bindUseCases(
                lifecycleOwner,
                CameraChoice.DEFAULT_BACK_CAMERA,
                null,
                emptyList(),
                *useCases
            )
        } finally {
            Trace.endSection()
        }
        preview?.let { use-> use.j()?.apply {
            Objects.toString((details as ResolutionDetails).resolution)
        }}
        captureUseCase?.let { use-> use.j()?.apply {
            Objects.toString((details as ResolutionDetails).resolution)
        }}
        // Only the analysis resolution is kept; previewSize and zoomRatio take the analysis output
        // size and rotation degrees.
        imageAnalysis?.let { use-> use.j()?.apply {
            val info = details as ResolutionDetails
            previewSize = info.resolution
            zoomRatio = info.rotationDegrees
            Objects.toString(previewSize)
        }}

        zoomSlider.setOnZoomChangeListener(ZoomListener(this, 0))
        finderView.setOnScaleListener(CameraEventHandler(this))
        boundCamera.camera.cameraInfo.stateSource.zoomState()
            .observe(lifecycleOwner, InvokableExecuteTask(ZoomListener(this, 1)))
        // Stored last, so applyZoom and toggleTorch return false until binding has finished.
        camera = boundCamera

    }

    /**
     * Returns false when no camera is bound or its zoom state has no value yet. The slider is
     * moved only when the change did not come from it, avoiding a feedback loop.
     */
    fun applyZoom(ratio: Float, fromSlide: Boolean): Boolean {
        camera?.let { cam ->
            val zoomState =
                cam.camera.cameraInfo.stateSource.zoomState().current() as ZoomInfo? ?: return false
            val currentRatio = zoomState.linearZoom()

            if (!fromSlide) {
                zoomSlider.setLinearRatio(ratio)
            }

            animateZoom(currentRatio, ratio, true,
                ZoomApplier(cam, 1), ZoomDoneAction(this, 1))
            return true
        }
        return false
    }

    /**
     * Returns the torch state opposite to the current one, where 1 counts as on. With off set, the
     * torch is switched off but that opposite value is still returned.
     */
    fun toggleTorch(off: Boolean): Boolean {
        val cam = (camera ?: return false).camera

        val control = cam.cameraControl
        val torchState = cam.cameraInfo.stateSource.torchState().current() as Int?
        val newTorchState = torchState != 1

        if (!off) {
            control.enableTorch(newTorchState)
        } else {
            control.enableTorch(false)
        }
        return newTorchState
    }
    fun animateZoom(
        fromRatio: Float,
        toRatio: Float,
        immediate: Boolean,
        applyToCamera: Invokable,
        onComplete: Supplier
    ) {
        // Linear zoom is clamped to 0..1 before the step size is measured.
        val cappedTarget = MathUtils2.clamp(toRatio, 0f, 1f)
        val diff = abs((cappedTarget - fromRatio).toDouble()).toFloat()

        // Jump directly when forced or when the change is small
        if (immediate || diff < 0.05f) {
            zoomAnimator?.cancel()
            applyToCamera.invoke(cappedTarget)
            finderView.post(PostedTask(7, onComplete))
            return
        }

        zoomAnimator?.cancel()
        // Duration scales with distance, 500 ms for the full range and at least 100 ms; a 0.1
        // change gives 50, raised to 100.
        val durationMs = (diff * 500).toLong().coerceAtLeast(100L)

        val animator = ValueAnimator.ofFloat(fromRatio, cappedTarget).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AnimatorUpdateHandler(applyToCamera, 2))
            addListener(ZoomAnimatorListener(0, this@CameraZoomController, onComplete))
        }

        animator.start()
        zoomAnimator = animator
    }
    companion object{
        @JvmStatic
        fun autoFocusCenter(me: CameraZoomController) {

            val ra = FocusCallback(0)
            // Runs at most once while centerFocusDone is set; the flag is set before the attempt
            // and cleared again if no metering point can be built.
            if (me.focusMode.value == "center" && !me.centerFocusDone) {

                me.centerFocusDone = true
                val attempted = Ref.IntRef()
                me.camera?.run {
                    startFocusAndMetering2(me, this, attempted, ra)
                }

            }

        }
        @JvmStatic
        fun startFocusAndMetering2(
            me: CameraZoomController,
            cam: CameraHandle,
            attempted: Ref.IntRef,
            ras: FocusCallback
        ) {
            val rect = me.finderView
            val prv = me.previewView
            // A preview with zero width or height cannot be normalised against, so no metering
            // happens then.
            val many = prv.width != 0 && prv.height != 0
            val metering = if (!many) null else {
                // 1️⃣  get finder rect
                val finderRect = rect.finderRect
                val haveFinder = finderRect.width() != 0 && finderRect.height() != 0

                // 2️⃣  map finder → preview
                val (px, py) = if (haveFinder) {
                    val previewLoc = IntArray(2)
                    val finderLoc = IntArray(2)
                    prv.getLocationOnScreen(previewLoc)
                    rect.getLocationOnScreen(finderLoc)

                    // Finder center is taken in screen coordinates and then made relative to the
                    // preview's top-left, since the two views may sit at different offsets.
                    val fx = finderLoc[0] + finderRect.centerX()
                    val fy = finderLoc[1] + finderRect.centerY()
                    (fx - previewLoc[0]).toFloat() to
                            (fy - previewLoc[1]).toFloat()
                } else {
                    // fallback → preview center
                    prv.width / 2f to prv.height / 2f
                }

                // 3️⃣  normalised point
                val normalized = PointF(
                    px / prv.width.toFloat(),
                    py / prv.height.toFloat()
                )

                // 4️⃣  metering point
                FocusPoint().apply {
                    x = normalized.x
                    y = normalized.y
                    // Metering area size as a fraction of the preview, centered on the normalised
                    // point.
                    size = 0.15f
                    aspectRatio = null
                }

            }
            if (metering == null) {
                me.centerFocusDone = false;
                return
            } else {
                val fu = cam.cameraControl.startFocusAndMetering(FocusAction(FocusAction(metering)))
                // The result listener runs on the main executor of the preview's context.
                fu.addListener(
                    MultiTaskRunner(
                        fu,attempted,ras,me,cam,1),
                    ContextExecutors.mainExecutor(me.previewView.context)
                )
            }
        }

    }

}
