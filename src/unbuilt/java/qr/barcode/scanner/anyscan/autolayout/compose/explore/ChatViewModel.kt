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
import all.qrcodescanner.barcode.qrcode.scanner.R
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import app.core.AiExploreService
import app.core.AiRequestContext
import app.core.ChatAnswer
import app.core.ChatAnswerState
import app.core.ChatStreamResult
import app.core.ChatSuggestedQuestions
import app.core.Invokable
import app.core.RemoteConfig
import app.core.ScannerPrefs
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.data.ScanResultRepository
import qr.barcode.scanner.network.AiDiagnostics
import qr.barcode.scanner.network.AiOperationException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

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
            restore = {
                regenerateMessageHandler(message, this)
            },
            action = {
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


    /**
     * Capacity 1 buffers a single event when no collector is active; a further send waits until it
     * is received.
     */
    private val events = Channel<Any>(1)
    val eventFlow = events.receiveAsFlow()

    private val repository: ScanResultRepository = ScannerApp.repository()
    private val answerStates = LinkedHashMap<Int, MutableStateFlow<ChatAnswerState>>()

    /**
     * States are created on first use and kept for the life of the view model, one per answer id.
     */
    private fun getAnswerState(key: Int): MutableStateFlow<ChatAnswerState> {
        return answerStates.getOrPut(key) { MutableStateFlow(ChatAnswerState("", key)) }
    }

    fun insertQuestion(content: String, timeInUtc: Long): ChatMessage {
        val message = ChatMessage(
            role = "user",
            content = content,
            sendTime = timeInUtc
        )
        // The insert runs in the background, so the message is returned before it is stored.
        viewModelScope.launch { ChatRepository.insertMessage(message) }
        return message
    }

    suspend fun loadSuggestedQuestions(track: String): Pair<ChatSuggestedQuestions, String>? {
        val requestId = AiDiagnostics.newRequestId()
        val startedAt = SystemClock.elapsedRealtime()
        AiDiagnostics.log(
            feature = "ai_explore",
            requestId = requestId,
            operation = "suggest_questions",
            outcome = "start"
        )
        var rawResponseForDiagnostics = ""
        return try {
            val result = withContext(AiRequestContext(requestId)) {
                AiExploreService.suggestQuestions(track)
            }
            // Kept in an outer variable so the catch block can log the raw response even when
            // decoding fails after it arrived.
            rawResponseForDiagnostics = result.rawResponse
            val rawResponse = rawResponseForDiagnostics
            val decoded = Json.decodeFromString(ChatSuggestedQuestions.serializer(), result.json)
            val parsed = ChatSuggestedQuestions(
                AiOperationResultPolicy.filterNonBlankQuestions(rawResponse, decoded.questions)
            )
            AiDiagnostics.log(
                feature = "ai_explore",
                requestId = requestId,
                operation = "suggest_questions",
                outcome = "success",
                durationMs = SystemClock.elapsedRealtime() - startedAt,
                request = rawResponse
            )
            parsed to rawResponse
        } catch (error: Exception) {
            // Only a cancellation that is not a timeout counts as "cancelled"; timeouts are logged
            // as "error" and return null.
            val outcome = if (error is CancellationException && error !is TimeoutCancellationException) {
                "cancelled"
            } else {
                "error"
            }
            AiDiagnostics.log(
                feature = "ai_explore",
                requestId = requestId,
                operation = "suggest_questions",
                outcome = outcome,
                durationMs = SystemClock.elapsedRealtime() - startedAt,
                error = error,
                request = rawResponseForDiagnostics
            )
            // Timeouts are reported as errors; only a real cancellation is propagated.
            if (error is CancellationException && error !is TimeoutCancellationException) throw error
            null
        }
    }

    fun isQuotaExceeded(recordId: Long, isRewardCounted: Boolean): Boolean {
        val quotaExceeded = if (Billing.isPremium()) {
            false
        } else {
            if (!isRewardCounted) {
                val firstRecordId = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("deep_explore_first_session", 0L)
                // A record other than the stored first-session one gets the general limit. When
                // nothing is stored yet (0), or this is the first record, the first-session limit
                // applies.
                val maxChatCount = if (firstRecordId != recordId && firstRecordId != 0L) {
                    RemoteConfig.getInt("free_deep_explore_cnt")
                } else {
                    RemoteConfig.getInt("free_de_first_session_cnt")
                }
                // The check is strictly greater than, so a count equal to the limit still counts
                // as within quota.
                ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) > maxChatCount
            } else {
                // A counted reward always reports the quota as exceeded for non-premium users.
                true
            }
        }
        return quotaExceeded
    }

    suspend fun insertPlaceholder(timeInUtc: Long): Int {
        val message = ChatMessage(
            id = 0,
            sendTime = timeInUtc,
            type = MessageType.Placeholder,
            fromServer = false
        )
        val id = ChatRepository.insertMessage(message)
        // The row id is narrowed to Int; ids above Int.MAX_VALUE would wrap.
        return id.toInt()
    }

    suspend fun findOrCreateWelcomeMessage(category: String, attachData: String, timeInUtc: Long): ChatMessage {
        // Without attach data the welcome message is built fresh and never looked up or stored
        // here.
        if (attachData.isEmpty()) {
            return ChatMessage(
                sendTime = timeInUtc,
                content = category,
                attachData = attachData,
                type = MessageType.Welcome
            )
        }
        val dao = ChatRepository.getChatDao()
        val existingMessages = dao.getMessages(timeInUtc).first()
        // The latest matching welcome is reused, with createdAt refreshed so it sorts as new.
        return existingMessages.lastOrNull { it.content == category && it.attachData == attachData }
            ?.copy(createdAt = System.currentTimeMillis())
            ?: ChatMessage(
                sendTime = timeInUtc,
                content = category,
                attachData = attachData,
                type = MessageType.Welcome
            )
    }

    suspend fun updateAnswer(
        id: Int,
        answer: ChatAnswer,
        responseTimeInUtc: Long,
        isErrorResponse: Boolean,
        hasNetwork: Boolean
    ) {
        val answerText = answer.content
        if (answerText.isBlank()) return

        // With hasNetwork set, an error response is replaced by the no-connection string;
        // otherwise the answer text is stored unchanged.
        val message = if (hasNetwork) {
            val networkErrorText = ScannerApp.instance.getString(R.string.network_no_connection)
            if (isErrorResponse) networkErrorText else answerText
        } else {
            answerText
        }

        // The live UI state changes only in the hasNetwork case; otherwise only the stored message
        // is written.
        if (hasNetwork) {
            val stateFlow = getAnswerState(id)
            stateFlow.update { current -> current.copy(answer = message) }
        }

        val msgType = when {
            hasNetwork -> MessageType.Error
            else -> MessageType.Normal
        }
        val finalMessage = ChatMessage(
            id = id,
            role = "assistant",
            content = message,
            extra = "",
            sendTime = responseTimeInUtc,
            type = msgType,
            fromServer = isErrorResponse
        )
        ChatRepository.insertMessage(finalMessage)

        // Suggestion shortcuts are saved only for a normal, non-error answer that has at least one
        // suggestion.
        if (!isErrorResponse && !hasNetwork && answer.suggestions.isNotEmpty()) {
            val shortcuts = answer.suggestions.map { q ->
                ChatMessage(
                    role = "assistant",
                    content = q,
                    extra = "",
                    sendTime = responseTimeInUtc,
                    type = MessageType.Shortcut
                )
            }
            ChatRepository.saveMessages(shortcuts)
        }
    }

    fun getSuggestedQuestions(
        content: String,
        responseTimeInUtc: Long
    ): Flow<List<ChatMessage>> {
        return flow {
            // A failed or cancelled-by-timeout load yields an empty list rather than an error.
            val questions = loadSuggestedQuestions(content)?.first?.questions.orEmpty()
            emit(
                questions.map { question ->
                    ChatMessage(
                        role = "assistant",
                        content = question,
                        extra = "",
                        sendTime = responseTimeInUtc,
                        type = MessageType.Shortcut
                    )
                }
            )
        }
    }

    @OptIn(FlowPreview::class)
    private suspend fun collectStreamToUi(
        chunks: Flow<ChatAnswer>,
        answerState: MutableStateFlow<ChatAnswerState>,
        idleTimeoutMs: Long,
        totalTimeoutMs: Long,
        question: String
    ): ChatStreamResult {
        var throwable: Throwable? = null
        var finalAnswer: ChatAnswer? = null
        var answerText = ""
        var hasNetwork = false
        try {
            coroutineScope {
                withTimeout(totalTimeoutMs) {
                    // The idle timeout restarts on each chunk, while withTimeout caps the whole
                    // stream. Each chunk replaces the text, so chunks must carry the full answer
                    // so far, not a delta.
                    chunks.timeout(idleTimeoutMs.milliseconds).collect { answer ->
                        answerText = answer.content
                        answerState.update { current -> current.copy(answer = answerText) }
                        finalAnswer = answer
                    }
                }
            }
            // A blank answer is checked before a missing final answer, so an empty stream reports
            // "empty_response".
            val content = finalAnswer?.content ?: answerText
            if (content.isBlank()) {
                throw AiOperationException("empty_response")
            }
            if (finalAnswer == null) {
                throw AiOperationException("stream_incomplete")
            }
        } catch (error: Exception) {
            throwable = error
            // A timeout from withTimeout or the idle timeout is a CancellationException too, so it
            // is excluded here and turned into a failed result instead of ending the caller.
            if (error is CancellationException && error !is TimeoutCancellationException) {
                throw error
            }
            // Here hasNetwork means "some text streamed before the failure"; it decides below
            // whether the partial text is kept.
            hasNetwork = answerText.isNotBlank()
        }

        // On failure keep any partial text and append the given text after it.
        val answer = if (throwable == null) {
            // Safe to unwrap because the try block throws whenever finalAnswer is still null.
            finalAnswer!!
        } else {
            ChatAnswer(
                content = if (hasNetwork) {
                    // For example, "Partial reply  " plus "Try again" gives "Partial reply\n\nTry
                    // again".
                    answerText.trim() + "\n\n" + question
                } else {
                    question
                },
                suggestions = emptyList()
            )
        }

        return ChatStreamResult(answer, throwable, hasNetwork)
    }

    private fun recordChatSession(now: Long) {
        // The counter is read, increased and written back with commit, so it is saved at once; two
        // calls running at the same moment can lose an increment.
        val totalChatCount = ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) + 1
        ScannerPrefs.putIntPref(ScannerApp.instance, "deep_explore_chat_cnt", totalChatCount, true)

        // The first-session stamp is written only once; later calls keep the first value.
        val isFirstSession = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("deep_explore_first_session", 0L) == 0L
        if (isFirstSession) {
            ScannerPrefs.putLongPref(ScannerApp.instance, "deep_explore_first_session", now, true)
        }
    }

    private suspend fun collectExploreStream(
        recordId: Int,
        mode: ExploreChatMode,
        isRegeneration: Boolean,
        block: Invokable
    ): ChatStreamResult {
        val requestId = AiDiagnostics.newRequestId()
        val startedAt = SystemClock.elapsedRealtime()
        val route = "direct_ai_logic"
        val attributes = mapOf("route" to route, "mode" to mode.name.lowercase(Locale.ROOT), "regenerate" to isRegeneration)
        AiDiagnostics.log(
            feature = "ai_explore",
            requestId = requestId,
            operation = "chat",
            outcome = "start",
            attributes = attributes
        )
        try {
            // The request id travels in the coroutine context so the service calls made inside
            // block can be tied to this log entry.
            val result = withContext(AiRequestContext(requestId)) {
                block(this@ChatViewModel, recordId)
            }
            val outcome = when {
                result.error == null -> "success"
                else -> "error"
            }
            AiDiagnostics.log(
                feature = "ai_explore",
                requestId = requestId,
                operation = "chat",
                outcome = outcome,
                durationMs = SystemClock.elapsedRealtime() - startedAt,
                error = result.error,
                request = "",
                attributes = attributes + mapOf("partial_response" to result.isPartial, "has_response" to (result.error == null || result.isPartial))
            )
            return result
        } catch (error: CancellationException) {
            AiDiagnostics.log(
                feature = "ai_explore",
                requestId = requestId,
                operation = "chat",
                outcome = "cancelled",
                durationMs = SystemClock.elapsedRealtime() - startedAt,
                error = error,
                attributes = attributes + mapOf("partial_response" to getAnswerState(recordId).value.answer.isNotBlank())
            )
            throw error
        }
    }

    /**
     * Produces follow-up question suggestions for a chat message and stores them as shortcut messages
     * in the same session.
     */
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
