/*
 * Shows a category picture chosen from a category key, inflating its own layout and keeping the
 * image in a binding. setCategory makes the view fully visible, loads the matching drawable or a
 * fallback, and posts the end callback.
 */
package qr.barcode.scanner.widgets

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.CategoryImageBinding
import app.core.EndCallbackRunnable
import androidx.viewbinding.ViewBindings
import app.core.imageResId
import qr.barcode.scanner.data.category.CategoryData

internal class CategoryImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: CategoryImageBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_category_image, this, false)
        addView(view)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, pixie.remote.push.R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pixie.remote.push.R.id.image))
        view as FrameLayout
        binding = CategoryImageBinding(imageView, 2)
    }

    /**
     * A null category changes nothing, so the view keeps its previous image and visibility.
     */
    fun setCategory(data: CategoryData?, rect: Rect, onEnd: () -> Unit = { }) {
        if (data != null) {
            // Any failure here is swallowed, and then onEnd is not posted.
            runCatching {
                // Cancels any running property animation first, so it cannot keep changing alpha
                // after alpha is reset.
                animate().cancel()
                alpha = 1f // 完全不透明
                visibility = VISIBLE
                val categoryName = "src_category_${data.key}"
                // 找不到对应资源时使用默认图片
                val drawableId = if (categoryName.imageResId == 0) 2131231797 else categoryName.imageResId
                binding.imageView.setImageResource(drawableId)
                post(EndCallbackRunnable(this, onEnd))
            }
        }
    }
}
