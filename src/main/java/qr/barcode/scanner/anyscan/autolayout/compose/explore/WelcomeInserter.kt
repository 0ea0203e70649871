/*
 * Clears old welcome and placeholder messages, inserts a welcome message, then signals success.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.Supplier
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType

internal suspend fun ChatViewModel.insertWelcome(category: String,attachData: String,sessionId: Long,onSuccess: Supplier,) {
    // Deleting first stops an earlier welcome or placeholder from remaining beside the new one.
    ChatRepository.deleteMessagesByType(
        arrayOf(
            MessageType.Welcome,
            MessageType.Placeholder,
        ),
    )
    ChatRepository.insertMessage(findOrCreateWelcomeMessage(category, attachData, sessionId))

    // Runs only if the delete and insert above return without throwing.
    onSuccess.invoke()
}
