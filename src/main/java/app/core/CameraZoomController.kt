/*
 * Binds CameraX preview, still-capture and YUV analysis use cases on the back camera to the host's
 * lifecycle, then drives zoom, torch and automatic centre focus on the bound camera. bindCamera
 * must run first: it stores the camera and use cases that applyZoom, toggleTorch and
 * autoFocusCenter read, and connects the slider, finder view and zoom-state observer to their
 * listeners. Zoom requests go from applyZoom into animateZoom, which jumps to or animates a linear
 * zoom value in [0, 1] and passes each value to a caller-supplied applier. Focus runs through the
 * companion pair: autoFocusCenter guards with centerFocusDone, and startFocusAndMetering2 meters
 * at the finder's centre, retries, and clears the flag when a run ends.
 */
package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Trace
import android.util.Size
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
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
    /**
     * Null until bindCamera has bound successfully; applyZoom and toggleTorch return false and
     * autoFocusCenter does nothing while it is null.
     */
    var camera: Camera? = null
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null
    var captureUseCase: ImageCapture? = null
    /**
     * Filled after binding from the analysis use case, not the preview: previewSize gets the
     * analysis resolution and zoomRatio receives its rotationDegrees.
     */
    var previewSize: Size? = null
    var zoomRatio = 0
    var focusing = false

    var lastZoomTime = 0L
    /**
     * Kept so that a new zoom request can cancel a running animation before it applies its own
     * value, so two animators never write zoom at once.
     */
    var zoomAnimator: ValueAnimator? = null
    /**
     * Set when a centre-focus run starts, so autoFocusCenter won't start a second one;
     * startFocusAndMetering2 clears it on every path that ends a run.
     */
    var centerFocusDone = false

    /**
     * Both are computed lazily on first access; executor must yield an ExecutorService, and
     * focusMode is compared with "center".
     */
    val executor = lazy(CameraConfigSupplier(26) as () -> Any?)
    val focusMode = lazy(CameraConfigSupplier(27) as () -> Any?)

    fun bindCamera(cameraProvider: ProcessCameraProvider) {
        // Binding and the observers below are tied to the context's lifecycle, so a context that
        // is not a LifecycleOwner raises IllegalArgumentException.
        val lifecycleOwner = context as? LifecycleOwner
            ?: throw IllegalArgumentException("Context must be LifecycleOwner")

        // Unbind all use cases
        // Unbinding must run on the main thread.
        cameraProvider.unbindAll()
        // Build Preview
        val previewBuilder = Preview.Builder().apply {

            // All three use cases prefer a 4:3 aspect ratio with automatic fallback; preview and
            // capture aim at 1920x1080.
            setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .setResolutionStrategy(ResolutionStrategy(Size(1920,1080), 1))
                    .build()
            )
        }
        preview = previewBuilder.build()
        // Without a surface provider from the PreviewView, preview frames have nowhere to go and
        // nothing is shown.
        preview!!.setSurfaceProvider(previewView.surfaceProvider)

        val captureBuilder = ImageCapture.Builder().apply {
            setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .setResolutionStrategy(ResolutionStrategy(Size(1920,1080), 3))
                    .build()
            )
            setCaptureMode(1)

        }

        captureUseCase = captureBuilder.build()
        // Analysis aims at 960x540, a quarter of the pixels of the preview target, which keeps
        // per-frame work on the executor smaller.
        val imageAnalysisBuilder = ImageAnalysis.Builder().apply {
            setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .setResolutionStrategy(ResolutionStrategy(Size(960,540), 3))
                    .build()
            )
            // With this strategy, once the frame queue is full the camera stops delivering frames
            // until the analyzer closes one, so a frame the analyzer never closes stalls analysis.
            setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
            setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)

        }
        val analysisUseCase = imageAnalysisBuilder.build()
        val analysisExecutor = executor.value as ExecutorService
        // The same processor analyses frames and, further down, receives the finder view's scale
        // gestures.
        val analyzer = ImageFrameProcessor(this)
        analysisUseCase.setAnalyzer(analysisExecutor, analyzer)
        imageAnalysis = analysisUseCase

        // Observe the host lifecycle
        lifecycleOwner.lifecycle.addObserver(LifecycleWatcher(this, 1))

        // Bind to lifecycle
        val useCases = arrayOf<UseCase?>(preview, captureUseCase, imageAnalysis)
        // Binding fails in concurrent camera mode, which rejects single-camera binding until
        // unbindAll is called.
        val boundCamera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                *useCases
            )
        // Resolution info is only available once the use cases are bound, so it is read after
        // bindToLifecycle.
        preview?.let { use-> use.resolutionInfo?.apply {
            Objects.toString(resolution)
        }}
        captureUseCase?.let { use-> use.resolutionInfo?.apply {
            Objects.toString(resolution)
        }}
        imageAnalysis?.let { use-> use.resolutionInfo?.apply {
            previewSize = resolution
            zoomRatio = rotationDegrees
            Objects.toString(previewSize)
        }}

        // The slider and the zoom-state observer both use ZoomScaleListener, created with kinds 0
        // and 1.
        zoomSlider.setOnZoomChangeListener(ZoomScaleListener(this, 0))
        finderView.setOnScaleListener(analyzer)
        val zoomObserver = ZoomScaleListener(this, 1)
        // Observing with the lifecycle owner removes this observer automatically when the host is
        // destroyed.
        boundCamera.cameraInfo.zoomState
            .observe(lifecycleOwner, Observer { zoomObserver.invoke(it) })
        // Assigned last, so the other methods keep seeing the earlier or null camera until binding
        // has succeeded.
        camera = boundCamera

    }

    /**
     * Returns false if no camera is bound or its zoom state has no value yet. immediate is always
     * true here, so the zoom jumps at once; the slider is moved only when the request did not come
     * from it.
     */
    fun applyZoom(ratio: Float, fromSlide: Boolean): Boolean {
        camera?.let { cam ->
            val zoomState =
                cam.cameraInfo.zoomState.value ?: return false
            val currentRatio = zoomState.linearZoom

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
     * The returned value is true unless the current torch state equals 1, and a null state also
     * counts as true. When off is true the torch is switched off but that computed value is still
     * returned.
     */
    fun toggleTorch(off: Boolean): Boolean {
        val cam = camera ?: return false

        val control = cam.cameraControl
        val torchState = cam.cameraInfo.torchState.value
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
        // Example: from 0.2 to 1.3 the target is clamped to 1.0, giving diff 0.8.
        val cappedTarget = toRatio.coerceIn(0f, 1f)
        val diff = abs((cappedTarget - fromRatio).toDouble()).toFloat()

        // Jump directly when forced or when the change is small
        if (immediate || diff < 0.05f) {
            zoomAnimator?.cancel()
            applyToCamera.invoke(cappedTarget)
            // Posting defers the completion callback until after this call returns, on the finder
            // view's thread.
            finderView.post { onComplete.invoke() }
            return
        }

        zoomAnimator?.cancel()
        // Duration scales at 500 ms per full zoom range: 0.2→0.8 gives 300 ms, while 0.2→0.3 gives
        // 50 ms, which is raised to the 100 ms minimum.
        val durationMs = (diff * 500).toLong().coerceAtLeast(100L)

        val animator = ValueAnimator.ofFloat(fromRatio, cappedTarget).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyToCamera.invoke(it.animatedValue as Float) }
            addListener(ZoomAnimatorListener(0, this@CameraZoomController, onComplete))
        }

        animator.start()
        zoomAnimator = animator
    }
    companion object{
        @JvmStatic
        fun autoFocusCenter(me: CameraZoomController) {

            val ra = FocusCallback(0)
            // Runs only in "center" mode and while no earlier run is still pending. If no camera
            // is bound, the flag stays set and later calls do nothing.
            if (me.focusMode.value == "center" && !me.centerFocusDone) {

                me.centerFocusDone = true
                // Shared across retries so that the attempt count survives each rescheduled call.
                val attempted = Ref.IntRef()
                me.camera?.run {
                    startFocusAndMetering2(me, this, attempted, ra)
                }

            }

        }
        @JvmStatic
        fun startFocusAndMetering2(
            me: CameraZoomController,
            cam: Camera,
            attempted: Ref.IntRef,
            ras: FocusCallback
        ) {
            val rect = me.finderView
            val prv = me.previewView
            // A preview not yet laid out has zero size, and normalising by it would divide by
            // zero, so metering stays null.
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

                    // Example: preview at screen (0, 200), finder at (100, 400) with rect centre
                    // (200, 150) gives fx=300, fy=550, so px=300, py=350; a 1080x1440 preview
                    // normalises this to about (0.28, 0.24).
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
                // Metering area size as a fraction of the preview, centered on the normalised
                // point.
                SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(normalized.x, normalized.y, 0.15f)

            }
            // This path clears the flag without invoking the callback.
            if (metering == null) {
                me.centerFocusDone = false;
                return
            } else {
                val fu = cam.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(metering).build())
                // The listener runs on the main thread only after the future has completed, so
                // get() returns without blocking.
                fu.addListener(
                    {
                        // Up to five retries 300 ms apart after the first check, about 1.5 s in
                        // total, before reporting failure; every ending path calls back once.
                        try {
                            if (fu.get().isFocusSuccessful) {
                                ras(true)
                                me.centerFocusDone = false
                            } else if (attempted.element < 5) {
                                attempted.element++
                                me.finderView.postDelayed({ startFocusAndMetering2(me, cam, attempted, ras) }, 300L)
                            } else {
                                ras(false)
                                me.centerFocusDone = false
                            }
                        } catch (e: Exception) {
                            // get() throws if the action failed or was cancelled, for example when
                            // a newer focus action replaced it; this counts as a failed focus.
                            ras(false)
                            me.centerFocusDone = false
                        }
                    },
                    ContextCompat.getMainExecutor(me.previewView.context)
                )
            }
        }

    }

}
