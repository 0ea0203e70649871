package qr.barcode.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The rate dialog's row of five stars; its progress is the number of stars chosen (0 to 5).
 */
class RatingBarSvg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RatingBar(context, attrs) {
    init {
        numStars = 5
        stepSize = 1f
    }
}
