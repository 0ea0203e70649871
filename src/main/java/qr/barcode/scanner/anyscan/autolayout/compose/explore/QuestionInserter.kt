/*
 * Stores a question message by passing it unchanged to ChatRepository's insertMessage.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository

internal suspend fun insertQuestion(message: ChatMessage,) {
    ChatRepository.insertMessage(message)
}
