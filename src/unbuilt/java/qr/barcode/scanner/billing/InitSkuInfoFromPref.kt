/*
 * Restores cached product details for the subscription and the one-time product from preferences
 * into the provider's skuInfo and productDetailsMap, without overwriting entries already present.
 * The provider parses each cached string; subscription offers are mapped one per base plan id, and
 * the one-time offer is mapped under its product id. A missing preference, a string that fails to
 * parse or a null mapper result is skipped silently, so both maps can stay partly empty.
 */
package qr.barcode.scanner.billing

import com.android.billingclient.api.ProductDetails
import io.PrefUtils
import io.SkuIds
import io.SkuMapper

internal class InitSkuInfoFromPref(
    private val provider: BillingProvider,
) {

    suspend fun run() {
        val subSkuId = SkuIds.get().subscription
        val subPrefKey = provider.getPrefKey(subSkuId)
        val subPrefValue = PrefUtils.getString(provider.context, subPrefKey, null)
        if (subPrefValue != null) {
            val details: ProductDetails? = provider.parseProductDetails(subPrefValue)
            if (details != null) {
                val iterator = details.subscriptionOfferDetails?.iterator()
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val offer = iterator.next()
                        val basePlanId = offer.basePlanId
                        // Entries are keyed by base plan id, so with plans A and B cached and A
                        // already loaded, only B is mapped.
                        if (provider.skuInfo.value[basePlanId] == null) {
                            val model =
                                SkuMapper.map(offer, SkuIds.get().subscription)
                            if (model != null) {
                                provider.skuInfo.value[offer.basePlanId] = model
                            }
                        }
                    }
                }

                // Details are stored even when every offer was already present, because this check
                // does not depend on the loop.
                if (provider.productDetailsMap[subSkuId] == null) {
                    provider.productDetailsMap[subSkuId] = details
                }
            }
        }

        val onceSkuId = SkuIds.get().oneTime
        val onceKey = provider.getPrefKey(onceSkuId)
        val pref = PrefUtils.getString(provider.context, onceKey, null)
        val hasJsonSuccess = provider.skuInfo.value[SkuIds.get().oneTime]
        // The whole one-time branch is skipped once skuInfo holds the one-time entry, so
        // productDetailsMap is not filled from the cache in that case.
        if (hasJsonSuccess == null && pref != null) {
            val pdetail = provider.parseProductDetails(pref)
            if (pdetail != null) {
                val basePlanId2 = pdetail.oneTimePurchaseOfferDetails
                if (basePlanId2 != null) {
                    val model =
                        SkuMapper.map(
                            basePlanId2,
                            SkuIds.get().oneTime
                        )
                    if (model != null) {
                        provider.skuInfo.value[SkuIds.get().oneTime] = model
                    }
                }
                if (provider.productDetailsMap[SkuIds.get().oneTime] == null) {
                    provider.productDetailsMap[SkuIds.get().oneTime] = pdetail
                }
            }
        }
    }
}
