package qr.barcode.scanner.billingrecall.offer

import app.core.AnalyticsEvent
import app.core.OfferAction
import app.core.OfferParams
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import qr.barcode.scanner.network.ScannerBackend

/**
 * Sends one analytics event for an offer action to the scanner backend, with a random UUID and the
 * current time. runCatching catches any failure.
 */
suspend fun CoroutineScope.reportRecoverEvent(eventName: String, action: OfferAction) {
    runCatching {
        val eid = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val params = OfferParams.buildParams(action)
        val arrayOfPlan = BillingRecallOfferUtils.getPlanOfferKey(action)
        // Map plus lets this shown_plans entry override any same key already in params.
        val eventLogParams = AnalyticsEvent(eventName, eid, timestamp, params + mapOf("shown_plans" to arrayOfPlan))
        ScannerBackend.keyEvent(listOf(eventLogParams))
    }
}
