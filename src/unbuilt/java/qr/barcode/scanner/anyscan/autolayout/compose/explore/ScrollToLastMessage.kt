/*
 * Calls listState.f with the last index and 0; an empty list gives -1.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import app.core.ChatMessage

private suspend fun scrollToLastMessage(listState: LazyListState, messages: List<ChatMessage>) {
    listState.f(messages.size - 1, 0)
}
