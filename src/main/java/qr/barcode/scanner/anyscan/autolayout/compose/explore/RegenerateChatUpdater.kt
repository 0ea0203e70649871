/*
 * Re-inserts a message through ChatRepository, then resets that message's answer state to a fresh
 * ChatAnswerState.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import kotlinx.coroutines.flow.update

import app.core.ChatMessage
import app.core.ChatAnswerState
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository

internal suspend fun ChatViewModel.regenerateAnswerState(message: ChatMessage,) {
    ChatRepository.insertMessage(message)

    val state =
        getAnswerState(message.id)
    // The lambda ignores the old value, so any earlier answer state is discarded.
    state.update { ChatAnswerState(id = message.id) }
}
