/*
 * Counts a showing of the VIP dialog and fetches the VIP product config. It appends to the
 * fragment's matched items each configured item whose id matches a product pair, in pair order. It
 * then hides the loading view, stores the show time and refreshes the plans and the adapter.
 * Finally it logs a config error when the matched count differs from the number of pairs.
 */
package qr.barcode.scanner.fragment

import android.view.View
import io.Analytics
import io.ApplicationHolder
import io.ConfigStore
import io.PrefUtils
import kotlinx.coroutines.CoroutineScope
import qr.barcode.scanner.billing.BillingHelper

// Counts the dialog showing, then loads the VIP config and keeps the configured products it offers.
internal class VipFragmentLoadConfig(
    private val fragment: VipFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing count reads as 0, so the first showing stores 1.
        val totalPop = ApplicationHolder.get().getSharedPreferences("pref_scanner", 0)
            .getLong("vip_dialog_pop_cnt", 0L) + 1L
        PrefUtils.putLong(ApplicationHolder.get(), "vip_dialog_pop_cnt", totalPop, false)
        val ids: List<String> = fragment.productPairs.map { it.first }
        val config = BillingHelper.get(fragment.requireContext())
            .fetchConfig(ConfigStore.get().vipProductId)
        // If the config or its item list is null, nothing is appended here.
        config?.items?.let { items ->
            ids.forEach { id ->
                items.firstOrNull { it.id == id }?.let(fragment.matchedItems::add)
            }
        }
        val binding = fragment.binding

        binding.loading.visibility = View.GONE
        PrefUtils.putLong(
            ApplicationHolder.get(),
            "vip_dialog_last_pop_time",
            System.currentTimeMillis(),
            false
        )
        fragment.refreshPlans()
        fragment.vipAdapter.refresh()
        if (fragment.matchedItems.size != ids.size) {
            Analytics.logEvent("vip_dialog_error", mapOf("from" to fragment.fromSource, "msg" to "wrong config"))
        }
    }
}
