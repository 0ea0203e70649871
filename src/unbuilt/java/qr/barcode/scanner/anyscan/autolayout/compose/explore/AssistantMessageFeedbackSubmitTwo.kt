/*
 * Submits the message content as feedback with the value 2 and an empty string, then shows a
 * confirmation toast.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import all.qrcodescanner.barcode.qrcode.scanner.R
import io.ChatMessage
import io.ToastUtils
import qr.barcode.scanner.anyscan.FeedbackRepository

private class AssistantMessageFeedbackSubmitTwo(private val message: ChatMessage) : suspend () -> Unit {
    override suspend fun invoke() {
        FeedbackRepository.submitFeedback(message.content, 2, "")
        // Runs only after submitFeedback returns, so if that call throws, no toast is shown.
        ToastUtils.showToast(R.string.feedback_submitted_toast)
    }
}
