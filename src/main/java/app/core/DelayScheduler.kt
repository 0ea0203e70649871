package app.core

/**
 * Two suspending operations, each taking a time value.
 */
internal interface DelayScheduler {
    /**
     * Both operations suspend and each takes a Long time value.
     */
    suspend fun awaitDelay(timeout: Long): Any?

    suspend fun awaitTimeout(delay: Long): Any?
}
