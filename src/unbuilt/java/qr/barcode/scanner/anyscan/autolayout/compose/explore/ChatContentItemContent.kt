/*
 * Draws one chat list item. User messages go to UserMessage, and other messages go to
 * InteractiveMessage, BubbleSlider or AssistantMessage, chosen by the ordinal of their type.
 * Before drawing, it works out from changed and the composer which inputs differ, and it skips the
 * whole body when allowed. Click handlers are kept in remembered slots and are rebuilt only when
 * the values they capture change. Each startReplaceGroup is matched by an endReplaceGroup in the
 * same branch, which keeps the composer's group structure balanced.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import io.BubbleSlider
import io.ChatMessage
import io.SuggestionClickHandler
import io.SuggestionMapper
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

private class ChatContentItemContent(
    private val items: List<ChatMessage>,
    private val viewModel: ChatViewModel,
    private val recognizeObject: RecognizeObject,
    private val messages: List<ChatMessage>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Zero bits in changed mean the caller did not know whether scope or index changed. In
        // that case the composer is asked, and the answer is ORed in: 4 or 2 for scope, 32 or 16
        // for index.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless the masked dirty bits equal 146, and the low bit of dirty is passed
        // so it can force a run. For example, changed 0 with scope and index unchanged gives dirty
        // 18, masked 18, so the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // items[index] throws if index is outside items.
            val message = items[index]
            composer.startReplaceGroup(-235953153)
            if (message.role == "user") {
                composer.startReplaceGroup(130935953)
                UserMessage(message, composer, 48)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-235809004)
                // Ordinal 0 gets a clickable message, ordinal 2 gets a slider built from
                // recognizeObject, and every other ordinal gets the assistant view.
                when (message.type.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(130968988)
                        composer.startReplaceGroup(-1224400529)
                        // If any captured input changed, or the slot is still empty on first
                        // composition, a new MessageActionClickHandler is built and stored.
                        // Otherwise the stored handler is reused.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(recognizeObject) or
                            composer.changedInstance(messages) or composer.changed(message)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = MessageActionClickHandler(viewModel, message, recognizeObject, messages)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        InteractiveMessage(message, onClick as (Int) -> Unit, composer, 48)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-234524798)
                        val title = recognizeObject.title
                        // The first list item never shows suggestions.
                        val showSuggestions = index > 0
                        val suggestions = SuggestionMapper.toSuggestions(recognizeObject.options)
                        composer.startReplaceGroup(-1746271574)
                        // The suggestion handler is rebuilt under the same rule, but it does not
                        // depend on message, so it survives message changes.
                        val invalid = composer.changed(recognizeObject) or composer.changedInstance(viewModel) or
                            composer.changedInstance(messages)
                        var onSuggestionClick = composer.rememberedValue()
                        if (invalid || onSuggestionClick === Composer.Empty) {
                            onSuggestionClick = SuggestionClickHandler(messages, viewModel, recognizeObject)
                            composer.updateRememberedValue(onSuggestionClick)
                        }
                        composer.endReplaceGroup()
                        BubbleSlider(title, suggestions, showSuggestions, onSuggestionClick as (Int) -> Unit, composer, 0, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(131004239)
                        // index is AssistantMessage's first argument, so its dirty bits are
                        // shifted down by 3. For example, dirty 34 gives (34 and 0x7e) shr 3 = 4,
                        // then 4 and 0xe = 4, which is ORed with 0x6000.
                        AssistantMessage(
                            index,
                            recognizeObject,
                            message,
                            viewModel,
                            composer,
                            (((dirty and 0x7e) shr 3) and 0xe) or 0x6000,
                        )
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // Nothing relevant changed, so the composer keeps this group's earlier output instead
            // of running the body.
            composer.skipToGroupEnd()
        }
    }
}
