package qr.barcode.scanner.camerax.anyscan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreditCollector(private val creditManager: CreditManager) {

    /** Collects in the owner's lifecycle scope, so collection stops when that lifecycle ends. */
    fun launchIn(owner: LifecycleOwner): Job = owner.lifecycleScope.launch { run() }

    suspend fun run() {
        // Collects credit updates for as long as the calling coroutine stays active; this call
        // does not return on its own.
        creditManager.creditStore.flow.collect { creditManager.updateCreditLayout() }
    }

}
