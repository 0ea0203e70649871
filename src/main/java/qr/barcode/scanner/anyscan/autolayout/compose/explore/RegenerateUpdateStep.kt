/*
 * Writes a finished stream result into the placeholder's answer, flagging whether it failed, and
 * may then record the chat session.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatMessage
import app.core.ChatStreamResult
import app.core.RetryPolicy
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

internal suspend fun ChatViewModel.regenerateUpdateStep(placeholder: ChatMessage,finalEvent: ChatStreamResult,recognizeObject: RecognizeObject,retryPolicy: RetryPolicy,) {

    updateAnswer(
        placeholder.id,
        finalEvent.answer,
        recognizeObject.timestamp,
        retryPolicy.isLocked,
        finalEvent.error != null,
    )
    // The session is recorded only when no error occurred and the retry policy asks to consume on
    // success.
    if (finalEvent.error == null&&retryPolicy.consumeOnSuccess) {
        recordChatSession(recognizeObject.timestamp)

    }
}
