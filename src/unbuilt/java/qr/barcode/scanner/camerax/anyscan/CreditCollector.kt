package qr.barcode.scanner.camerax.anyscan

import app.core.FragmentFlowCollector

class CreditCollector(private val creditManager: CreditManager) {

    suspend fun run() {
        // Collects credit updates for as long as the calling coroutine stays active; this call
        // does not return on its own.
        creditManager.creditStore.flow.collect(FragmentFlowCollector(creditManager, 3))
    }

}
