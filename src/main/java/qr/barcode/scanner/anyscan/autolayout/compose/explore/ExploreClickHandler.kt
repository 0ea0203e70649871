/*
 * Handles a tap on an explore topic by logging an analytics event, deleting the old message if one
 * is passed, appending the new question to the current messages and starting a streamed explore
 * chat through the view model. Because the class is itself a (String, ChatMessage?) -> Unit
 * function, it can be passed wherever that callback type is expected. keepHistory is read on each
 * call, so changes to the shared ref apply to later taps.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.lifecycle.viewModelScope
import app.core.Analytics3
import app.core.ChatMessage
import kotlinx.coroutines.launch
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

class ExploreClickHandler(
    private val viewModel: ChatViewModel,
    private val recognizeObject: RecognizeObject,
    private val messages: List<ChatMessage>,
    private val keepHistory: Ref.BooleanRef,
    private val mode: ExploreChatMode
) : (String, ChatMessage?) -> Unit {

    override operator fun invoke(content: String, msg: ChatMessage?) {
        // 1) 打点
        Analytics3.logEvent(
            "result_page_deep_explore_click",
            mapOf(
                "name" to "topic",
                "content" to content
            )
        )

        // 2) 如果带有旧消息，先删除该消息
        if (msg != null) {
            // The delete runs in its own coroutine. The question is inserted and the request
            // starts without waiting for it.
            viewModel.viewModelScope.launch { ChatRepository.getChatDao().deleteById(msg.id) }
        }
        // 3) 追加本轮问题，得到新的消息列表
        val conversion = messages + viewModel.insertQuestion(content, recognizeObject.timestamp)
        // 4) 发起流式请求
        viewModel.exploreChat(
            messages = conversion,
            mode = mode,
            recognizeObject = recognizeObject,
            forceRefresh = keepHistory.element
        )
    }
}
