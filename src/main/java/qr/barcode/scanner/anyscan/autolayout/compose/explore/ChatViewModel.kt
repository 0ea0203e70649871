/*
 * Runs an AI chat about a recognized object: it stores questions, placeholders, answers and
 * suggestion shortcuts through ChatRepository, and streams answer text into per-message state
 * flows that the UI observes. Regeneration is launched in viewModelScope. It resets the message's
 * live state and writes a placeholder with the same id. It then removes old shortcuts, posts the
 * list index on the events channel, loads the history, and collects the stream through
 * collectExploreStream and collectStreamToUi before committing the result. answerStates, keyed by
 * message id, is the state the streaming writer and the UI reader share. Free use is limited by
 * counters in preferences, compared against remote config limits.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.lifecycle.ViewModel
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
import app.core.AiRequestContext
import app.core.ChatAnswer
import app.core.ChatStreamEvent
import app.core.ChatAnswerState
import app.core.ChatStreamResult
import app.core.ChatSuggestedQuestions
import app.core.RemoteConfig
import app.core.ScannerPrefs
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.data.ScanResultRepository
import qr.barcode.scanner.network.AiDiagnostics
import qr.barcode.scanner.network.AiOperationException
import java.util.Locale
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

class ChatViewModel : ViewModel() {

    /**
     * Re-asks for an existing message and streams the new text into the state for message.id. The
     * work runs as the action of AiOperationResultPolicy.restoreOnCancellation, whose restore
     * block calls regenerateAnswerState(message).
     */
    private suspend fun regenerateChatBody(
        message: ChatMessage,
        index: Int,
        recognizeObject: RecognizeObject,
        mode: ExploreChatMode,
    ) {
        // Without AI access it returns before any state or stored row is touched.
        if (!PlayInstallGate.awaitAiAccess()) return

        val isError = message.messageType == MessageType.Error
        // An error row that is already locked was a retry over quota before.
        val isRetry = message.isLocked
        // The object's timestamp is passed as the record id, with isRewardCounted false, so for a
        // non-premium user this compares the stored chat count with a remote limit.
        val isQuota = isQuotaExceeded(recognizeObject.timestamp, false)
        val isPremium = Billing.isPremium()
        // Only error rows can come back locked: the user is not premium and the row was locked
        // before or the quota is passed. Example: a free user, an unlocked error row and a count
        // of 6 against a limit of 5 give a locked retry.
        val retryPolicy = if (isError) {
            RetryPolicy(
                !isPremium && (isRetry || isQuota),
                true,
            )
        } else {
            RetryPolicy(false, false)
        }

        // Clears the shown text at once, so the old answer is not visible while the new one
        // streams in.
        getAnswerState(message.id).update {
            ChatAnswerState(id = message.id)
        }

        // The placeholder keeps message.id, so the live state it streams into and the later commit
        // use the same id as the regenerated message.
        val messagePart = ChatMessage(
            message.id,
            recognizeObject.timestamp,
            null, null, null, null,
            MessageType.Placeholder,
            retryPolicy.isLocked,
            120,
        )

        // The steps run in order: placeholder, shortcut removal, scroll signal, then history and
        // stream.
        AiOperationResultPolicy.restoreOnCancellation(
            restore = {
                regenerateAnswerState(message)
            },
            action = {
                ChatRepository.insertMessage(messagePart)
                ChatRepository.deleteMessagesByType(arrayOf(MessageType.Shortcut))
                events.send(index)
                val conversation = ChatRepository.getChatDao().getHistoryMessages(
                    recognizeObjectId = message.sessionId,
                    timestamp = message.time,
                )
                val answerResult = collectExploreStream(messagePart.id, mode, true) {
                    // The flow comes from ChatRepository.explore and is collected inside
                    // collectExploreStream, which owns the timeouts and the logging.
                    ChatRepository.explore(
                        recognizeObject = recognizeObject,
                        history = ArrayList(conversation),
                        mode = mode,
                    )
                }
                AiOperationResultPolicy.commitLocalResult {
                    regenerateUpdateStep(
                        placeholder = messagePart,
                        finalEvent = answerResult,
                        recognizeObject = recognizeObject,
                        retryPolicy = retryPolicy,
                    )
                }
            },
        )
    }

    /**
     * Invokes the given request and returns its result unchanged, with no timeout or logging of
     * its own.
     */
    private suspend fun requestEventFlowBody(serverRequest: suspend () -> Any?): Any? {
        return serverRequest.invoke()
    }

    /**
     * Returns the new placeholder id as Any?; suggestQuestions casts it back to Int.
     */
    private suspend fun suggestQuestionsBody(message: ChatMessage): Any? {
        return insertPlaceholder(message.sessionId)
    }

    /**
     * A null id means no placeholder was inserted, for example after a cancellation during the
     * insert, and then nothing is deleted.
     */
    private suspend fun clearPlaceholder(placeholderId: Int?) {
        val id = placeholderId ?: return
        ChatRepository.getChatDao().deleteById(id)
    }


    /**
     * With capacity one, a second send suspends until the first index is received; with
     * receiveAsFlow, each index reaches only one collector.
     */
    internal val events = Channel<Int>(1)
    @JvmField val tapScrollState = java.util.concurrent.atomic.AtomicInteger(-1)
    /** The answer an item last showed while streaming (until the user taps one). */
    @JvmField val readIndex = androidx.compose.runtime.mutableIntStateOf(-1)

    /** The live text of one answer while it streams in. */
    fun observeMessage(id: Int): kotlinx.coroutines.flow.StateFlow<ChatAnswerState> = getAnswerState(id)

    /** Asks again for the answer at index, in the view model's scope. */
    fun regenerateChat(message: ChatMessage, index: Int, recognizeObject: RecognizeObject, mode: ExploreChatMode) {
        viewModelScope.launch { regenerateChatBody(message, index, recognizeObject, mode) }
    }
    val eventFlow = events.receiveAsFlow()

    private val repository: ScanResultRepository = ScannerApp.repository()
    /**
     * Entries are created on demand by getAnswerState, and none of the code here removes one.
     */
    internal val answerStates = LinkedHashMap<Int, MutableStateFlow<ChatAnswerState>>()

    /**
     * The first call for a key creates a flow holding an empty answer; later calls return the same
     * instance, so the UI observer and the stream writer share it.
     */
    internal fun getAnswerState(key: Int): MutableStateFlow<ChatAnswerState> {
        return answerStates.getOrPut(key) { MutableStateFlow(ChatAnswerState("", key)) }
    }

    /**
     * The message is returned at once with id 0, while the insert runs in its own coroutine, so
     * the caller never sees the id that insertMessage returns.
     */
    fun insertQuestion(content: String, timeInUtc: Long): ChatMessage {
        val message = ChatMessage(0, timeInUtc, "user", content, null, null, null, false, 480)
        viewModelScope.launch { ChatRepository.insertMessage(message) }
        return message
    }

    /**
     * Returns the non-blank questions paired with their raw JSON text, or null after any failure,
     * timeouts included; each outcome is logged under one request id.
     */
    suspend fun loadSuggestedQuestions(track: String): Pair<ChatSuggestedQuestions, String>? {
        val requestId = AiDiagnostics.newRequestId()
        val startedAt = SystemClock.elapsedRealtime()
        AiDiagnostics.logEvent("ai_explore", requestId, "suggest_questions", "start", 0L, null, null, emptyMap<String, Any>(), null, 0x170)
        var rawResponseForDiagnostics = ""
        return try {
            val result = withContext(AiRequestContext(requestId)) {
                ChatRepository.suggestQuestions(track).getOrThrow()
            }
            // The raw JSON text is returned as the second value, and suggestQuestions stores it on
            // each shortcut row.
            rawResponseForDiagnostics = JSONArray(result).toString()
            val rawResponse = rawResponseForDiagnostics
            val decoded = ChatSuggestedQuestions(result)
            val parsed = ChatSuggestedQuestions(
                AiOperationResultPolicy.filterNonBlankQuestions(rawResponse, decoded.questions)
            )
            AiDiagnostics.logEvent("ai_explore", requestId, "suggest_questions", "success", SystemClock.elapsedRealtime() - startedAt, null, null, emptyMap<String, Any>(), null, 0x160)
            parsed to rawResponse
        } catch (error: Exception) {
            // TimeoutCancellationException is a subclass of CancellationException, so it has to be
            // excluded explicitly to count as an error.
            val outcome = if (error is CancellationException && error !is TimeoutCancellationException) {
                "cancelled"
            } else {
                "error"
            }
            AiDiagnostics.logEvent("ai_explore", requestId, "suggest_questions", outcome, SystemClock.elapsedRealtime() - startedAt, error, null, emptyMap<String, Any>(), null, 0x140)
            // Timeouts are reported as errors; only a real cancellation is propagated.
            if (error is CancellationException && error !is TimeoutCancellationException) throw error
            null
        }
    }

    /**
     * A premium user is never over quota. With isRewardCounted true, a free user always is.
     * Otherwise the first-session limit applies when no first session is stored or when it equals
     * recordId, and the general limit applies in all other cases. The check is strict: with a
     * limit of 3, a count of 3 passes and a count of 4 is over.
     */
    fun isQuotaExceeded(recordId: Long, isRewardCounted: Boolean): Boolean {
        val quotaExceeded = if (Billing.isPremium()) {
            false
        } else {
            if (!isRewardCounted) {
                val firstRecordId = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("deep_explore_first_session", 0L)
                val maxChatCount = if (firstRecordId != recordId && firstRecordId != 0L) {
                    RemoteConfig.getInt("free_deep_explore_cnt")
                } else {
                    RemoteConfig.getInt("free_de_first_session_cnt")
                }
                ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) > maxChatCount
            } else {
                true
            }
        }
        return quotaExceeded
    }

    /**
     * Returns the id from insertMessage narrowed to Int.
     */
    suspend fun insertPlaceholder(timeInUtc: Long): Int {
        val message = ChatMessage(0, timeInUtc, null, null, null, null, MessageType.Placeholder, false, 121)
        val id = ChatRepository.insertMessage(message)
        return id.toInt()
    }

    /**
     * With empty attachData, it builds a new welcome row without reading the store. Otherwise it
     * takes the first emission of that time's messages and reuses the last row with the same
     * category and attachData, copied with the current time. Nothing is inserted here.
     */
    suspend fun findOrCreateWelcomeMessage(category: String, attachData: String, timeInUtc: Long): ChatMessage {
        if (attachData.isEmpty()) {
            return ChatMessage(0, timeInUtc, null, category, attachData, null, MessageType.Welcome, false, 329)
        }
        val dao = ChatRepository.getChatDao()
        val existingMessages = dao.getMessages(timeInUtc).first()
        return existingMessages.lastOrNull { it.content == category && it.attachData == attachData }
            ?.let { ChatMessage.copy(it, System.currentTimeMillis(), 256) }
            ?: ChatMessage(0, timeInUtc, null, category, attachData, null, MessageType.Welcome, false, 329)
    }

    suspend fun updateAnswer(
        id: Int,
        answer: ChatAnswer,
        responseTimeInUtc: Long,
        isLocked: Boolean,
        isError: Boolean
    ) {
        val answerText = answer.content
        // A blank answer leaves both the live state and the stored row unchanged.
        if (answerText.isBlank()) return

        // A failed answer already carries what streamed before the failure and the
        // no-connection text (collectStreamToUi); it is stored as it is.
        val message = answerText

        // The live UI state changes only in the error case (the stream showed the partial text);
        // otherwise only the stored message is written.
        if (isError) {
            val stateFlow = getAnswerState(id)
            stateFlow.update { current -> current.copy(answer = message) }
        }

        val msgType = when {
            isError -> MessageType.Error
            else -> MessageType.Normal
        }
        val finalMessage = ChatMessage(id, responseTimeInUtc, null, message, null, null, msgType, isLocked, 104)
        ChatRepository.insertMessage(finalMessage)

        // Shortcuts are stored only after a successful answer that came with suggestions.
        if (!isError && answer.suggestions.isNotEmpty()) {
            val shortcuts = answer.suggestions.map { q ->
                ChatMessage(0, responseTimeInUtc, null, q, null, null, MessageType.Shortcut, false, 361)
            }
            ChatRepository.saveMessages(shortcuts)
        }
    }

    fun getSuggestedQuestions(
        content: String,
        responseTimeInUtc: Long
    ): Flow<List<ChatMessage>> {
        // The flow is cold: each collection runs a new request and emits exactly one list, which
        // is empty when loading failed.
        return flow {
            val questions = loadSuggestedQuestions(content)?.first?.questions.orEmpty()
            emit(
                questions.map { question ->
                    ChatMessage(0, responseTimeInUtc, null, question, null, null, MessageType.Shortcut, false, 361)
                }
            )
        }
    }

    /**
     * Collects cumulative answer chunks into answerState under two limits: a gap of idleTimeoutMs
     * between chunks, and totalTimeoutMs for the whole stream. Any failure except a real
     * cancellation is returned inside the result instead of being thrown, and the question
     * parameter is the text shown on failure.
     */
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
            // A timeout from either limit is thrown as TimeoutCancellationException, caught below,
            // and treated as a failure rather than as a cancellation.
            coroutineScope {
                withTimeout(totalTimeoutMs) {
                    chunks.timeout(idleTimeoutMs.milliseconds).collect { answer ->
                        answerText = answer.content
                        answerState.update { current -> current.copy(answer = answerText) }
                        finalAnswer = answer
                    }
                }
            }
            val content = finalAnswer?.content ?: answerText
            if (content.isBlank()) {
                throw AiOperationException("empty_response")
            }
            if (finalAnswer == null) {
                throw AiOperationException("stream_incomplete")
            }
        } catch (error: Exception) {
            throwable = error
            if (error is CancellationException && error !is TimeoutCancellationException) {
                throw error
            }
            // True when some text had already streamed before the failure.
            hasNetwork = answerText.isNotBlank()
        }

        // On failure keep any partial text and append the given text after it.
        val answer = if (throwable == null) {
            finalAnswer!!
        } else {
            ChatAnswer(
                content = if (hasNetwork) {
                    // Example: with "Hello " streamed before a timeout, the content becomes
                    // "Hello", a blank line, then the given text; with nothing streamed, it is the
                    // given text alone.
                    answerText.trim() + "\n\n" + question
                } else {
                    question
                },
                suggestions = emptyList()
            )
        }

        return ChatStreamResult(answer, throwable, hasNetwork)
    }

    /**
     * Adds one to the chat count that isQuotaExceeded compares. On the first call, while no first
     * session is stored (value 0), it also stores now under the key that picks the first-session
     * limit there.
     */
    internal fun recordChatSession(now: Long) {
        val totalChatCount = ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) + 1
        ScannerPrefs.putIntPref(ScannerApp.instance, "deep_explore_chat_cnt", totalChatCount, true)

        val isFirstSession = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("deep_explore_first_session", 0L) == 0L
        if (isFirstSession) {
            ScannerPrefs.putLongPref(ScannerApp.instance, "deep_explore_first_session", now, true)
        }
    }

    /**
     * Runs one logged chat request, with the route, mode and regenerate flag attached to every log
     * entry. The streamed events are turned into cumulative answers in the state for recordId.
     */
    internal suspend fun collectExploreStream(
        recordId: Int,
        mode: ExploreChatMode,
        isRegeneration: Boolean,
        block: suspend () -> Flow<Any>
    ): ChatStreamResult {
        val requestId = AiDiagnostics.newRequestId()
        val startedAt = SystemClock.elapsedRealtime()
        val route = "direct_ai_logic"
        val attributes = mapOf("route" to route, "mode" to mode.name.lowercase(Locale.ROOT), "regenerate" to isRegeneration)
        AiDiagnostics.logEvent("ai_explore", requestId, "chat", "start", 0L, null, null, attributes, null, 0x170)
        try {
            // The request id travels in the coroutine context so the service calls made inside
            // block can be tied to this log entry.
            // The streamed parts (ChatStreamEvent pieces of new text) add up to the answer so far.
            val text = StringBuilder()
            val result = withContext(AiRequestContext(requestId)) {
                // Example: events carrying "Hel" then "lo" become answers "Hel" then "Hello". An
                // event that is not a ChatStreamEvent fails the cast during collection and is
                // returned as an error.
                collectStreamToUi(
                    block().map { ChatAnswer(text.append((it as ChatStreamEvent).model.content).toString(), emptyList()) },
                    getAnswerState(recordId),
                    IDLE_TIMEOUT_MS,
                    TOTAL_TIMEOUT_MS,
                    ScannerApp.instance.getString(R.string.network_no_connection)
                )
            }
            // collectStreamToUi reports failures in the result instead of throwing, so the outcome
            // is read from result.error.
            val outcome = when {
                result.error == null -> "success"
                else -> "error"
            }
            // has_response is true on success, and also on a failure that left partial text.
            AiDiagnostics.logEvent("ai_explore", requestId, "chat", outcome, SystemClock.elapsedRealtime() - startedAt, result.error, null,
                attributes + mapOf("partial_response" to result.isPartial, "has_response" to (result.error == null || result.isPartial)), null, 0x140)
            return result
        } catch (error: CancellationException) {
            // Only a real cancellation reaches this point, since timeouts are returned as errors;
            // whether partial text was shown is read from the live state.
            AiDiagnostics.logEvent("ai_explore", requestId, "chat", "cancelled", SystemClock.elapsedRealtime() - startedAt, error, null,
                attributes + mapOf("partial_response" to getAnswerState(recordId).value.answer.isNotBlank()), null, 0x140)
            throw error
        }
    }

    /**
     * Adds a loading placeholder, fetches suggestions for the message's content, and stores them
     * as shortcut rows whose attachData is the raw JSON. The placeholder id is kept in loading so
     * the finally block can delete it.
     */
    fun suggestQuestions(message: ChatMessage) {
        viewModelScope.launch {
            if (!PlayInstallGate.awaitAiAccess()) return@launch
            // Placeholder shown while suggestions are loading; always removed in finally
            var loading: Int? = null
            try {
                // The placeholder is inserted on Dispatchers.IO, and the Any? result is cast back
                // to Int.
                loading = withContext(Dispatchers.IO) {
                    suggestQuestionsBody(message)
                } as Int
                // Stops before the network request if the coroutine was cancelled during the
                // insert.
                coroutineContext.ensureActive()

                val suggestions = loadSuggestedQuestions(message.content)

                // Null means the request failed or timed out; this was already logged, and no
                // shortcuts are written.
                if (suggestions != null) {
                    val newMessages = suggestions.first.questions.map { text ->
                        ChatMessage(0, message.sessionId, null, text, null, suggestions.second, MessageType.Shortcut, false, 297)
                    }
                    ChatRepository.saveMessages(newMessages)
                }
            } finally {
                withContext(Dispatchers.IO) {
                    clearPlaceholder(loading)
                }
            }
        }
    }

    /** Sends the conversation (the question last) for an answer, in the view model's scope. */
    fun exploreChat(messages: List<ChatMessage>, mode: ExploreChatMode, recognizeObject: RecognizeObject, forceRefresh: Boolean) {
        viewModelScope.launch { exploreChatFlow(messages, mode, recognizeObject, forceRefresh) }
    }

    /**
     * Example: a stream that sends a chunk every 20 s passes the idle limit but still fails once
     * 120 s have passed in total.
     */
    private companion object {
        /** A stream that sends nothing for this long, or runs longer than the total, fails. */
        const val IDLE_TIMEOUT_MS = 30_000L
        const val TOTAL_TIMEOUT_MS = 120_000L
    }
}
