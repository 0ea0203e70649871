@file:JvmName("ExploreScaffold")

package qr.barcode.scanner.anyscan.autolayout.compose.explore

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.ChatMessage
import app.core.VipLauncher
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/*
 * The explore scaffold's missing slots, written from DeepExploreScreen and ChatContainer: the top bar
 * (back and title), the body (ChatContainer in the scaffold's padding), the chat list and the
 * scroll-to-bottom button. Each message row is drawn here plainly (question bubble, chip, welcome,
 * answer with its rating and the premium unlock) while the recovered row views (ChatItemRenderer,
 * ChatMessageViews, ChatWelcomeScreen) stay out of the build.
 */

fun exploreTopBar(context: Context, mode: MutableState<ExploreChatMode>): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("<", Modifier.clickable { (context as? Activity)?.onBackPressed() }.padding(end = 16.dp))
        Text(stringResource(R.string.deep_explore))
    }
}

fun exploreScaffoldBody(
    recognizeObject: RecognizeObject,
    messages: State<List<ChatMessage>>,
    mode: MutableState<ExploreChatMode>,
): @Composable (PaddingValues) -> Unit = { padding ->
    ExploreActivityKt.ChatContainer(padding, recognizeObject, messages.value, mode.value, null, androidx.compose.runtime.currentComposer, 0)
}

fun chatListContent(
    listState: LazyListState,
    contentPadding: PaddingValues,
    messages: List<ChatMessage>,
    recognizeObject: RecognizeObject,
    viewModel: ChatViewModel,
    mode: ExploreChatMode,
    handlers: Map<*, *>,
    context: Context,
): @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
    LazyColumn(state = listState, contentPadding = contentPadding) {
        itemsIndexed(messages, key = { _, message -> message.id }) { _, message ->
            ChatRow(message, messages, recognizeObject, viewModel, mode, context)
        }
    }
}

@Composable
private fun ChatRow(
    message: ChatMessage,
    messages: List<ChatMessage>,
    recognizeObject: RecognizeObject,
    viewModel: ChatViewModel,
    mode: ExploreChatMode,
    context: Context,
) {
    val bubble = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
    when {
        message.role == "user" -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Text(message.content, bubble.background(Color(0xFF2196F3), RoundedCornerShape(16.dp)).padding(12.dp), color = Color.White)
        }
        message.messageType == MessageType.Shortcut -> Text(
            message.content,
            bubble.background(Color(0xFFE3F2FD), RoundedCornerShape(8.dp))
                .clickable { ExploreActivityKt.handleSendMessage(viewModel, recognizeObject, messages, message.content, mode) }
                .padding(12.dp),
            color = Color(0xFF2196F3),
        )
        message.messageType == MessageType.Welcome -> Column(bubble) {
            Text(recognizeObject.entity)
            Text(stringResource(R.string.chat_welcome_desc))
        }
        else -> {
            val answer = viewModel.getAnswerState(message.id).collectAsState().value.answer
            val rating = remember { mutableIntStateOf(0) }
            val scope = rememberCoroutineScope()
            Column(bubble.background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp)).padding(12.dp)) {
                Text(message.content.ifEmpty { answer })
                if (message.isLocked) {
                    Text("Unlock", Modifier.clickable { VipLauncher.open(context, "deep_explore", false) }.padding(top = 8.dp), color = Color(0xFF2196F3))
                } else if (message.messageType == MessageType.Normal) {
                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        if (rating.intValue != 2) Text(if (rating.intValue == 1) "Liked" else "Like", Modifier.clickable(enabled = rating.intValue == 0, onClick = { FeedbackAction(message, scope, rating, 0).invoke() }))
                        if (rating.intValue != 1) Text(if (rating.intValue == 2) "Disliked" else "Dislike", Modifier.clickable(enabled = rating.intValue == 0, onClick = { FeedbackAction(message, scope, rating, 1).invoke() }))
                    }
                }
            }
        }
    }
}
