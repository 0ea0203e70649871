/*
 * Sends one deep_learn_cnt analytics event, with the caller's number as its count parameter;
 * nothing is stored here.
 */
package app.core

/** Counts the "learn more" answers a user got: each one is reported with the count before it. */
object DeepLearnStats {
    fun track(count: Int) {
        Analytics3.logEvent("deep_learn_cnt", mapOf("count" to count))
    }
}
