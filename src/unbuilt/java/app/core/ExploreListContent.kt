/*
 * Packs two Compose callbacks into one Invokable, chosen by kind. Kind 0 comes from the placeables
 * constructor. It places each placeable in a DrawScope, using the alignment at the same index in
 * the offsets list and the size held in two IntRefs. Kind 1 comes from the chat constructor. It
 * checks whether the last welcome message has attachment data, then registers one lazy interval
 * over every message, with key, type and rendering helpers that all read the same list. Fields are
 * typed Any? and cast back in invoke, so each field must hold what its constructor stored there.
 */
package app.core

import android.content.Context
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

class ExploreListContent private constructor(
    /** Selects the branch of [invoke]: 0 places the child placeables, 1 fills the chat list. */
    @JvmField val kind: Int,
    @JvmField val messages: List<*>,
    @JvmField val isLoading: Any?,
    @JvmField val onCopyCode: Any?,
    @JvmField val onContactClick: Any?,
    @JvmField val context: Any?,
    @JvmField val listState: Any?
) : Invokable {

    constructor(
        messages: List<*>,
        isLoading: RecognizeObject,
        onCopyCode: Map<*, *>,
        onContactClick: ChatViewModel,
        context: Context,
        listState: ExploreChatMode
    ) : this(1, messages, isLoading, onCopyCode, onContactClick, context, listState)

    /**
     * For kind 0, messages holds the offsets list and isLoading holds the placeables array. The
     * other fields keep the parameter order, from layoutSize in onCopyCode to canvasColor in
     * listState.
     */
    constructor(
        placeables: Array<LayoutPlaceable?>,
        offsets: List<*>,
        layoutSize: DensityProvider,
        canvasWidth: Ref.IntRef,
        canvasHeight: Ref.IntRef,
        canvasColor: Color
    ) : this(
        0,
        offsets,
        placeables,
        layoutSize,
        canvasWidth,
        canvasHeight,
        canvasColor
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val placeables = isLoading as Array<LayoutPlaceable?>
            val layoutSize = onCopyCode as DensityProvider
            val canvasWidth = onContactClick as Ref.IntRef
            val canvasHeight = context as Ref.IntRef
            val canvasColor = listState as Color
            val scope = p1 as DrawScope
            var index = 0

            // index walks messages in step with placeables, so offsets needs at least as many
            // entries as there are placeables.
            placeables.forEach { placeable ->
                LayoutDrawer.placeChild(
                    scope,
                    placeable as LayoutPlaceable,
                    messages[index] as Alignment,
                    layoutSize.getLayoutDirection(),
                    canvasWidth.element,
                    canvasHeight.element,
                    canvasColor.value
                )
                index++
            }

            return Unit
        }
        else -> {
        val recognizeObject = this.isLoading as RecognizeObject
        val extras = this.onCopyCode as Map<*, *>
        val viewModel = this.onContactClick as ChatViewModel
        val context = this.context as Context
        val chatMode = this.listState as ExploreChatMode
        val scope = p1 as ChatListScope
        val hasWelcomeImage = Ref.BooleanRef()
        val items = messages
        // The last welcome message decides whether its attachment is shown.
        val welcome = items.findLast { (it as ChatMessage).messageType == MessageType.Welcome } as ChatMessage?
        hasWelcomeImage.element = welcome?.attachData?.isNotEmpty() == true
        val keySelector = KeySelector(4)
        val size = items.size
        val keyProvider = ItemKeyProvider(1, keySelector, items)
        val typeProvider = ItemTypeProvider(3, items)
        // items is passed twice, so the renderer reads the same list that the key and type
        // providers index.
        val itemRenderer = ChatItemRenderer(items, recognizeObject, extras, viewModel, context, items, hasWelcomeImage, chatMode)
        val itemContent = androidx.compose.runtime.internal.a(itemRenderer, true, 2039820996)
        // size is messages.size, so this single interval spans the whole chat list.
        scope.intervals.addItems(size, LazyItemsInterval(keyProvider, typeProvider, itemContent, 13, false))
        return Unit
            }
        }
    }
}
