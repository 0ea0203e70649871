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
import app.core.Billing
import app.core.ChatListItems
import app.core.ExploreModeComposableKt
import app.core.Invokable
import androidx.compose.runtime.currentComposer
import app.core.ChatMessage
import app.core.VipLauncher
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/*
 * The explore scaffold's missing slots, written from DeepExploreScreen and ChatContainer: the top bar
 * (ExploreModeSection: back, title, Lite/Pro), the body (ChatContainer in the scaffold's padding) and the chat list, one row a
 * message (ChatListItems).
 */

fun exploreTopBar(context: Context, mode: MutableState<ExploreChatMode>): @Composable () -> Unit = {
    // Pro answers are for premium users: choosing it otherwise opens the premium offer.
    val onModeChange = remember(context, mode) {
        object : Invokable {
            override fun invoke(index: Any?): Any? {
                val chosen = ExploreChatMode.entries[index as Int]
                if (chosen == ExploreChatMode.Pro && !Billing.isPremium()) {
                    VipLauncher.open(context, "deep_explore_pro", false)
                } else {
                    mode.value = chosen
                }
                return Unit
            }
        }
    }
    ExploreModeComposableKt.ExploreModeSection(Modifier, mode.value, onModeChange, currentComposer, 0, 0)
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
        ChatListItems(messages, recognizeObject, handlers, viewModel, context, mode).invoke(this)
    }
}
