/*
 * Calls sendLike for message.planId with 1 and two empty strings; the submitted toast shows only
 * after that call returns without throwing.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.ChatMessage
import app.core.ToastPool
import qr.barcode.scanner.anyscan.AnyscanRepository

suspend fun submitFeedback1(message: ChatMessage) {
    AnyscanRepository.sendLike(message.planId, 1, "", "")
    ToastPool.showToastResource(R.string.feedback_submitted_toast)
}
