/*
 * Builds a Placeholder chat row tied to the object's timestamp and lock flag, and returns its new
 * id.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import app.core.ChatMessage

internal suspend fun insertPlaceholderMessage(recognizeObject: RecognizeObject, needLock: Boolean): Int {
    // Only the timestamp, the type and the lock flag carry data here; the four fields between them
    // stay null.
    val message = ChatMessage(
        0,
        recognizeObject.timestamp,
        null,
        null,
        null,
        null,
        MessageType.Placeholder,
        needLock,
        120
    )
    // The repository returns a Long id, which is narrowed to Int here.
    return ChatRepository.insertMessage(message).toInt()
}
