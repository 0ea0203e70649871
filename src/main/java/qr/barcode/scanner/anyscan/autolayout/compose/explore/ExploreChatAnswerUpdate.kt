/*
 * Writes the final streamed result into the placeholder message, and records the chat session only
 * when the stream succeeded.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatStreamResult
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

internal suspend fun ChatViewModel.applyFinalEvent(
    id: Int,
    finalEvent: ChatStreamResult,
    recognizeObject: RecognizeObject,
    needLock: Boolean
) {
    updateAnswer(id, finalEvent.answer, recognizeObject.timestamp, needLock, finalEvent.error != null)
    // On an error the answer is still stored, flagged as failed, but no session is recorded.
    if (finalEvent.error != null) {
        return
    }
    recordChatSession(recognizeObject.timestamp)
}
