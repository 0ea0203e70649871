/*
 * Subclasses override only the hooks they need; by default the tab hooks do nothing and
 * onBackPressed declines the press.
 */
package app.core

import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tab pages: told when its tab is shown or hidden, and offered a back
 * press before the main screen handles it.
 */
abstract class BackAwareFragment : Fragment() {
    /** When false, the page is not asked about back presses. */
    @JvmField
    var backEnabled = true

    /** The page is the one the user sees: added, resumed and not hidden. */
    fun isActiveScreen(): Boolean = isAdded && isResumed && !isHidden

    /** Returns true when the page used the back press. */
    open fun onBackPressed(): Boolean = false

    open fun onTabShown() {}

    open fun onTabHidden() {}
}
