/*
 * Gives Java callers static methods, on a class named ComposeBridge, for Compose values, modifiers
 * and composables. Plain numbers come in and Compose types go out: each dp Float becomes a Dp
 * through .dp, each sp Float becomes a TextUnit in sp, and each packed Long becomes a Color
 * through Color(packed.toULong()). Color, IntOffset and TextUnit come back as Any so Java can hold
 * them, and the gradient helpers cast them back to Color, throwing ClassCastException for anything
 * else. Modifier helpers extend the chain they are given and return it. Overloads such as padding,
 * text and textStyle differ in their parameters, and the @Composable ones may only run inside a
 * composition.
 */
@file:JvmName("ComposeBridge")

package app.core

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/*
 * Plain-named entry points for Compose APIs that Java cannot call directly: Kotlin gives functions
 * with value-class parameters (Dp, Color, ...) hyphenated JVM names, makes `$default` bridges
 * synthetic and gives value classes no public Java constructor. Sizes are dp as Float, colours are
 * packed Color values as Long (ColorKt.Color(0xAARRGGBBL) gives one). Each wrapper only forwards.
 * Other areas append their wrappers at the end of the file.
 */

// ---- values ----

/** A boxed Color from a packed Color value (the decompiled `new LongHolder(color)`). */
fun boxColor(packed: Long): Any = Color(packed.toULong())

/** A boxed IntOffset (the decompiled `new IntOffset(packed)`). */
fun boxIntOffset(x: Int, y: Int): Any = IntOffset(x, y)

/**
 * One radius in dp rounds all four corners alike; roundedCorners further down sets each corner
 * separately.
 */
fun roundedCornerShape(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

/**
 * The Long is the packed value, not a 0xAARRGGBB int: ColorKt.Color(0xFFFF0000L) packs opaque red
 * as 0xFFFF000000000000, with the ARGB in the upper 32 bits, while passing 0xFFFF0000L here would
 * give transparent black.
 */
fun solidColor(packed: Long): SolidColor = SolidColor(Color(packed.toULong()))

/** Brush.verticalGradient over colour stops (fraction -> boxed Color). */
fun verticalGradient(stops: Array<out Pair<Float, Any>>): Brush =
    Brush.verticalGradient(*stops.map { it.first to (it.second as Color) }.toTypedArray())

/** Brush.linearGradient over boxed Colors from Offset.Zero to Offset.Infinite. */
fun linearGradient(colors: List<Any>): Brush = Brush.linearGradient(colors.map { it as Color })

/** TextStyle.copy with only the colour changed. */
fun textStyleWithColor(style: TextStyle, packed: Long): TextStyle = style.copy(color = Color(packed.toULong()))

// ---- modifiers ----

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Horizontal goes to both start and end, and vertical to both top and bottom.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/**
 * The same dp on all four sides.
 */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * Positive x moves toward the end edge, so in a right-to-left layout it moves left; the offset
 * shifts drawing and input without changing the measured size.
 */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/**
 * Width and height both take sizeDp, but incoming constraints still win, so a parent that forces a
 * size overrides it.
 */
fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

/**
 * Fixes only the width; the height still comes from the content and the constraints.
 */
fun width(modifier: Modifier, widthDp: Float): Modifier = modifier.width(widthDp.dp)

/**
 * Fixes only the height; the width is left to the content and the constraints.
 */
fun height(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)

/** Modifier.heightIn; a NaN bound means unspecified (Dp.Unspecified). */
fun heightIn(modifier: Modifier, minDp: Float, maxDp: Float): Modifier = modifier.heightIn(minDp.dp, maxDp.dp)

/**
 * Fills the shape's outline behind the content with the colour, but it does not clip the content
 * itself; shadow with clip set to true, or a clip modifier, does that.
 */
fun background(modifier: Modifier, packed: Long, shape: Shape): Modifier =
    modifier.background(Color(packed.toULong()), shape)

/**
 * Uses the default press feedback; with enabled false the element ignores clicks.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClick = onClick)

/**
 * A null indication draws no press feedback, and a null interactionSource lets clickable make its
 * own when it needs one.
 */
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled = enabled, onClick = onClick)

/**
 * Both shadow colours use the same packed form as background, and clip set to true also clips the
 * content to the shape.
 */
fun shadow(modifier: Modifier, elevationDp: Float, shape: Shape, clip: Boolean, ambientColor: Long, spotColor: Long): Modifier =
    modifier.shadow(elevationDp.dp, shape, clip, Color(ambientColor.toULong()), Color(spotColor.toULong()))

// ---- composables (the compiler plugin adds the Composer and changed-flags parameters) ----

/** material3 Icon(painter, contentDescription, modifier, tint). */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
    // The tint colours every drawn pixel of the painter; to keep the painter's own colours, pass
    // the packed value of Color.Unspecified.
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

/** PaddingValues(horizontal, vertical) in dp. */
fun paddingValues(horizontalDp: Float, verticalDp: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(horizontalDp.dp, verticalDp.dp)

// ---- explore chat ----

/** AnimatedVisibility(visible, modifier, enter, exit); a null exit is the default fade and shrink out. */
@Composable
fun animatedVisibility(
    visible: Boolean,
    modifier: Modifier,
    enter: androidx.compose.animation.EnterTransition,
    exit: androidx.compose.animation.ExitTransition?,
    content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit,
) {
    // The content stays composed while the exit runs and leaves the composition when it ends; the
    // label string only names the transition for tooling.
    androidx.compose.animation.AnimatedVisibility(
        visible, modifier, enter, exit ?: (androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkOut()), "AnimatedVisibility", content,
    )
}

/** The slide offset that brings content in from below its own height. */
fun slideFromBottom(): (androidx.compose.ui.unit.IntSize) -> IntOffset = { IntOffset(0, it.height) }

/** material3 Scaffold with a top bar, a bottom bar and the content. */
@Composable
fun scaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) {
    // The content receives the bars' padding as PaddingValues and must apply it itself, or it
    // draws beneath the top and bottom bars.
    androidx.compose.material3.Scaffold(topBar = topBar, bottomBar = bottomBar, content = content)
}

/** Flow.collectAsState(initial). */
@Composable
fun <T> collectAsState(flow: kotlinx.coroutines.flow.Flow<T>, initial: T): androidx.compose.runtime.State<T> {
    // Both initial and flow are keys of produceState, so a new flow or a new initial value
    // restarts collection. The state reads initial until the first emission, and collection stops
    // when this call leaves the composition.
    return androidx.compose.runtime.produceState(initial, flow) { flow.collect { value = it } }
}

/** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
fun roundedCorners(topStartDp: Float, topEndDp: Float, bottomEndDp: Float, bottomStartDp: Float): RoundedCornerShape =
    RoundedCornerShape(topStartDp.dp, topEndDp.dp, bottomEndDp.dp, bottomStartDp.dp)

/** Arrangement.spacedBy(space) in dp. */
fun spacedBy(spaceDp: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(spaceDp.dp)

/** TextStyle.copy with the colour and the font size (sp) changed. */
fun textStyle(style: TextStyle, packed: Long, sizeSp: Float): TextStyle =
    style.copy(color = Color(packed.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(sizeSp, androidx.compose.ui.unit.TextUnitType.Sp))

/** material3 Text(text, modifier, style). */
@Composable
fun text(text: String, modifier: Modifier, style: TextStyle) {
    // When style has an Unspecified colour, the text falls back to LocalContentColor, as material3
    // Text does.
    androidx.compose.material3.Text(text, modifier, style = style)
}

/** Lottie's composition of a raw resource. */
@Composable
fun rememberLottieComposition(rawRes: Int): com.airbnb.lottie.compose.LottieCompositionResult =
    com.airbnb.lottie.compose.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(rawRes))

/** A Lottie animation played in a loop at the given speed, its progress read by the frame. */
@Composable
fun loopingLottie(composition: com.airbnb.lottie.LottieComposition?, speed: Float, modifier: Modifier, alignment: androidx.compose.ui.Alignment) {
    // The progress stays 0 until the composition is loaded, and IterateForever restarts from the
    // beginning after each pass.
    val progress = com.airbnb.lottie.compose.animateLottieCompositionAsState(
        composition, iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever, speed = speed,
    )
    // Passing the progress as a lambda defers the state read to drawing, so each frame redraws
    // without recomposing this function.
    com.airbnb.lottie.compose.LottieAnimation(composition, { progress.value }, modifier, alignment = alignment)
}

/** TextStyle.copy with the colour, the font size (sp) and the weight changed. */
fun textStyle(style: TextStyle, packed: Long, sizeSp: Float, weight: androidx.compose.ui.text.font.FontWeight): TextStyle =
    style.copy(color = Color(packed.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(sizeSp, androidx.compose.ui.unit.TextUnitType.Sp), fontWeight = weight)

/** material3 HorizontalDivider with its defaults. */
@Composable
fun divider() {
    // Thickness and colour come from DividerDefaults.
    androidx.compose.material3.HorizontalDivider()
}

/** Modifier.animateContentSize() with its default spring. */
fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()

/** CardDefaults.cardColors(containerColor). */
@Composable
fun cardColors(containerColor: Long): androidx.compose.material3.CardColors =
    androidx.compose.material3.CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

// ---- welcome pages ----

/** Modifier.graphicsLayer with the scales, the alpha and the vertical translation (px) set. */
fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationY: Float): Modifier =
    modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha, translationY = translationY)

/** Brush.horizontalGradient over boxed Colors. */
fun horizontalGradient(colors: List<Any>): Brush = Brush.horizontalGradient(colors.map { it as Color })

/** Density.toPx of a dp value. */
fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** A boxed TextUnit in sp, and the sp value of a boxed TextUnit. */
fun sp(value: Float): Any = androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)

/**
 * Returns the raw number whatever the unit, so an em value comes back too, TextUnit.Unspecified
 * gives NaN, and anything that is not a TextUnit throws ClassCastException.
 */
fun spValue(unit: Any): Float = (unit as androidx.compose.ui.unit.TextUnit).value

/** TextStyle(color, fontSize sp, fontWeight, fontFamily), centred when asked. */
fun textStyleOf(packed: Long, sizeSp: Float, weight: androidx.compose.ui.text.font.FontWeight?, family: androidx.compose.ui.text.font.FontFamily, centered: Boolean): TextStyle =
    TextStyle(
        color = Color(packed.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(sizeSp, androidx.compose.ui.unit.TextUnitType.Sp),
        fontWeight = weight, fontFamily = family,
        textAlign = if (centered) androidx.compose.ui.text.style.TextAlign.Center else androidx.compose.ui.text.style.TextAlign.Unspecified,
    )

/** SpanStyle(color, fontSize sp, fontWeight, fontFamily). */
fun spanStyle(packed: Long, sizeSp: Float, weight: androidx.compose.ui.text.font.FontWeight?, family: androidx.compose.ui.text.font.FontFamily): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(
        color = Color(packed.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(sizeSp, androidx.compose.ui.unit.TextUnitType.Sp),
        fontWeight = weight, fontFamily = family,
    )

/** material3 Text(text, modifier, maxLines, overflow ellipsis or clip, onTextLayout, style); maxLines 0 means no limit. */
@Composable
fun text(text: String, modifier: Modifier, maxLines: Int, ellipsis: Boolean, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: TextStyle) {
    // Any maxLines at or below 0 becomes Int.MAX_VALUE. With maxLines 2 and ellipsis true, longer
    // text ends with an ellipsis on its second line, while ellipsis false cuts the text off there.
    androidx.compose.material3.Text(
        text, modifier, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = if (ellipsis) androidx.compose.ui.text.style.TextOverflow.Ellipsis else androidx.compose.ui.text.style.TextOverflow.Clip,
        onTextLayout = onTextLayout, style = style,
    )
}

/** material3 Text of an AnnotatedString with maxLines and ellipsis overflow. */
@Composable
fun annotatedText(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier, maxLines: Int) {
    // maxLines is passed through unchanged, without the 0-means-unlimited mapping of text above,
    // so callers must pass a count of at least 1.
    androidx.compose.material3.Text(text, modifier, maxLines = maxLines, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
}

/** Modifier.onSizeChanged handing on the width in px. */
fun onWidthChanged(modifier: Modifier, onWidth: (Int) -> Unit): Modifier = modifier.onSizeChanged { onWidth(it.width) }

/** fitNumberFont with its spacings in dp and the emoji size in sp. */
fun fitNumberFont(
    density: androidx.compose.ui.unit.Density, details: List<DetailItem>, maxNumberSp: Int, minNumberSp: Int,
    parentWidthPx: androidx.compose.runtime.MutableIntState, itemSpacingDp: Float, measurer: androidx.compose.ui.text.TextMeasurer,
    emojiSp: Float, innerSpacerDp: Float, chosenNumberFont: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit>,
) = qr.barcode.scanner.anyscan.welcome.widget.fitNumberFont(
    density, details, maxNumberSp, minNumberSp, parentWidthPx, itemSpacingDp.dp, measurer,
    androidx.compose.ui.unit.TextUnit(emojiSp, androidx.compose.ui.unit.TextUnitType.Sp), innerSpacerDp.dp, chosenNumberFont,
)
