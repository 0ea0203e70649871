/*
 * Shows a captured frame as a still preview while a scan result loads, and hides it again
 * afterwards. The init block inflates a fixed layout and binds five required child views into
 * PreviewViews. Work runs on a main-thread coroutine scope that is cancelled on detach.
 * setupPreview makes the layout visible, builds a rounded copy of the bitmap, sizes the image
 * square to the finder and hands it to FinderAnimator before its next draw. finishLoading runs the
 * callback and, 500 ms later, reset hides everything and clears the bitmaps and offsets.
 */
package qr.barcode.scanner.camerax.view

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings
import app.core.PreviewViews
import app.core.Supplier
import qr.barcode.scanner.utility.createBlurBitmap

class PreviewLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, attributeSet, i) {

    @JvmField
    val binding: PreviewViews

    private val scope: CoroutineScope

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_preview, this)
        // Each lookup throws NullPointerException with the resource name, so a layout missing any
        // of these ids fails at construction.
        val previewBurImage = ViewBindings.findChildViewById<ImageView>(this, R.id.previewBurImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewBurImage))
        val previewImage = ViewBindings.findChildViewById<ImageView>(this, R.id.previewImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewImage))
        val scanningCategories = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.scanningCategories)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.scanningCategories))
        val scanningHint = ViewBindings.findChildViewById<ScanLoadingHintLayout>(this, R.id.scanningHint)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.scanningHint))
        val scanningLine = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.scanningLine)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.scanningLine))
        // The shadow view must exist but is not kept in the binding.
        ViewBindings.findChildViewById<android.view.View>(this, R.id.shadow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shadow))
        binding = PreviewViews(
            previewBurImage,
            previewImage,
            scanningCategories,
            scanningHint,
            scanningLine
        )
        // MainScope runs its coroutines on the main dispatcher under a SupervisorJob, so one
        // failed launch does not cancel the others.
        scope = MainScope()
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled scope is never recreated, so setupPreview or finishLoading after reattaching
        // to a window launch nothing.
        scope.cancel()
    }

    /**
     * The hint is fast-forwarded before the callback, and the callback runs on the main thread.
     */
    fun finishLoading(endCallback: Supplier) {
        scope.launch {
            binding.scanningHint.fastForward()
            endCallback()
            delay(500)
            reset()
        }
    }

    /**
     * Translations go back to 0 so the next setupPreview starts from the laid-out positions;
     * clearing the bitmaps drops their references.
     */
    fun reset() {
        visibility = GONE
        binding.previewImage.translationY = 0f
        binding.previewImage.setImageBitmap(null)
        binding.scanningLine.translationY = 0f
        binding.scanningLine.cancelAnimation()
        binding.scanningLine.visibility = GONE
        binding.scanningCategories.cancelAnimation()
        binding.scanningCategories.visibility = GONE
        binding.scanningHint.translationY = 0f
        binding.scanningHint.visibility = GONE
        binding.previewBurImage.setImageBitmap(null)
    }

    fun setupPreview(content: Bitmap, finderRect: Rect) {
        visibility = VISIBLE
        scope.launch {
            // Rounded-corner copy of the content, built off the main thread
            val preview = withContext(Dispatchers.Default) {
                val output = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                val rect = Rect(0, 0, content.width, content.height)
                val rectF = RectF(rect)
                // Corner radius is 5% of the shorter side, e.g. 1000x600 gives min(50, 30) = 30
                // px.
                val roundPx = min(content.width * 0.05f, content.height * 0.05f)
                // The rounded rectangle is drawn first as a mask; with SRC_IN the content is then
                // kept only where the mask is opaque, so the corners come out transparent.
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(content, rect, rect, paint)
                output
            }
            with(binding) {
                // Nothing in this class sets alpha back, so the image stays invisible unless
                // FinderAnimator changes it.
                previewImage.alpha = 0f
                // This call runs on the main thread, unlike the rounding above.
                val blurredBitmap = content.createBlurBitmap()
                previewImage.setImageBitmap(preview)
                previewBurImage.setImageBitmap(blurredBitmap)
                previewImage.requestLayout()
                val params = previewImage.layoutParams as ViewGroup.LayoutParams
                // Both sides use the finder width, so an 800x600 finder gives an 800x800 image.
                params.width = finderRect.width()
                params.height = finderRect.width()
                previewImage.layoutParams = params
                // The listener removes itself after the first pre-draw, so FinderAnimator runs
                // once per setup, after the new size has been laid out.
                OneShotPreDrawListener.add(previewImage, FinderAnimator(previewImage, this@PreviewLayout, finderRect))
            }
        }
    }
}
