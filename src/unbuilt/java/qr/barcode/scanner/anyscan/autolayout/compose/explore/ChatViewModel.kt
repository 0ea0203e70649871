package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.lifecycle.ViewModel
import app.core.AnswerState
import app.core.Billing
import app.core.ChatMessage
import app.core.RetryPolicy
import kotlinx.coroutines.flow.update
import qr.barcode.scanner.anyscan.AiOperationResultPolicy
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.playinstall.PlayInstallGate

class ChatViewModel : ViewModel() {

    /**
     * Regenerates one chat answer in place: writes a placeholder, drops later events and shortcut
     * messages, streams a new answer and commits it under the retry policy built here.
     */
    private suspend fun regenerateChatBody(
        message: ChatMessage,
        index: Int,
        recognizeObject: RecognizeObject,
        mode: ExploreChatMode,
    ) {
        if (!PlayInstallGate.awaitAiAccess()) return

        val isError = message.type == MessageType.Error
        val isRetry = message.isRetry
        // The quota check uses the timestamp of the recognized object, not of the message being
        // regenerated.
        val isQuota = isQuotaExceeded(recognizeObject.timestamp, false)
        val isPremium = Billing.isPremium()
        // Only an errored message counts as a retry; premium users are never locked, others are
        // locked on a repeated retry or when over quota.
        val retryPolicy = if (isError) {
            RetryPolicy(
                isLocked = !isPremium && (isRetry || isQuota),
                isRetry = true,
            )
        } else {
            RetryPolicy(isLocked = false, isRetry = false)
        }

        // Resets the answer state for this id so the new stream starts from an empty answer.
        getAnswerState(message.id).update {
            AnswerState(id = message.id)
        }

        // The placeholder reuses the original message id, so inserting it takes the place of the
        // old answer.
        val messagePart = ChatMessage(
            id = message.id,
            timestamp = recognizeObject.timestamp,
            type = MessageType.Placeholder,
            isLocked = retryPolicy.isLocked,
        )

        AiOperationResultPolicy.restoreOnCancellation(
            operation = {
                regenerateMessageHandler(message, this)
            },
            handler = {
                ChatRepository.insertMessage(messagePart)
                ChatRepository.deleteMessagesByType(MessageType.Shortcut)
                events.removeFrom(index)
                val conversation = ChatRepository.getChatDao().getHistoryMessages(
                    recognizeObjectId = message.recognizeObjectId,
                    timestamp = message.timestamp,
                )
                val answerResult = collectExploreStream(messagePart.id, mode, true) {
                    ChatRepository.exploreChat(
                        recognizeObject = recognizeObject,
                        conversation = ArrayList(conversation),
                        chatMode = mode,
                    )
                }
                AiOperationResultPolicy.commitLocalResult {
                    regenerateChatCommit(
                        messagePart = messagePart,
                        answerResult = answerResult,
                        recognizeObject = recognizeObject,
                        retryPolicy = retryPolicy,
                    )
                }
            },
        )
    }

    private suspend fun requestEventFlowBody(serverRequest: suspend () -> Any?): Any? {
        return serverRequest.invoke()
    }

    private suspend fun suggestQuestionsBody(message: ChatMessage): Any? {
        return insertPlaceholder(message.timestamp)
    }

    private suspend fun clearPlaceholder(placeholderId: Int?) {
        // A null id means no placeholder was written, so nothing is deleted.
        val id = placeholderId ?: return
        ChatRepository.getChatDao().deleteById(id)
    }
}
