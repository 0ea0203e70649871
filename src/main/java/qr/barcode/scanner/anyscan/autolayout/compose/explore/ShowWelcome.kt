/*
 * Decides on each call between inserting the welcome message and posting follow-up events. Until
 * hasShowWelcome is true, it asks the view model to insert a welcome whose supplier runs
 * SuggestQuestionsAction, and that action's callback sets the flag. Once the flag is set, it
 * checks the last message: an empty list or a trailing Shortcut or Placeholder posts event -2, and
 * a trailing Welcome posts event -1.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.core.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

suspend fun showWelcome(
    question: String,
    hasShowWelcome: MutableState<Boolean>,
    messages: State<List<ChatMessage>>,
    mode: MutableState<ExploreChatMode>,
    card: InformationCard?,
    attachData: ComponentData?,
    viewModel: ChatViewModel,
    recognizeObject: RecognizeObject
) {
    if (!hasShowWelcome.value) {
        // The list and mode are captured here, so the supplier uses these snapshots even if the
        // states change before it runs.
        val currentList = messages.value
        val currentMode = mode.value
        // The title is the card name; without a card it is "question" for a non-empty question and
        // empty otherwise.
        val title = card?.name ?: if (question.isEmpty()) "" else "question"
        viewModel.insertWelcome(recognizeObject.category, title, recognizeObject.timestamp, object : app.core.Supplier { override fun invoke(): Any? =
            SuggestQuestionsAction(
                {
                    // The flag is set only in this callback, so every call before it runs reaches
                    // insertWelcome again.
                    hasShowWelcome.value = true
                },
                viewModel,
                question,
                currentList,
                recognizeObject,
                attachData,
                currentMode
            ).invoke()
        })
    } else {
        val currentList = messages.value
        // For an empty list only event -2 is posted, because lastOrNull below yields null.
        if (currentList.isEmpty() || currentList.last().messageType == MessageType.Shortcut
            || currentList.last().messageType == MessageType.Placeholder) {
            viewModel.events.trySend(-2)
        }

        if (currentList.lastOrNull()?.messageType == MessageType.Welcome) {
            viewModel.events.trySend(-1)
        }
    }
}
