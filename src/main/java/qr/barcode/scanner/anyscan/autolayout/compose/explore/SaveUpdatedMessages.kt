/*
 * Persists the given messages through ChatRepository; unlockMessages calls it on the IO
 * dispatcher.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository

suspend fun saveUpdatedMessages(toUpdate: List<ChatMessage>) {
    ChatRepository.saveMessages(toUpdate)
}
