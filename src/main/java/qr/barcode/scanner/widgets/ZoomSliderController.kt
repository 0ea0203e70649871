package qr.barcode.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import app.core.Invokable
import app.core.SpeedBadgeDrawable
import app.core.ZoomSeekBarListener
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The camera's zoom slider: a seek bar over linear zoom 0..1 (progress 0..100) whose thumb shows
 * the zoom ratio. User drags go to [onZoomChanged]; [setLinearRatio] moves it without echoing.
 */
class ZoomSliderController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    val slider: SeekBar = SeekBar(context)
    @JvmField
    var suppressZoomCallback = false
    @JvmField
    var onZoomChanged: Invokable? = null

    init {
        slider.max = 100
        slider.thumb = SpeedBadgeDrawable()
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        slider.setOnSeekBarChangeListener(ZoomSeekBarListener(this, Ref.FloatRef()))
    }

    fun setOnZoomChangeListener(listener: Invokable) {
        onZoomChanged = listener
    }

    fun setLinearRatio(ratio: Float) {
        suppressZoomCallback = true
        slider.progress = (ratio.coerceIn(0f, 1f) * 100f).roundToInt()
        suppressZoomCallback = false
    }
}
