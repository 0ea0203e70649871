/*
 * Turns one two-argument function object into one of eleven bodies, chosen by caseIndex: cases 0
 * to 9 and a default branch. Most cases cast the captured receiver, state and extra values to
 * fixed types, take arg1 as the Composer and arg2 as an Int, and pass them all to one composable.
 * Case 5 tracks a drag position and velocity. The default branch moves a scroll position forward.
 * The caller must build the object with the caseIndex whose casts fit the captured values, or the
 * cast fails.
 */
package app.core

import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.gestures.p
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.compose.component.PropertyStyle
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivityKt
import qr.barcode.scanner.anyscan.autolayout.compose.DeepExploreComponentKt
import qr.barcode.scanner.anyscan.autolayout.compose.plant.PlantConditionCard
import qr.barcode.scanner.anyscan.autolayout.compose.stone.PhysicalPropertyComponentKt
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.ConditionData
import qr.barcode.scanner.anyscan.autolayout.data.PhysicalPropertyData
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData

/** Two-argument lambda shared by several call sites; [caseIndex] selects the body that runs. */
class ComposeLambda(
  val caseIndex: Int,
  val receiver: Any?,
  val state: Any?,
  val extra: Any?,
) : TwoArgFunction {

  /**
   * The leading Int is ignored, and the other arguments keep their primary-constructor order.
   */
  constructor(unused: Int, caseIndex: Int, receiver: Any?, state: Any?, extra: Any?) :
    this(caseIndex, receiver, state, extra)

  /**
   * Takes state before receiver and puts caseIndex last; the Int placed before caseIndex is
   * ignored.
   */
  constructor(state: Any?, receiver: Modifier, extra: Any?, unused: Int, caseIndex: Int) :
    this(caseIndex, receiver, state, extra)

  /**
   * Fixes caseIndex at 4, whose branch casts receiver to Modifier, extra to ComposableLambdaImpl
   * and state to ChatViewModel, the types this signature already enforces.
   */
  constructor(receiver: Modifier, extra: ComposableLambdaImpl, state: ChatViewModel, unused: Int) :
    this(4, receiver, state, extra)

  /**
   * Every branch that finishes returns UnitValue.INSTANCE. A discarded cast such as `arg2 as Int`
   * still checks the argument's type and fails on a mismatch.
   */
  override fun invoke(arg1: Any?, arg2: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val modifier = receiver as Modifier
        val config = state as LayoutConfig
        val content = extra as ComposableLambdaImpl

        val composer = arg1 as Composer
        arg2 as Int

        LayoutComposables.LayoutBox(modifier, config, content, composer, ChangedFlags.update(3073))
      }
      1 -> {
        val message = state as ChatMessage
        val modifier = receiver as Modifier
        val onClick = extra as NoArgFunction

        val composer = arg1 as Composer
        arg2 as Int

        ChatMessageViews.TopicChip(
          message,
          modifier,
          onClick,
          composer,
          ChangedFlags.update(1),
        )
      }
      2 -> {
        val conditionData = state as ConditionData
        val modifier = receiver as Modifier
        val theme = extra as CardTheme

        val composer = arg1 as Composer
        arg2 as Int

        PlantConditionCard.showCondition(
          conditionData,
          modifier,
          theme,
          composer,
          ChangedFlags.update(1),
        )
      }
      3 -> {
        val modifier = receiver as Modifier
        val manager = state as androidx.compose.foundation.text.selection.g
        val content = extra as ComposableLambdaImpl

        val composer = arg1 as Composer
        arg2 as Int

        androidx.compose.foundation.text.c.b(
          modifier,
          manager,
          content,
          composer,
          ChangedFlags.update(385),
        )
      }
      4 -> {
        val modifier = receiver as Modifier
        val content = extra as ComposableLambdaImpl
        val viewModel = state as ChatViewModel

        val composer = arg1 as Composer
        arg2 as Int

        DeepExploreComponentKt.DeepExploreComponent(
          modifier,
          content,
          viewModel,
          composer,
          ChangedFlags.update(49),
        )

      }
      5 -> {
        val node = receiver as f
        val lastPosition = state as Ref.LongRef
        val tracker = extra as VelocityTracker
        val change = arg1 as ItemState
        val delta = arg2 as PackedFloats

        // Packed root-space position of the node's local origin, used to find how far the node
        // itself has moved between calls.
        val packedValue = LayoutNodes.requireCoordinates(node).localToRoot(0L)

        // If the node moved, node.x is shifted by the same offset. For example, a move from (0,0)
        // to (0,10) adds (0,10), so node.x stays in the frame of the new position.
        if (!PackedFloats.isEqual(packedValue, lastPosition.element)) {
          val floatValue = PackedFloats.minus(
            packedValue,
            lastPosition.element,
          )

          node.x = PackedFloats.plus(
            node.x,
            floatValue,
          )
        }

        // Stored even when unchanged, so the next call compares against the latest position.
        lastPosition.element = packedValue

        VelocityTracking.addPointerChange(
          tracker,
          change,
          node.x,
        )

        // Sends the delta for this call only when node.u is non-null.
        node.u?.trySend(DragDeltaEvent(delta.packedValue))
      }
      6 -> {
        val cardName = receiver as String
        val data = state as ComponentData
        val title = extra as String

        val composer = arg1 as Composer
        val changed = arg2 as Int

        val defaultFlags = ExploreActivity.DEFAULT_FLAGS
        val composerImpl = composer as ComposerImpl

        // Runs the body only when shouldExecute approves the low bits of changed; otherwise the
        // group is skipped and its previous output is kept.
        if (composerImpl.shouldExecute(
            changed and 1,
            (changed and 3) != 2,
          )
        ) {
          var card: InformationCard? = null
          // A blank cardName leaves card null. Otherwise the first InformationCard whose name
          // passes sameText with the true flag is used, and if no name passes, card stays null.
          if (!CharSequences.isBlank(cardName)) {
            for (candidate in InformationCard.values()) {
              if (TextMatching.sameText(candidate.name, cardName, true)) {
                card = candidate
                break
              }
            }
          }

          ExploreActivityKt.DeepExploreScreen(
            card,
            data,
            title,
            null,
            composerImpl,
            0,
          )
        } else {
          composerImpl.skipToGroupEnd()
        }
      }
      7 -> {
        val range = receiver as ConditionRange
        val label = state as String
        val expanded = extra as MutableState<Boolean>

        val composer = arg1 as Composer
        val changed = arg2 as Int

        val composerImpl = composer as ComposerImpl

        if (
          composerImpl.shouldExecute(
            changed and 1,
            ((changed and 3) != 2),
          )
        ) {

          // Both bounds are clamped to 1..10 and mapped onto 0..1 by (v - 1) / 9. For example, low
          // 5.5 gives ratio 0.5, and high 10 gives a span of (10 - 5.5) / 9 = 0.5.
          val fr = MathUtils2.clamp(range.low, 1f, 10f)
          val cr = MathUtils2.clamp(range.high, 1f, 10f)
          val ratio = (fr - 1f) / (10f - 1f)
          // Upper 32 bits of the packed size, scaled to the gradient span
          val thermometerHeight = (ComposeUtils.containerSize(composerImpl) shr 32).toInt() * 0.78f

          // The three-color gradient starts at -ratio*h and ends at (1-ratio)*h, so it always
          // spans one height h, shifted up by the lower bound. With h = 100 and ratio 0.5 it runs
          // from -50 to 50.
          val v = Brushes.verticalGradient(
            CollectionUtils.listOf(
              arrayOf(
                LongHolder(ComposeUtils.parseColor("#74BCFF")),
                LongHolder(ComposeUtils.parseColor("#B08EE3")),
                LongHolder(ComposeUtils.parseColor("#FF6962")),
              ),
            ),
            -ratio * thermometerHeight,
            (1f - ratio) * thermometerHeight,
            8,
          )

          PlantConditionCard.drawThermometerBubble(
            ratio,
            (cr - fr) / (10f - 1f),
            false,
            v,
            label,
            expanded.value,
            true,
            composerImpl,
            1572864,
            4,
          )
        } else {
          composerImpl.skipToGroupEnd()
        }
      }
      8 -> {
        val data = state as PhysicalPropertyData
        val modifier = receiver as Modifier
        val theme = extra as CardTheme

        val composer = arg1 as Composer
        arg2 as Int

        PhysicalPropertyComponentKt.PhysicalPropertyComponent(
          data,
          modifier,
          theme,
          composer,
          ChangedFlags.update(1),
        )
      }
      9 -> {
        val data = receiver as PropertyData
        val style = state as PropertyStyle
        val theme = extra as CardTheme

        val composer = arg1 as Composer
        arg2 as Int

        PropertyComposables.PropertyItem(
          data,
          style,
          theme,
          composer,
          ChangedFlags.update(1),
        )
      }
      else -> {
        // This is the default branch, so every caseIndex outside 0..9 runs this scroll step.
        val lastValue = receiver as Ref.FloatRef
        val logic = state as p
        val holder = extra as ScrollLogicHolder

        val arg1FloatValue = arg1 as Float
        arg2 as Float

        // The distance from the last recorded value, passed through logic.d and then logic.h, is
        // the amount handed to the scrolling logic.
        val desiredDelta = logic.h(logic.d(arg1FloatValue - lastValue.element))

        val animatable = holder.scrollingLogic

        val animationDelta = animatable.c(
          animatable.k,
          desiredDelta,
          1,
        )

        val animationConsumedDelta = logic.d(logic.g(animationDelta))

        // lastValue grows only by the converted amount the scrolling logic returned. Any part not
        // added shows up again in the difference on the next call.
        lastValue.element += animationConsumedDelta
      }
    }
    return UnitValue.INSTANCE
  }
}
