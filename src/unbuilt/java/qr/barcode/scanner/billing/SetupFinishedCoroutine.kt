package qr.barcode.scanner.billing

import io.SkuIds

internal class SetupFinishedCoroutine(
    private val provider: BillingProvider,
) {

    suspend fun run() {
        // refresh the subscription first, then the one-time product
        provider.updateProductDetailInfo(SkuIds.get().subscription, "setup")
        // Both lookups are tagged with the "setup" source.
        provider.updateProductDetailInfo(SkuIds.get().oneTime, "setup")
    }
}
