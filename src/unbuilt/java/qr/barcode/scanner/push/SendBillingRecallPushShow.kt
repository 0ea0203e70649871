/*
 * Sends one push_show event, built from the payload and the optional fallback reason, to the
 * backend.
 */
package qr.barcode.scanner.push

import app.core.PushPayload
import qr.barcode.scanner.network.ScannerBackend

internal suspend fun FcmPushNotifier.sendBillingRecallPushShow(payload: PushPayload, payloadFallbackReason: String?) {
    // Send failures are caught and dropped.
    runCatching {
        ScannerBackend.keyEvent(
            listOf(buildAnalyticsEvent("push_show", payload, payloadFallbackReason)),
        )
    }
}
