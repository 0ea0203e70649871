/*
 * Animates the list to the position of the last message, for example index 4 when there are 5
 * messages.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import io.ChatMessage

private class ChatContentScrollToLastMessage(
    private val listState: LazyListState,
    private val messages: List<ChatMessage>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        listState.animateScrollToItem(messages.size - 1)
    }
}
