/*
 * Runs one token-refresh round while holding the guard's mutex. timeoutMillis is the round the
 * caller expects. If lastTimestamp differs, the call only rethrows any kept pendingError or
 * returns. Otherwise it calls the provider up to twice, five seconds apart, and reports each
 * attempt to errorHandler. Success clears pendingError; a final failure stores it. Either way
 * lastTimestamp is advanced.
 */
package app.ai.functions

import app.core.ErrorUtils
import app.core.TaskScope
import app.core.TokenRefreshGuard
import kotlinx.coroutines.delay
import pixie.ai.network.AppCheckTokenException

class RetryingInvocation(
    private val config: TokenRefreshGuard,
    private val timeoutMillis: Long,
) {
    suspend fun invoke(scope: TaskScope) {
        val lock = config.mutex
        lock.lock()
        try {
            // The guard has already moved past this round: only report the failure it kept.
            if (config.lastTimestamp != timeoutMillis) {
                val error = config.pendingError
                if (error != null) {
                    throw AppCheckTokenException(error)
                }
                return
            }

            try {
                // 1 until 3 yields attempts 1 and 2, so there are at most two provider calls.
                for (attempt in 1 until 3) {
                    val start = System.nanoTime()
                    var failure: Exception? = null
                    try {
                        config.provider.invoke()
                    } catch (ex: kotlin.coroutines.cancellation.CancellationException) {
                        throw ex
                    } catch (ex: Exception) {
                        failure = ex
                    }

                    // Nanoseconds become whole milliseconds, clamped at zero, e.g. 2_500_000 ns
                    // gives 2 ms.
                    val elapsedMs = ((System.nanoTime() - start) / 1_000_000).let {
                        if (it < 0) 0L else it
                    }
                    if (failure == null) {
                        // A failing callback does not change the outcome.
                        runCatching { config.errorHandler.invoke(null, attempt, elapsedMs) }
                        config.pendingError = null
                        config.lastTimestamp++
                        return
                    }

                    val error = ErrorUtils.classify(failure)
                    runCatching { config.errorHandler.invoke(error, attempt, elapsedMs) }
                    // A non-retryable error stops after attempt 1. A retryable one waits 5 s and
                    // retries, and attempt 2 always throws.
                    if (!error.retryable || attempt == 2) {
                        throw AppCheckTokenException(error)
                    }
                    delay(5_000)
                }
            } catch (ex: AppCheckTokenException) {
                // This handler also catches the non-retryable throw, so every failed round stores
                // its error and advances lastTimestamp before rethrowing.
                config.pendingError = ex.failure
                config.lastTimestamp++
                throw ex
            }
        } finally {
            // Cancellation during the delay skips that bookkeeping, but the mutex is still
            // released here.
            lock.unlock()
        }
    }
}
