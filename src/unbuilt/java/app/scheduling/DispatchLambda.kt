/*
 * Acknowledges a purchase request through the repository's manager, doing nothing when no manager
 * is set.
 */
package app.scheduling

import app.core.BillingRepository
import app.core.PurchaseRequest

class DispatchLambda(
    private val holder: BillingRepository,
    private val request: PurchaseRequest,
) {
    suspend operator fun invoke() {
        holder.manager?.acknowledgePurchase(request)
    }
}
