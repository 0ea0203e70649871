/*
 * Fills a lazy list with one item per chat message, all drawn by a single ChatItemRenderer built
 * on each call. Before any item is added, it checks whether the newest welcome message carries
 * attachment data and passes that flag to the renderer through a boolean ref.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/** The chat list's rows (ExploreListContent's chat-list kind, moved out of that merged class): one row a message. */
class ChatListItems(
    @JvmField val messages: List<ChatMessage>,
    @JvmField val recognizeObject: RecognizeObject,
    @JvmField val extras: Map<*, *>,
    @JvmField val viewModel: ChatViewModel,
    @JvmField val context: Context,
    @JvmField val chatMode: ExploreChatMode,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Kept in a ref handed to the renderer, which sees the value set below.
        val hasWelcomeImage = Ref.BooleanRef()
        val items = messages
        // The last welcome message decides whether its attachment is shown.
        val welcome = items.findLast { it.messageType == MessageType.Welcome }
        // When there is no welcome message, or its attachment data is null or empty, the flag
        // stays false.
        hasWelcomeImage.element = welcome?.attachData?.isNotEmpty() == true
        val itemRenderer = ChatItemRenderer(items, recognizeObject, extras, viewModel, context, items, hasWelcomeImage, chatMode)
        // One interval spans every message; the key and content both index the same list, so they
        // must agree on order.
        scope.items(items.size, key = { items[it].id }, contentType = { items[it].messageType }) { index ->
            itemRenderer.invoke(this, index)
        }
    }
}
