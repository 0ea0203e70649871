package pixie.billing

import app.core.BillingClientManager
import app.core.CoroutineScope
import app.core.SettingsHolder

/**
 * Starts a details query for the subscription ID and then the in-app ID, both tagged "setup".
 */
class ProductIdQueryLoader(private val billing: BillingClientManager) {
    suspend fun CoroutineScope.invoke() {

        // Query sub product ID
        billing.queryProductDetails(SettingsHolder.getInstance().subscriptionProductId, "setup")

        // Query inApp product ID
        billing.queryProductDetails(SettingsHolder.getInstance().inAppProductId, "setup")
    }
}
