/*
 * Extension helpers for views: visibility switches, cutting text, dp-to-pixel conversion, and
 * adding a child view built by reflection. E.g. "abcdef".truncate(4) gives "abcd...", and a text
 * of exactly max characters is returned unchanged.
 */
package app.core

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

// Small view helpers used by the auto-layout components.

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Cuts the text to at most max characters, marking a cut with "...".
 */
fun String.truncate(max: Int): String = if (length <= max) this else take(max) + "..."

/** Density-independent pixels to pixels, rounded. */
val Float.dp: Int
    get() = Dp.toPx(this)

val Int.dp: Int
    get() = Dp.toPx(this.toFloat())

object Dp {
    // Math.round on a float rounds half up; e.g. 3 dp at density 2.75 is 8.25, which gives 8 px.
    @JvmStatic
    fun toPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}

/**
 * Builds a view of the given class with this group's context (themed by style when it is not 0),
 * appends it and lets init fill it.
 */
fun <T : View> ViewGroup.addInflatedView(viewClass: Class<T>, style: Int, init: (T) -> Unit): T {
    // A non-zero style wraps the context, so the new view's constructor sees that theme.
    val themed = if (style != 0) androidx.appcompat.view.ContextThemeWrapper(context, style) else context
    // viewClass must have a public constructor that takes one Context; otherwise the reflective
    // call throws.
    val view = viewClass.getConstructor(android.content.Context::class.java).newInstance(themed)
    // The view is added before init runs, so init sees it attached to this group, with layout
    // params already assigned.
    addView(view)
    init(view)
    return view
}
