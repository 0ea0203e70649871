/*
 * Jumps, without animation, to the last user message of Normal type whose text is not blank.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import io.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType

private class ChatContentScrollToUser(
    private val listState: LazyListState,
    private val messages: List<ChatMessage>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val targetIndex = messages.indexOfLast { it.role == "user" && it.type == MessageType.Normal && it.text.isNotBlank() }
        // indexOfLast gives -1 when nothing matches. Requiring more than 0 also skips index 0, and
        // no scroll happens when the first message is of Welcome type.
        if (targetIndex > 0 && messages.isNotEmpty() && messages.first().type != MessageType.Welcome) {
            listState.requestScrollToItem(targetIndex)
        }
    }
}
