package app.scheduling

import app.core.Analytics2
import app.core.BillingReporter
import app.core.Supplier
import qr.barcode.scanner.billing.AppBillingReporter

/**
 * Reports one billing event, then runs the optional callbacks; no error from the report or either
 * callback escapes invoke.
 */
class CleanupCallLambda(
    private val target: BillingReporter,
    private val name: String,
    private val params: Map<String, Any?>,
    private val onSuccess: Supplier<*>?,
    private val onFinally: Supplier<*>?,
) {
    suspend operator fun invoke() {
        try {
            (target as AppBillingReporter).reportBillingKeyEvent(name, params)
            onSuccess?.let { callback ->
                // Prevent callback errors from propagating
                runCatching { callback.invoke() }
                    .onFailure { Analytics2.scope.report(it) }
            }
        } catch (throwable: Throwable) {
            Analytics2.scope.report(throwable)
        } finally {
            // Runs whether the report succeeded or failed.
            onFinally?.let { callback ->
                // Prevent callback errors from propagating
                runCatching { callback.invoke() }
                    .onFailure { Analytics2.scope.report(it) }
            }
        }
    }
}
