/*
 * Supplies the parts that chat rows are built from. A welcome row remembers one ChatWelcomeData
 * per suggestion list and hands it to the welcome content. Tapping a topic asks that topic's
 * question. A locked answer is wrapped in a clickable box with an Unlock label, and tapping it
 * opens the premium screen. An answer body remembers its regenerate action per message and index
 * before drawing the message item.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import all.qrcodescanner.barcode.qrcode.scanner.R
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.RegenerateChatAction
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/*
 * The chat rows' missing parts, written from ChatItemRenderer (their caller): the welcome's suggested
 * questions, the tap handlers, the answer's container that keeps a locked answer behind the premium
 * unlock, and the answer's body (ChatMessageViews.MessageItem with its regenerate action).
 */

/** The welcome's suggested questions for one object (and the card it was opened from). */
class SuggestionList(val topics: List<ChatTopic>, val entity: String, val card: InformationCard?)

/** The welcome row: the welcome card with the object's suggested questions (asking more on the newest welcome). */
@Composable
fun SuggestionItem(isExpanded: Boolean, showSuggestions: Boolean, list: SuggestionList, onClick: (ChatTopic) -> Unit) {
    /**
     * The data is rebuilt only when the list instance changes. The first topic's question becomes
     * askMoreQuestion, or null when there are no topics.
     */
    val data = remember(list) { ChatWelcomeData(list.entity, list.topics, list.topics.firstOrNull()?.question) }
    /**
     * A changed mask of 0 marks no parameter as known unchanged, so the callee compares them
     * itself.
     */
    ChatWelcomeScreen.ChatWelcomeContent(isExpanded, showSuggestions, data, onClick, currentComposer, 0)
}

/** A suggested question's tap: its question is asked (kind 0). */
class SuggestionClickHandler(
    private val kind: Int,
    private val handlerMap: Map<*, *>,
    private val onMoreClick: (String, ChatMessage?) -> Unit,
) : (ChatTopic) -> Unit {
    /**
     * The tapped topic's question is sent with a null message, so no existing message goes with
     * it.
     */
    override fun invoke(topic: ChatTopic) = onMoreClick(topic.question, null)
}

/** A locked answer's tap (kind 0): the premium offer opens. */
class ContextClickHandler(private val context: Context, private val kind: Int) : () -> Unit {
    /**
     * Every tap opens the premium screen with the deep_explore source and a false flag.
     */
    override fun invoke() = VipLauncher.open(context, "deep_explore", false)
}

/** The answer's container: a locked answer is cut short, and a tap on it opens the premium unlock. */
object ExpandableTopic {
    /**
     * The result depends only on the lock, so streaming text never changes whether an answer
     * counts as expanded.
     */
    fun isExpanded(message: ChatMessage, state: ChatAnswerState): Boolean = !message.isLocked

    @Composable
    fun Container(modifier: Modifier, isExpanded: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
        // The click handler is added only when collapsed, so taps on an unlocked answer reach its
        // own content.
        Box(if (isExpanded) modifier else modifier.clickable(onClick = onClick)) {
            Column {
                content()
                // The Unlock label appears below the content only for a collapsed answer; a tap on
                // it lands on the enclosing clickable box.
                if (!isExpanded) {
                    // Modifier order matters here: the outer 16dp padding spaces the pill, the
                    // background fills what remains, and the inner padding sizes the text within
                    // it.
                    Text(
                        "Unlock",
                        Modifier.padding(16.dp).background(Color(0xFF2196F3), RoundedCornerShape(16.dp)).padding(horizontal = 18.dp, vertical = 8.dp),
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/** The answer: its bubble (streamed text, rating, regenerate). */
@Composable
fun AnswerBody(index: Int, message: ChatMessage, viewModel: ChatViewModel, chatMode: ExploreChatMode, recognizeObject: RecognizeObject) {
    // The action is remembered per message and index, so recomposition reuses it until the row
    // shows a different message or moves.
    val regenerate = remember(message, index) { RegenerateChatAction(index, message, viewModel, chatMode, recognizeObject) }
    ChatMessageViews.MessageItem(Modifier, index, message, viewModel, regenerate, currentComposer, 0)
}
