@file:JvmName("ExploreEffects")

package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.Density
import app.core.ChatMessage
import kotlinx.coroutines.CoroutineScope
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/*
 * The explore screen's effect and launch blocks (the compiler's suspend lambdas of DeepExploreScreen,
 * ChatContainer, the bottom bar and the answer's buttons), as values that the Java screen code hands to
 * LaunchedEffect and launch.
 */

fun unlockEffect(hasUnlocked: MutableState<Boolean>, messages: State<List<ChatMessage>>): suspend CoroutineScope.() -> Unit =
    { unlockMessages(hasUnlocked, messages) }

fun welcomeEffect(
    question: String,
    hasShowWelcome: MutableState<Boolean>,
    messages: State<List<ChatMessage>>,
    mode: MutableState<ExploreChatMode>,
    card: InformationCard?,
    attachData: ComponentData?,
    viewModel: ChatViewModel,
    recognizeObject: RecognizeObject,
): suspend CoroutineScope.() -> Unit =
    { observeWelcome(question, hasShowWelcome, messages, mode, card, attachData, viewModel, recognizeObject) }

fun hideKeyboardEffect(viewModel: ChatViewModel, isKeyboardVisible: State<Boolean>): suspend CoroutineScope.() -> Unit =
    { hideKeyboardLater(viewModel, isKeyboardVisible) }

fun chatEventsEffect(viewModel: ChatViewModel, listState: LazyListState, messages: List<ChatMessage>): suspend CoroutineScope.() -> Unit =
    { observeChatEvents(viewModel, listState, messages) }

fun scrollStateEffect(listState: LazyListState, showScrollBottom: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    { observeScrollState(listState, showScrollBottom) }

fun markVisibleEffect(visible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = { visible.value = true }

fun hideScrollEffect(showScrollBottom: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    { hideScrollBottomAfterDelay(showScrollBottom) }

fun scrollToLastBlock(listState: LazyListState, messages: List<*>): suspend CoroutineScope.() -> Unit =
    { listState.animateScrollToItem(messages.size - 1) }

fun likeBlock(message: ChatMessage): suspend CoroutineScope.() -> Unit = { submitFeedback1(message) }

fun dislikeBlock(message: ChatMessage): suspend CoroutineScope.() -> Unit = { submitFeedback2(message) }

/** handleSendMessage's send: the question is stored and the conversation, the question last, asked. */
fun sendMessageBlock(
    viewModel: ChatViewModel,
    recognizeObject: RecognizeObject,
    messages: List<ChatMessage>,
    content: String,
    mode: ExploreChatMode,
): suspend CoroutineScope.() -> Unit = {
    viewModel.exploreChat(messages + viewModel.insertQuestion(content, recognizeObject.timestamp), mode, recognizeObject, false)
}

/** The keyboard is shown while the IME inset has a height. */
fun imeVisibleState(imeInsets: WindowInsets, density: Density): State<Boolean> =
    derivedStateOf { imeInsets.getBottom(density) > 0 }

/** The answer's tap: marks it tapped, so its streaming no longer moves the read index. */
fun markTapped(tapped: MutableState<Boolean>): suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit =
    { tapped.value = true }
