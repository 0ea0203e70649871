/*
 * Base fragment that asks its subclass to reload history whenever it resumes. onResume calls
 * reloadHistory(true), and this does nothing unless a subclass overrides it.
 */
package app.core

/**
 * Base of the history tab of the main screen: a tab page that can reload its lists from storage.
 * The lists are reloaded each time the tab resumes.
 */
abstract class HistoryListFragmentBase : BackAwareFragment() {

    /** True reloads the lists from storage. */
    open fun reloadHistory(state: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the fragment is already resumed when the subclass reloads.
        reloadHistory(true)
    }
}
