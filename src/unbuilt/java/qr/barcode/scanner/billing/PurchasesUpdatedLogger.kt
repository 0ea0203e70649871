/*
 * Calls VipStatus.refresh after a purchase update. When the passed-in isVIP flag is set, it logs a
 * buy success event tagged with the last clicked entry point. In every case it records a non-fatal
 * Crashlytics report carrying breadcrumbs for the purchases, the click, the environment check and
 * the install source.
 */
package qr.barcode.scanner.billing

import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.EventLogger
import io.InstallSource
import kotlin.jvm.internal.Ref
import pixie.ai.network.AiLoader
import qr.barcode.scanner.anyscan.VipStatus

internal class PurchasesUpdatedLogger(
    private val provider: BillingProvider,
    private val isVIP: Ref.BooleanRef,
    private val purchases: List<Purchase>?,
) {

    suspend fun run() {
        VipStatus.refresh()
        val isSecure = AiLoader.checkEnv(provider.context)
        if (isVIP.element) {
            provider.lastClick?.let {
                EventLogger.log("bill_buy_success", mapOf("from" to it))
                // Clearing here makes the success event fire at most once per click, and the
                // last_click breadcrumb below then logs null.
                provider.lastClick = null
            }
        }
        FirebaseCrashlytics.getInstance().log("purchase: $purchases")
        FirebaseCrashlytics.getInstance().log("last_click: ${provider.lastClick}")
        FirebaseCrashlytics.getInstance().log("secure: $isSecure")
        val source = InstallSource.get(provider.context)
        FirebaseCrashlytics.getInstance().log("source: $source")
        FirebaseCrashlytics.getInstance().recordException(Exception("purchase_state"))
    }
}
