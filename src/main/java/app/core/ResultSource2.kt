/*
 * A suspending result lookup by optional line and integer id, plus a readiness check.
 */
package app.core

interface ResultSource2 {
    suspend fun fetchResult(line: String?, oid: Int): Any?
    fun isReady(): Boolean
}
