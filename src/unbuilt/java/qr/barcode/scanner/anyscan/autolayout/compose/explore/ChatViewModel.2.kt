package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.playinstall.PlayInstallGate

/**
 * Produces follow-up question suggestions for a chat message and stores them as shortcut messages
 * in the same session.
 */
class ChatViewModel : ViewModel() {

    fun suggestQuestions(message: ChatMessage) {
        viewModelScope.launch {
            // Nothing happens unless AI access is granted, so no placeholder is created when
            // access is denied.
            if (!PlayInstallGate.awaitAiAccess()) return@launch
            if (message.hasSuggestions) return@launch

            // Placeholder shown while suggestions are loading; always removed in finally
            var loading: ChatMessage? = null
            try {
                loading = withContext(Dispatchers.IO) {
                    addLoadingMessage(message)
                }
                // Throws if the scope was cancelled during the insert; the finally block still
                // deletes the placeholder.
                coroutineContext.ensureActive()

                val suggestions = fetchSuggestions(message.prompt)

                // A null result saves nothing, and the placeholder is still removed.
                if (suggestions != null) {
                    val newMessages = suggestions.first.questions.map { text ->
                        ChatMessage(
                            sessionId = message.sessionId,
                            role = "assistant",
                            content = text,
                            prompt = null,
                            sourceId = suggestions.second,
                            type = MessageType.Shortcut,
                            isStreaming = false
                        )
                    }
                    ChatRepository.saveMessages(newMessages)
                }
            } finally {
                // Deletion runs after saving, so the placeholder and the suggestions may both
                // exist for a moment.
                withContext(Dispatchers.IO) {
                    loading?.let { ChatRepository.deleteMessage(it) }
                }
            }
        }
    }
}
