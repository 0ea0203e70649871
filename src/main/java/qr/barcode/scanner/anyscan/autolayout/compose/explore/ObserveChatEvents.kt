/*
 * Suspends collecting the view model's eventFlow, passing each event to a ScrollToIndexCollector
 * holding listState and messages.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import app.core.ChatMessage

suspend fun observeChatEvents(
    viewModel: ChatViewModel,
    listState: LazyListState,
    messages: List<ChatMessage>
) {
    viewModel.eventFlow.collect(ScrollToIndexCollector(listState, messages))
}
