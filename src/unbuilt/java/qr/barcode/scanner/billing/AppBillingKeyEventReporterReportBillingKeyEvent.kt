package qr.barcode.scanner.billing

import app.core.KeyEvent
import app.core.OpResult
import java.util.UUID
import qr.barcode.scanner.network.ScannerBackend

suspend fun reportBillingKeyEvent(
    eventName: String,
    extra: Map<String, Any>,
): OpResult {
    // Each call gets a fresh random event id and the current wall-clock time, so repeated reports
    // are never deduplicated here.
    val event = KeyEvent(
        eventName = eventName,
        eventId = UUID.randomUUID().toString(),
        time = System.currentTimeMillis(),
        misc = extra,
    )
    return ScannerBackend.keyEvent(listOf(event))
}
