/*
 * Same as submitFeedback1 but passes 2 to sendLike; the toast appears only once sendLike returns
 * without throwing.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.ChatMessage
import app.core.ToastPool
import qr.barcode.scanner.anyscan.AnyscanRepository

suspend fun submitFeedback2(message: ChatMessage) {
    AnyscanRepository.sendLike(message.planId, 2, "", "")
    ToastPool.showToastResource(R.string.feedback_submitted_toast)
}
