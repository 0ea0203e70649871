/*
 * Page-entry animation helper; animate fades a view from transparent to opaque.
 */
package app.core

import android.view.View

/** Effects for a freshly laid out page. */
object LayoutEffects {
    /** Fades the view in. */
    fun animate(view: View) {
        // Alpha is reset to 0 first, so the fade always starts from fully transparent, even if the
        // view was already visible.
        view.alpha = 0f
        // Runs over 300 ms, with the view's default interpolator.
        view.animate().alpha(1f).setDuration(300L).start()
    }
}
