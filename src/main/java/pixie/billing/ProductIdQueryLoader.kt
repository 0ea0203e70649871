/*
 * Asks the billing provider to query the subscription product ID and then the in-app ID from
 * SettingsHolder, both with the tag "setup".
 */
package pixie.billing

import app.core.BillingProvider
import app.core.SettingsHolder
import kotlinx.coroutines.CoroutineScope

class ProductIdQueryLoader(private val billing: BillingProvider) {
    suspend fun CoroutineScope.invoke() {

        // Query sub product ID
        billing.queryProduct(SettingsHolder.getInstance().subscriptionProductId, "setup")

        // Query inApp product ID
        billing.queryProduct(SettingsHolder.getInstance().inAppProductId, "setup")
    }
}
