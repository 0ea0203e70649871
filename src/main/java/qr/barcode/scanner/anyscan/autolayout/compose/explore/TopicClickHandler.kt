/*
 * A no-argument action bound to one message: invoking it calls onMoreClick with that message's
 * content and the message itself.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatMessage

/** A suggested-question chip's tap (written from ChatItemRenderer): the chip goes and its question is asked. */
class TopicClickHandler(
    private val handlerMap: Map<*, *>,
    private val viewModel: ChatViewModel,
    private val onMoreClick: (String, ChatMessage?) -> Unit,
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() = onMoreClick(message.content, message)
}
