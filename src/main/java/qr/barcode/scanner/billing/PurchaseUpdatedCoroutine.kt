/*
 * Gets the billing manager from the provider and suspends while it acknowledges the given
 * purchase, once per run.
 */
package qr.barcode.scanner.billing

import app.core.BillingProvider
import com.android.billingclient.api.Purchase

internal class PurchaseUpdatedCoroutine(
    private val provider: BillingProvider,
    private val purchase: Purchase,
) {

    suspend fun run() {
        val billingManager = provider.billingManager
        billingManager.acknowledgePurchase(purchase)
    }
}
