/*
 * Declares a cancellable, closable job that exposes a byte source, reports its close cause and
 * suspends in awaitContent until content is available.
 */
package app.core

interface ChildJob {

    fun getCloseCause(): Throwable?

    fun getBuffer(): kotlinx.io.Source

    suspend fun awaitContent(count: Int): Any?

    fun cancel(cause: Throwable?)

    fun isClosed(): Boolean

    companion object {
        @JvmField
        val DEFAULTS: ChildJob.Companion = this
    }
}
