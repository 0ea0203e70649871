/*
 * Shows composable content in a non-focusable popup above an on-screen rectangle, as a white
 * rounded card with a small arrow and a 200 ms fade-in. drawBubbleTooltip converts the dp sizes to
 * pixels and keeps the card's measured size in state. From that size it derives the popup's
 * vertical position and the arrow's horizontal offset. BubbleTooltipContent writes the
 * measurements back whenever its size changes, which recomposes the caller with a corrected
 * position. BubblePositionProvider then places the popup at that window offset.
 */
package qr.barcode.scanner.widgets

import android.graphics.Rect
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import kotlin.math.roundToInt
import qr.barcode.scanner.widgets.startAnimationAfterDelay

/**
 * Places a tooltip popup above an anchor rectangle, fading it in once the bubble becomes visible.
 */
object BubbleTooltip {
    @JvmStatic
    @Composable
    fun drawBubbleTooltip(
        rect: Rect,
        height: Dp,
        margin: Dp = 16.dp,
        arrowSize: Dp = 12.dp,
        onDismiss: () -> Unit,
        onDismissRequest: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val localDensity = LocalDensity.current
        // height is the gap between the anchor's top and the bubble, not the bubble's own height;
        // for example, 8.dp at density 2.5 is 20 px.
        val spacingPx = with(localDensity) { height.toPx() }
        val marginPx = with(localDensity) { margin.toPx() }
        val arrowSizePx = with(localDensity) { arrowSize.toPx() }
        val two = 2f
        // The arrow's left edge is set half an arrow to the left of the anchor's center. With the
        // default arrowSize, the 12.dp-wide arrow drawn below is therefore centered on the anchor.
        val halfArrow = arrowSizePx / two
        // screenWidthDp is converted back to pixels; for example, 432 dp at density 2.5 gives 1080
        // px.
        val screenWidthPx = with(localDensity) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // The usable span leaves one margin on each side, e.g. 1080px wide with a 42px margin
        // gives 996px.
        val maxRight = screenWidthPx - two * marginPx
        // Both sizes start at 0 and are filled in by the content's onSizeChanged. Being
        // remembered, they survive recompositions of this tooltip. The clamp on bubbleX needs
        // maxRight to exceed arrowSizePx by more than 8 px; otherwise coerceIn gets an empty range
        // and throws.
        val cardWidthPx = remember { mutableStateOf(0f) }
        val cardHeightPx = remember { mutableStateOf(0f) }
        // Center the bubble over the anchor, kept inside the screen edges
        val bubbleX = remember(rect, cardWidthPx.value) {
            ((rect.left + rect.right) / 2 - halfArrow - marginPx).coerceIn(4.0f, maxRight - arrowSizePx - 4.0f)
        }
        // Until the card has been measured its height is 0, so the first position sits only the
        // spacing above the anchor top and is corrected on recomposition.
        val bubbleY = remember(rect, cardHeightPx.value) { rect.top - cardHeightPx.value - spacingPx }
        // visible starts false, so the first frame has alpha 0. The fade begins only when the
        // state passed to startAnimationAfterDelay turns true.
        val visible = remember { mutableStateOf(false) }
        // The effect is keyed on a constant, so it runs a single time per entry into the
        // composition.
        LaunchedEffect(Unit) { startAnimationAfterDelay(visible) }
        // The alpha animates over 200 ms toward 1 while visible and toward 0 otherwise. Changing
        // visible in the middle of a fade retargets the animation from the current value.
        val bubbleAlpha = animateFloatAsState(if (visible.value) 1.0f else 0.0f, tween(200), label = "BubbleAlpha")
        // The popup's x is always marginPx; placement over the anchor comes from the arrow's
        // bubbleX inside the content. For example, an anchor spanning 400 to 600 px with a 42 px
        // margin and a 30 px arrow gives bubbleX = 500 - 15 - 42 = 443, so the arrow's left edge
        // lands at 485 px and its center at 500. An anchor top of 800 with a 120 px column and 20
        // px spacing puts y at 660.
        val offset = IntOffset(marginPx.toInt(), bubbleY.toInt())
        // A fresh provider on each recomposition carries the latest offset into Popup.
        val positionProvider = BubblePositionProvider()
        positionProvider.offset = offset
        // Because the popup is not focusable, the screen beneath keeps focus and key input.
        // Turning clipping off lets the popup window extend past the screen edges, for example
        // when bubbleY is negative.
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = false, securePolicy = SecureFlagPolicy.Inherit, clippingEnabled = false),
        ) {
            BubbleTooltipContent(onDismiss, bubbleAlpha, localDensity, maxRight, cardWidthPx, cardHeightPx, bubbleX, content)
        }
    }

    /**
     * The bubble: a rounded card holding the content, with a small arrow under it at bubbleX that
     * points at the anchor. Its measured size goes back to the caller's state, which positions the
     * popup above the anchor.
     */
    @Composable
    private fun BubbleTooltipContent(
        onDismiss: () -> Unit,
        bubbleAlpha: State<Float>,
        density: Density,
        maxRight: Float,
        cardWidthPx: MutableState<Float>,
        cardHeightPx: MutableState<Float>,
        bubbleX: Float,
        content: @Composable () -> Unit,
    ) {
        // Reading the state here means alpha changes recompose only this content, not
        // drawBubbleTooltip.
        val alpha by bubbleAlpha
        Column(
            Modifier.alpha(alpha)
                .widthIn(max = with(density) { maxRight.toDp() })
                .onSizeChanged {
                    // The measured height includes the 6 dp arrow row as well as the card. Writing
                    // these values recomposes drawBubbleTooltip, where bubbleY is recomputed from
                    // the new height.
                    cardWidthPx.value = it.width.toFloat()
                    cardHeightPx.value = it.height.toFloat()
                },
        ) {
            Box(
                Modifier.background(Color.White, RoundedCornerShape(12.dp))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                content()
            }
            // The arrow is a fixed 12 by 6 dp triangle shifted right by bubbleX. The offset is
            // applied at placement, so it does not change the column's measured width.
            Canvas(Modifier.offset { IntOffset(bubbleX.roundToInt(), 0) }.size(12.dp, 6.dp)) {
                val arrow = Path().apply {
                    // The triangle points down: its top edge spans the full width and its tip sits
                    // at the bottom center.
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2, size.height)
                    close()
                }
                drawPath(arrow, Color.White)
            }
        }
    }
}

/**
 * Puts the popup at a fixed window offset, whatever the anchor bounds are.
 */
class BubblePositionProvider : PopupPositionProvider {
    /**
     * The offset must be set before Popup asks for a position; left at Zero, the popup sits at the
     * window's top-left.
     */
    var offset: IntOffset = IntOffset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = offset
}
