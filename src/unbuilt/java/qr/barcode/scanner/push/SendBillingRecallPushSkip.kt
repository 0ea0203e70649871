/*
 * Sends one push_skip event, built from the payload, reason and detail reason, to the backend; any
 * send failure is caught and dropped.
 */
package qr.barcode.scanner.push

import app.core.PushPayload
import qr.barcode.scanner.network.ScannerBackend

internal suspend fun FcmPushNotifier.sendBillingRecallPushSkip(payload: PushPayload, reason: String, detailReason: String) {
    runCatching {
        ScannerBackend.keyEvent(
            listOf(buildAnalyticsEvent("push_skip", payload, reason = reason, detailReason = detailReason)),
        )
    }
}
