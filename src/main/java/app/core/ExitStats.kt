/*
 * Each call logs one exit_ad_show event; no count is kept here.
 */
package app.core

/**
 * Counts the exit dialog's ad shows (an analytics event per show).
 */
object ExitStats {
    @JvmStatic
    fun record() {
        Analytics3.logEvent("exit_ad_show")
    }
}
