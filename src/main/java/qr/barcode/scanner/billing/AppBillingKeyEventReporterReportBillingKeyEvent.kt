/*
 * Builds one billing key event stamped with a random UUID and the current epoch milliseconds, then
 * sends it to the backend on its own.
 */
package qr.barcode.scanner.billing

import app.core.ApiResponse
import app.core.BillingKeyEvent
import java.util.UUID
import qr.barcode.scanner.network.ScannerBackend

suspend fun reportBillingKeyEvent(
    eventName: String,
    extra: Map<String, Any>,
): ApiResponse {
    val event = BillingKeyEvent(
        eventName,
        UUID.randomUUID().toString(),
        System.currentTimeMillis(),
        extra,
    )
    return ScannerBackend.keyEvent(listOf(event))
}
