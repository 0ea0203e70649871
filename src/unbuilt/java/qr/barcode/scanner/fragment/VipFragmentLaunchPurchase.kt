/*
 * Chooses the SKU at the fragment's selected index, or the configured default SKU when that index
 * is out of range. It then launches the VIP product purchase with that SKU and logs the SKU
 * together with the dialog's source.
 */
package qr.barcode.scanner.fragment

import io.Analytics
import io.ConfigStore
import kotlinx.coroutines.CoroutineScope
import qr.barcode.scanner.billing.BillingHelper

// Starts the purchase of the selected product, falling back to the default SKU.
internal class VipFragmentLaunchPurchase(
    private val fragment: VipFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = fragment.productPairs.size
        val index = fragment.selectedIndex
        // With two product pairs, only index 0 or 1 picks a pair; -1 or 2 falls back to the
        // default SKU.
        val sku = if (index in 0..<size) {
            fragment.productPairs[index].first
        } else {
            ConfigStore.get().defaultSku
        }
        BillingHelper.get(fragment.requireContext())
            .billingManager.launchPurchase(fragment.requireActivity(), ConfigStore.get().vipProductId, emptyList(), sku)
        Analytics.logEvent("vip_dialog_go", mapOf("from" to fragment.fromSource, "result" to sku))
    }
}
