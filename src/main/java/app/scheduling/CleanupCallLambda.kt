/*
 * Reports one billing key event to a BillingCallback, then runs the optional success and finally
 * callbacks, recording failures through Analytics2 instead of letting them escape the call.
 */
package app.scheduling

import app.core.Analytics2
import kotlinx.coroutines.CoroutineScope
import app.core.BillingCallback

class CleanupCallLambda(
    private val target: BillingCallback,
    private val name: String,
    private val params: Map<String, Any?>,
    private val onSuccess: (() -> Any?)?,
    private val onFinally: (() -> Any?)?,
) {
    /** The report as a coroutine body, for launching from Java. */
    val block: suspend CoroutineScope.() -> Unit = { invoke() }

    /**
     * Suspends until the report returns; onSuccess runs only if the report returns normally, and
     * onFinally runs after either outcome.
     */
    suspend operator fun invoke() {
        try {
            target.reportBillingKeyEvent(name, params)
            onSuccess?.let { callback ->
                // Prevent callback errors from propagating
                runCatching { callback.invoke() }
                    .onFailure { Analytics2.recordException(it) }
            }
        } catch (throwable: Throwable) {
            // A failed report is recorded and swallowed, so onSuccess is skipped but the caller
            // sees no exception.
            Analytics2.recordException(throwable)
        } finally {
            onFinally?.let { callback ->
                // Prevent callback errors from propagating
                runCatching { callback.invoke() }
                    .onFailure { Analytics2.recordException(it) }
            }
        }
    }
}
