/*
 * Stand-alone helpers for Android views: they create themed views by reflection, pad views for
 * system bars, turn off clipping down a view tree, search a tree for a view type, format floats
 * compactly, strike through parenthesized text and attach debounced click listeners. They share no
 * state, and any of them can be called in any order.
 */
package app.core

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import kotlin.math.abs

object ViewUtils {
    /**
     * The class needs a public constructor taking only a `Context`. The id is passed as the theme
     * of the wrapper, and the callback runs before the view is added to the group, so setup
     * happens before attachment.
     */
    fun addInflatedView(group: ViewGroup, view: Class<*>, layoutId: Int, jj: Invokable): View =
        (view.getConstructor(Context::class.java).newInstance(ContextThemeWrapper(group.context, layoutId)) as View)
            .also { jj.invoke(it) }
            .also { group.addView(it) }

    /**
     * Pads the view by the system bars (status bar at the top, navigation bar at the bottom) as
     * the window reports them, so its content stays clear of both in edge-to-edge mode.
     */
    @JvmStatic
    fun applyInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Requests a pass right away, so a view that is already attached gets padded without
        // waiting for the next inset change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Recurses through every nested group, so the whole subtree can draw outside its bounds and
     * padding.
     */
    fun disableClipping(group: ViewGroup) {
        group.clipChildren = false
        group.clipToPadding = false

        for (i in 0 until group.childCount) {
            val childAt = group.getChildAt(i)
            if (childAt is ViewGroup) {
                childAt.clipChildren = false
                childAt.clipToPadding = false

                disableClipping(childAt)
            }
        }
    }

    /**
     * Depth-first, pre-order search that checks the view itself first and returns the first match;
     * a null view returns null because `isInstance` is false for null.
     */
    fun findChildOfType(view: View?, clazz: Class<*>): Any? {
        if (clazz.isInstance(view)) {
            return view
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                val child = findChildOfType(childAt, clazz)
                if (child != null) {
                    return child
                }
            }
        }
        return null
    }

    fun formatTrimmedFloat(f: Float): String {
        // Near-whole values print without decimals, for example 3.00004 gives "3". Other values
        // print with two decimals, and trailing zeros and a bare point are stripped: 2.5 becomes
        // "2.50", then "2.5", and 2.999 becomes "3.00", then "3".
        return if (abs((f - kotlin.math.round(f))) < 0.0001f) {
            String.format("%.0f", f)
        } else {
            String.format("%.2f", f).trimEnd('0').trimEnd('.')
        }

    }

    @JvmStatic
    fun getScreenLocation(view: View): Pair<Int, Int> {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return Pair(location[0], location[1])
    }

    fun strikeParentheticals(view: TextView, s: String) {
        val string = SpannableString(s)
        // Non-greedy, so each ASCII or full-width bracket pair is matched separately. The brackets
        // themselves are struck too: "a (b) c" strikes positions 2 to 4, with the end index
        // exclusive at 5.
        val matchResults = Regex("\\((.*?)\\)|（(.*?)）").findAll(s)
        for (matchResult in matchResults) {
            string.setSpan(
                StrikethroughSpan(),
                matchResult.range.first,
                matchResult.range.last + 1, 33
            )
        }
        view.setText(string)
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, jj: Invokable) {
        // Each call creates its own `LongRef`, so every view keeps separate debounce state for its
        // 1000 interval.
        view.setOnClickListener(
            DebouncedClickListener(
                Ref.LongRef(),
                1000,
                jj
            )
        )
    }
}
