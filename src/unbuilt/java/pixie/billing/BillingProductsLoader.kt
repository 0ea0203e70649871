/*
 * Merges products stored as JSON into the billing product list. It copies the current productsFlow
 * value, then parses the stored details for the subscription ID and after that the in-app ID from
 * SettingsHolder. It adds each mapped offer that indexOfProduct does not already find, and finally
 * passes the list to productsFlow.k(null, ...). Parsed details also go into detailsCache under
 * their ID.
 */
package pixie.billing

import app.core.BillingClientManager
import app.core.BillingProductMapper
import app.core.CoroutineScope
import app.core.ProductDetailsParser
import app.core.SettingsHolder

class BillingProductsLoader(
    private val billing: BillingClientManager
) {
    suspend fun CoroutineScope.invoke() {
        // Additions go to a mutable copy rather than to the flow's current list.
        val billingProducts = billing.productsFlow.value.toMutableList()
        val localSubProduct = SettingsHolder.getInstance().subscriptionProductId

        // Load sub product
        val subNition = BillingClientManager.storedProductJson(billing, localSubProduct)
        if (subNition != null) {
            val subProductDetails = ProductDetailsParser.parse(subNition)
            if (subProductDetails != null) {
                subProductDetails.subscriptionOfferDetails?.forEach {
                    val productNition = BillingProductMapper.fromSubscriptionOffer(it, localSubProduct)

                    // Offers that map to null or already appear in the list are skipped, so
                    // rerunning adds no duplicates.
                    if (productNition != null && BillingClientManager.indexOfProduct(billing, billingProducts, productNition) < 0) {
                        billingProducts.add(productNition)
                    }
                }
                val map = billing.detailsCache
                // An existing cache entry is kept; details are cached even when there were no
                // offers.
                if (map.get(localSubProduct) == null) {
                    map.put(localSubProduct, subProductDetails)
                }
            }
        }

        // Load inApp product
        val localInAppProduct = SettingsHolder.getInstance().inAppProductId
        val inAppNition = BillingClientManager.storedProductJson(billing, localInAppProduct)
        if (inAppNition != null) {
            val inAppProductDetails = ProductDetailsParser.parse(inAppNition)
            // Details are cached here even without a one-time offer.
            inAppProductDetails?.let { details ->
                details.oneTimePurchaseOfferDetails?.let { offer ->
                    val inAppProductNition =
                        BillingProductMapper.fromOneTimeOffer(offer, localInAppProduct)

                    if (inAppProductNition != null && BillingClientManager.indexOfProduct(
                            billing,
                            billingProducts,
                            inAppProductNition
                        ) < 0
                    ) billingProducts.add(inAppProductNition)
                }
                val map = billing.detailsCache

                if (map.get(localInAppProduct) == null) {
                    map.put(localInAppProduct, details)
                }
            }

        }

        // Set products
        val _products = billing.productsFlow
        _products.k(null, billingProducts)
    }
}
