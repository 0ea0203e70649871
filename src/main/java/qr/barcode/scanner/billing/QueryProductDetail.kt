/*
 * Wraps the callback-based product details query in a suspending run that returns once the
 * callback fires.
 */
package qr.barcode.scanner.billing

import app.core.BillingManager
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

internal class QueryProductDetail(
    private val manager: BillingManager,
    private val params: QueryProductDetailsParams,
) {

    suspend fun run(): Any? {
        val client = manager.getBillingClient()
        val deferred = CompletableDeferred<Any?>()
        // The result comes back as a Pair of billing result and details list, typed Any?, so
        // callers must cast it.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            deferred.complete(billingResult to productDetailsList)
        }
        return deferred.await()
    }
}
