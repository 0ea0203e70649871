/*
 * Sends one key event for a recall action to the scanner backend, stamped with a random UUID and
 * the current time. runCatching catches any exception from building or sending it.
 */
package qr.barcode.scanner.billingrecall.offer

import app.core.BillingKeyEvent
import app.core.BillingProduct
import app.core.OfferParams
import app.core.PayWallConfig
import app.core.RecallAction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import qr.barcode.scanner.network.ScannerBackend

/**
 * 上报op 操作事件
 */
suspend fun CoroutineScope.reportOpActionEvent(
    eventName: String,
    action: RecallAction,
    plan: BillingProduct?,
    paywall: PayWallConfig
) {
    runCatching {
        val eid = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val plans = OfferParams.buildParams(action)
        // Falls back to the paywall's first available product; with neither, shown_plans is sent
        // as an empty string.
        val showPlans = (plan ?: paywall.getAvailableProducts().firstOrNull() as BillingProduct?)?.run { listOf(this) }?.joinToString(", ") { it.productId }

        val eventParams = BillingKeyEvent(eventName, eid, timestamp, plans + mapOf(
            "shown_plans" to (showPlans ?: "")))
        ScannerBackend.keyEvent(listOf(eventParams))
    }
}
