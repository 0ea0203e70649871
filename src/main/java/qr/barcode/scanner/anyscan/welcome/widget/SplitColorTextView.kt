/*
 * Renders a string in two colors: everything up to and including a chosen delimiter gets the
 * highlight color, and the rest gets the base color. Colors come from XML attributes read once in
 * init and can be replaced with setColors. They are applied only when setSplitText builds a new
 * SpannableString, so changing colors does not recolor text that is already set.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import qr.barcode.scanner.R

class SplitColorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    var highlightTextColor: Int = Color.BLUE
    var baseColor: Int = Color.BLACK

    init {
        // Reads the attributes by index 0 and 1, with defaults equal to the field initializers,
        // and recycles the TypedArray afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.SplitColorTextView).apply {
            highlightTextColor = getColor(0, Color.BLUE)
            baseColor = getColor(1, Color.BLACK)
            recycle()
        }
    }

    fun setColors(highlightColor: Int, baseColor: Int) {
        this.highlightTextColor = highlightColor
        this.baseColor = baseColor
    }

    fun setSplitText(text: String, delimiters: Array<String>, useIndexOf: Boolean = true) {
        val spannable = SpannableString(text)
        // With useIndexOf, each delimiter's first occurrence is used; otherwise its last. The
        // split point is the largest of these positions. Example: for "a:b-c:d" with delimiters
        // [":", "-"], first occurrences are 1 and 3, so "a:b-" is highlighted; last occurrences
        // are 5 and 3, so "a:b-c:" is highlighted.
        val lastPos = if (useIndexOf) {
            delimiters.mapNotNull { delim -> text.indexOf(delim).takeIf { it != -1 } }.maxOrNull()
        } else {
            delimiters.mapNotNull { delim -> text.lastIndexOf(delim).takeIf { it != -1 } }.maxOrNull()
        }
        // When no delimiter occurs, the whole text gets the base color.
        if (lastPos == null) {
            spannable.setSpan(ForegroundColorSpan(baseColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spannable)
            return
        }
        // Finds which delimiter produced lastPos so its length is included in the highlight; if
        // two delimiters share that position, the earlier one in the array wins.
        val delim = delimiters.find { delim -> if (useIndexOf) text.indexOf(delim) == lastPos else text.lastIndexOf(delim) == lastPos } ?: return
        spannable.setSpan(ForegroundColorSpan(highlightTextColor), 0, lastPos + delim.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(baseColor), lastPos + delim.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
    }
}
