/*
 * Re-runs showWelcome with the same arguments each time the message list changes. Because
 * snapshotFlow never completes, this function only returns when its coroutine is cancelled.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.core.ChatMessage
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

@OptIn(FlowPreview::class)
suspend fun observeWelcome(
    question: String,
    hasShowWelcome: MutableState<Boolean>,
    messages: State<List<ChatMessage>>,
    mode: MutableState<ExploreChatMode>,
    card: InformationCard?,
    attachData: ComponentData?,
    viewModel: ChatViewModel,
    recognizeObject: RecognizeObject
) {
    // snapshotFlow emits the current list at once and again after each snapshot change. debounce
    // drops lists replaced within 100 ms, so a burst of updates leads to one showWelcome run.
    snapshotFlow { messages.value }
        .debounce(100L)
        .collectLatest {
            showWelcome(question, hasShowWelcome, messages, mode, card, attachData, viewModel, recognizeObject)
        }
}
