/*
 * Builds a styled TextView at construction and wraps it in a PopupWindow; showing and anchoring
 * the window are left to the caller through popupWindow. Setting detail rewrites the shown text
 * from the original tip text, so repeated sets replace each other rather than piling up.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Small dark bubble with a tip text, shown under the view that was tapped; a tap outside closes
 * it. detail, when set, is shown as a second paragraph.
 */
class TipPopup(val activity: AppCompatActivity, private val text: String) {
    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        val pad = 12.dp
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            cornerRadius = 8f.dp.toFloat()
            setColor(0xE6222222.toInt())
        }
        // The qualifier is needed because, inside apply, a bare `text` would be the TextView's own
        // text property.
        this.text = this@TipPopup.text
    }

    var detail: String = ""
        set(value) {
            field = value
            // A blank detail (empty or whitespace only) restores the plain tip. Detail "x" gives
            // the tip text, a blank line, then "x".
            textView.text = if (value.isBlank()) text else text + "\n\n" + value
        }

    /**
     * The true fourth argument makes the window focusable, which, together with
     * isOutsideTouchable, lets a tap outside dismiss it.
     */
    val popupWindow = PopupWindow(
        textView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    ).apply {
        isOutsideTouchable = true
    }
}
