/*
 * Draws chat entries with Compose and escapes byte strings. MessageItem shows an answer bubble,
 * TopicChip a clickable topic row, MessageTitle a bubble pushed to the end edge, and escapeBytes
 * turns a ByteString into escaped text. Each composable opens a restart group and folds its
 * arguments into a bit set to decide whether to run or skip its body. It builds its layout node by
 * hand (create or reuse, then measure policy, locals, key hash and modifier) and registers itself
 * to be re-run with the same arguments. MessageItem reads the message's live answer from the
 * ChatViewModel, keeps tap and rating state in remembered slots, and writes its index to the view
 * model's readIndex.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.google.protobuf.ByteString;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.FeedbackAction;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.TapGestureHandler;

/**
 * Holds only static members, so it is never instantiated directly; callers use the methods on the
 * class itself.
 */
public abstract class ChatMessageViews {
    /**
     * Draws one answer bubble for message at list position index. thunk runs when the regenerate
     * icon is clicked, and integer carries the caller's change bits plus the force bit.
     */
    public static final void MessageItem(final Modifier modifier,
                                         final int index,
                                         final ChatMessage message,
                                         final ChatViewModel viewModel,
                                         final Function0 thunk,
                                         Composer composer,
                                         final int integer) {
        // Read once; the blank checks and the rendered text all use this value, while the streamed
        // answer comes from messageState.
        String content = message.content;
        Composer composerImpl = composer;
        // The fixed group key ties this call's remembered slots to it across recompositions;
        // remembered values are read back in the same order they were first stored.
        composerImpl.startRestartGroup(1743417663);
        // Each argument gives one of two bits, e.g. index changed adds 32 and unchanged adds 16,
        // message 256 or 128, viewModel 2048 or 1024, thunk 16384 or 8192; later checks mask these
        // bits back out.
        final int dirty = integer | (composerImpl.changed(index) ? 32 : 16)
                | (composerImpl.changed(message) ? 256 : 128)
                | (composerImpl.changedInstance(viewModel) ? 2048 : 1024)
                | (composerImpl.changedInstance(thunk) ? 16384 : 8192);
        // The mask 0x2493 picks the four "unchanged" bits, the caller's modifier bit and the force
        // bit. The body runs unless all four arguments are unchanged and the force bit is clear;
        // otherwise the previous output is kept.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Subscribes to the answer stream for this message id; each new value it emits
            // recomposes the item and drives the loading, answer and truncation branches below.
            final State messageState = SnapshotStateKt.collectAsState(viewModel.observeMessage(message.id), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            // Tap flag, created false on first composition and then returned from the slot on
            // every later pass, so a tap survives recompositions.
            Object tappedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tappedValue == empty) {
                tappedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(tappedValue);
            }
            final MutableState tappedState = (MutableState) tappedValue;
            // Decides from the message and its current answer state whether to cut the shown text
            // to 400 characters and hide the feedback row.
            final boolean truncated = ChatMessageUtils
                    .shouldTruncate(message, (ChatAnswerState) messageState.getValue(), composerImpl, 0);
            // Also reused as the spacing between the feedback icons in the row below.
            float cornerRadius = 24;
            // Clips to a shape with three 24 corners and one 8 corner before painting the white
            // background, so the background takes the rounded outline.
            Modifier background = ComposeBridge.background(ClipKt.clip(modifier,
                    ComposeBridge.roundedCorners(cornerRadius, cornerRadius, cornerRadius, 8)), ColorKt.Color(0xFFFFFFFFL),
                    RectangleShapeKt.getRectangleShape());
            // Built once and reused, so clickable receives the same lambda instance on every pass;
            // clicking sets the shared tap flag to true.
            Object clickAction = composerImpl.rememberedValue();
            if (clickAction == empty) {
                clickAction = (Function0) () -> {
                    tappedState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(clickAction);
            }
            final Modifier clickable = ComposeBridge.clickable(background, true, (Function0) clickAction);
            // Built once around the same tap flag that the click lambda sets, so both input paths
            // write the same state.
            Object tapHandler = composerImpl.rememberedValue();
            if (tapHandler == empty) {
                tapHandler = new TapGestureHandler(tappedState);
                composerImpl.updateRememberedValue(tapHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) tapHandler;
            // The key Unit.INSTANCE never changes, so the pointer handler is kept across
            // recompositions rather than restarted.
            final Modifier withPointer = SuspendingPointerInputFilterKt.pointerInput(clickable, Unit.INSTANCE, handler);
            boolean contentBlank = StringsKt.isBlank(content);
            Modifier base = Modifier.Companion;
            // Padding 18 and 16 is added only when content or answer has text; with both blank the
            // loading animation sits without it.
            Modifier columnModifier = withPointer
                    .then(contentBlank && StringsKt.isBlank(((ChatAnswerState) messageState.getValue()).getAnswer())
                            ? base : ComposeBridge.padding(base, 18, 16));
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            // Column stacks children from the top and aligns them to the start edge.
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    columnAlignment, composerImpl, 48);
            // Key hash of this position, applied to the node below only when it differs from the
            // remembered one.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // Resolves composed modifier elements against this composer before they are set on the
            // node.
            final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            State tapped = tappedState;
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            // Measure policy and composition locals are pushed onto the node through
            // ComposeUiNode's setters.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            StateUtils.setIfChanged(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            StateUtils.setIfChanged(locals, composerImpl, setLocals);

            final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The remembered slot is updated before apply, so the next pass compares against this
            // hash; on insertion it is always set.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setKeyHash);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            StateUtils.setIfChanged(materialized, composerImpl, setModifier);
            // Nothing has arrived yet: show the loading animation
            if (StringsKt.isBlank(content) && StringsKt.isBlank(((ChatAnswerState) messageState.getValue()).getAnswer())) {
                composerImpl.startReplaceGroup(-110614690);
                final com.airbnb.lottie.compose.LottieCompositionResult compositionResult = ComposeBridge
                        .rememberLottieComposition(R.raw.chat_message_loading, composerImpl, 6);
                com.airbnb.lottie.LottieComposition composition = compositionResult.getValue();
                final Alignment contentAlignment = Alignment.Companion.getCenterStart();
                // Animation box is 74 wide and 52 high, aligned to the center of the start edge.
                Modifier animationSize = ComposeBridge.size(ComposeBridge.width(base, 74), 52);
                // The animation loops at twice its speed while the answer has not begun.
                ComposeBridge.loopingLottie(composition, 2.0F, ComposeBridge.height(animationSize, 52), contentAlignment, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-109944005);
                // Content with any characters, even only spaces, takes this branch; empty content
                // falls through to rendering the streamed answer.
                if (content.length() > 0) {
                    composerImpl.startReplaceGroup(-109920259);
                    // When truncated, e.g. 1000 characters of content, only the first 400 are
                    // parsed and rendered.
                    RichText.render(MarkdownParser.parse(truncated ? StringsKt.take(content, 400) : content,
                                    composerImpl, 0),
                            ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge(),
                            base,
                            composerImpl,
                            3456);
                    // The spacer and the like, dislike and regenerate row appear only for text
                    // that is not truncated.
                    if (!truncated) {
                        composerImpl.startReplaceGroup(-109430583);
                        float iconSize = 16;
                        SpacerKt.Spacer(ComposeBridge.height(base, iconSize), composerImpl, 0);
                        Object scopeValue = composerImpl.rememberedValue();
                        if (scopeValue == empty) {
                            // Created once and kept in the slot, so both feedback actions receive
                            // the same scope on every pass.
                            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                            composerImpl.updateRememberedValue(scopeValue);
                        }
                        final CoroutineScope scope = (CoroutineScope) scopeValue;

                        // Row items are spaced 24 apart and centered vertically; this row is a
                        // node nested inside the column.
                        final MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(
                                ComposeBridge.spacedBy(cornerRadius), Alignment.Companion.getCenterVertically(), composerImpl, 6);
                        int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        final Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, base);
                        // Same create-or-reuse node sequence as the column, using the row's
                        // policy, locals, hash and modifier.
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }

                        StateUtils.setIfChanged(rowMeasurePolicy, composerImpl, setMeasurePolicy);
                        StateUtils.setIfChanged(rowLocals, composerImpl, setLocals);

                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                            composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setKeyHash);
                        }

                        StateUtils.setIfChanged(rowModifier, composerImpl, setModifier);
                        Object ratingValue = composerImpl.rememberedValue();
                        if (ratingValue == empty) {
                            // Rating starts at 0 and is shared with both FeedbackAction instances,
                            // which receive intState.
                            ratingValue = SnapshotIntStateKt.mutableIntStateOf(0);
                            composerImpl.updateRememberedValue(ratingValue);
                        }

                        final MutableIntState intState = (MutableIntState) ratingValue;
                        final MutableIntState rating = intState;

                        // 0 = no feedback yet, 1 = liked, 2 = disliked
                        if (rating.getIntValue() != 0 && rating.getIntValue() != 1) {
                            // An empty group under its own key stands in for the hidden button, so
                            // the shown and hidden branches keep separate places in the slot
                            // table.
                            composerImpl.startReplaceGroup(-550016969);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-551174819);
                            final Modifier likeModifier = ComposeBridge.size(base, iconSize);
                            // Bits 0x380 isolate the message flag; 256 means message changed. The
                            // action is rebuilt when the message or the scope instance changed,
                            // otherwise the remembered one is reused.
                            boolean likeChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(scope);
                            Object likeAction = composerImpl.rememberedValue();
                            if (likeChanged || likeAction == empty) {
                                // The last argument is 0 for the like action and 1 for the dislike
                                // action below.
                                likeAction = new FeedbackAction(message, scope, intState, 0);
                                composerImpl.updateRememberedValue(likeAction);
                            }
                            // Passes the plain and the selected drawable for the like icon
                            // together with its click action.
                            FeedbackButtons.feedbackButton(likeModifier,
                                    R.drawable.chat_message_like,
                                    R.drawable.chat_message_like_selected,
                                    (Function0) likeAction,
                                    composerImpl,
                                    438);
                            composerImpl.endReplaceGroup();
                        }

                        // Dislike is shown when the rating is 0 or 2, mirroring the like check.
                        if (rating.getIntValue() != 0 && rating.getIntValue() != 2) {
                            composerImpl.startReplaceGroup(-548654953);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-549827218);
                            final Modifier dislikeModifier = ComposeBridge.size(base, iconSize);
                            // Same rebuild rule as the like action: message flag 256 or a new
                            // scope instance.
                            boolean dislikeChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(scope);
                            Object dislikeAction = composerImpl.rememberedValue();
                            if (dislikeChanged || dislikeAction == empty) {
                                dislikeAction = new FeedbackAction(message, scope, intState, 1);
                                composerImpl.updateRememberedValue(dislikeAction);
                            }
                            FeedbackButtons.feedbackButton(dislikeModifier,
                                    R.drawable.chat_message_dislike,
                                    R.drawable.chat_message_dislike_selected,
                                    (Function0) dislikeAction,
                                    composerImpl,
                                    438);
                            composerImpl.endReplaceGroup();
                        }

                        Painter painter = PainterResources_androidKt.painterResource(R.drawable.chat_message_regenerate,
                                composerImpl, 6);
                        final long iconTint = ColorKt.Color(0xFF9E9E9EL);
                        // Bits 0xe000 isolate the thunk flag; 16384 means a new thunk, which then
                        // replaces the remembered click action.
                        int thunkChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
                        Object regenerateAction = composerImpl.rememberedValue();
                        if (thunkChanged != 0 || regenerateAction == empty) {
                            regenerateAction = thunk;
                            composerImpl.updateRememberedValue(regenerateAction);
                        }

                        // The icon has no content description; clicking it runs the remembered
                        // thunk.
                        ComposeBridge.icon(painter,
                                null,
                                ComposeBridge.clickable(base, true, (Function0) regenerateAction),
                                iconTint,
                                composerImpl,
                                48);
                        // Closes the row node opened for the feedback icons.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        // Empty placeholder group when the text is truncated and no feedback row
                        // is drawn.
                        composerImpl.startReplaceGroup(-106124743);
                        composerImpl.endReplaceGroup();
                    }

                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-106083017);
                    String text;
                    // Content is empty here, so the streamed answer is shown, cut to 400
                    // characters when truncated.
                    if (truncated) {
                        String fullText = ((ChatAnswerState) messageState.getValue()).getAnswer();
                        text = StringsKt.take(fullText, 400);
                    } else {
                        text = ((ChatAnswerState) messageState.getValue()).getAnswer();
                    }

                    // Falls back to content when the chosen answer text is empty.
                    RichText.render(MarkdownParser.parse(text.length() != 0 ? text : content, composerImpl, 0),
                            ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge(),
                            base,
                            composerImpl,
                            3456);
                    // Until the bubble is tapped, each pass through this branch records this
                    // item's index in readIndex; after a tap the value is left alone.
                    if (!(Boolean) tapped.getValue()) {
                        viewModel.readIndex.setIntValue(index);
                    }

                    composerImpl.endReplaceGroup();
                }

                composerImpl.endReplaceGroup();
            }

            // Closes the column node opened for the bubble.
            composerImpl.endNode();
        } else {
            // Skipped pass: the group's earlier output and slots stay as they are.
            composerImpl.skipToGroupEnd();
        }

        // A non-null scope means this group can be recomposed alone; the lambda re-runs it with
        // the same arguments and the force bit set by integer | 1.
        final ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, changed) -> {
                MessageItem(modifier, index, message, viewModel, thunk, (Composer) c, integer | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a clickable row showing message.content in a colored 16-size text; onTopicClick runs
     * on click.
     */
    public static final void TopicChip(final ChatMessage message,
                                       final Modifier modifier,
                                       final Function0 onTopicClick,
                                       final Composer composer,
                                       final int integer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1621650964);
        // Message changed adds 4, unchanged 2; 0x30 is always set for the modifier slot;
        // onTopicClick changed adds 256, unchanged 128.
        int integer2 = integer | (composerImpl.changed(message) ? 4 : 2) | 0x30
                | (composerImpl.changedInstance(onTopicClick) ? 256 : 128);
        Modifier restartModifier;
        // Mask 0x93 checks the message's unchanged bit, the fixed modifier bit, the callback's
        // unchanged bit and the force bit; the value 146 means all unchanged and not forced, so
        // the body is skipped.
        if (composerImpl.shouldExecute((integer2 & 0x93) != 146, integer2 & 1)) {
            float horizontal = 16;
            float bottom = 12;
            Modifier base = Modifier.Companion;
            // Outer padding of 16 on two sides and 12 at the bottom, then a clip to rounded
            // corners of 8 before the white background.
            Modifier clipped = ComposeBridge.background(ClipKt.clip(
                    ComposeBridge.padding(base, horizontal, 0.0F, horizontal, bottom),
                    ComposeBridge.roundedCornerShape(8)), ColorKt.Color(0xFFFFFFFFL), RectangleShapeKt.getRectangleShape());

            // Callback flag 256 under mask 0x380 means a new onTopicClick, which replaces the
            // remembered click action.
            int callbackChanged = (integer2 & 0x380) == 256 ? 1 : 0;
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged != 0 || clickAction == Composer.Companion.getEmpty()) {
                clickAction = onTopicClick;
                composerImpl.updateRememberedValue(clickAction);
            }

            // Click area covers the white card; the 18 and 12 padding is added inside it, around
            // the text.
            Modifier padded = ComposeBridge.padding(ComposeBridge.clickable(clipped, true, (Function0) clickAction), 18, bottom);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Row starts at the start edge with its children centered vertically.
            final MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                    alignment, composerImpl, 48);
            final int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Same create-or-reuse node sequence as in MessageItem, with this row's policy,
            // locals, key hash and modifier.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            StateUtils.setIfChanged(rowMeasurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setKeyHash);
            }

            StateUtils.setIfChanged(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            String content = message.content;
            TextStyle style = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            float textSize = 16;
            ComposeBridge.text(content,
                    Modifier.Companion,
                    ComposeBridge.textStyle(style, ColorKt.Color(0xFF2196F3L), textSize),
                    composerImpl,
                    0);
            composerImpl.endNode();
            // After a run the restart lambda receives Modifier.Companion, after a skip the
            // caller's modifier; the body itself builds only from Modifier.Companion.
            restartModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }

        // Re-runs TopicChip with the stored arguments and the force bit set when this group is
        // recomposed alone.
        final ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final Modifier restart = restartModifier;
            restartScope.updateScope((c, changed) -> {
                TopicChip(message, restart, onTopicClick, (Composer) c, integer | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws message.content as 16-size text on a filled bubble, laid out at the end edge of a
     * full-width row.
     */
    public static final void MessageTitle(final ChatMessage message,
                                          final Modifier modifier,
                                          Composer composer,
                                          final int integer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1038550837);
        // Message changed adds 4, unchanged 2; 0x30 is always set for the modifier slot.
        int integer2 = (composerImpl.changed(message) ? 4 : 2) | integer | 0x30;
        Modifier restartModifier;
        // Mask 0x13 with value 18 skips the body only when the message is unchanged and no force
        // bit is set.
        if (composerImpl.shouldExecute((integer2 & 0x13) != 18, integer2 & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            final float bottom = 16;
            // Row fills the width and is padded with 64, 0, 16 and 16 in the order
            // ComposeBridge.padding takes them.
            Modifier paddingModifier = ComposeBridge.padding(fillWidth, 64, 0.0F, bottom, bottom);

            // Arranging at the end pushes the bubble to the end edge of the row.
            final MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(),
                    Alignment.Companion.getCenterVertically(), composerImpl, 6);
            final int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, paddingModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Same create-or-reuse node sequence as the other composables.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            StateUtils.setIfChanged(rowMeasurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setKeyHash);
            }

            StateUtils.setIfChanged(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            final String content = message.content;
            final TextStyle style = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            final float textSize = 16;
            final TextStyle titleStyle = ComposeBridge.textStyle(style, ColorKt.Color(0xFFFFFFFFL), textSize);
            final long surface = ColorKt.Color(0xFF2196F3L);
            float cornerRadius = 24;
            // Background shape has 24 corners except one of 8, the mirror of MessageItem's bubble,
            // and the text is padded 18 and 16 inside it.
            ComposeBridge.text(content,
                    ComposeBridge.padding(ComposeBridge.background(companion, surface,
                            ComposeBridge.roundedCorners(cornerRadius, cornerRadius, 8, cornerRadius)), 18, bottom),
                    titleStyle,
                    composerImpl,
                    0);
            composerImpl.endNode();
            // As in TopicChip, a run hands Modifier.Companion to the restart lambda and a skip
            // hands the caller's modifier.
            restartModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }

        final ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final Modifier restart = restartModifier;
            restartScope.updateScope((c, changed) -> {
                MessageTitle(message, restart, (Composer) c, integer | 1);
                return Unit.INSTANCE;
            });
        }
    }

    // Escapes the bytes like a C string literal; other non-printable bytes become octal escapes
    public static String escapeBytes(ByteString input) {
        // Starts with room for one character per byte; escapes grow the builder beyond that. Empty
        // input returns an empty string.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            // Quote, apostrophe and backslash are handled before the switch, so each gets a
            // two-character escape.
            byte b = input.byteAt(i);
            if (b == '\"') {
                builder.append("\\\"");
            } else if (b == '\'') {
                builder.append("\\'");
            } else if (b != '\\') {
                switch (b) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case '\b':
                        builder.append("\\b");
                        break;
                    case '\t':
                        builder.append("\\t");
                        break;
                    case '\n':
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case '\f':
                        builder.append("\\f");
                        break;
                    case '\r':
                        builder.append("\\r");
                        break;
                    default:
                        // Printable ASCII from 32 to 126 is copied as is, e.g. byte 65 gives "A".
                        if (b >= 32 && b <= 126) {
                            builder.append((char) b);
                        } else {
                            // Other bytes become three octal digits taken from bits 7-6, 5-3 and
                            // 2-0. For example byte 0xC3 (read as -61) gives 3, 0 and 3, so
                            // "\303"; byte 0 gives "\000" and 127 gives "\177".
                            builder.append('\\');
                            builder.append((char) (((b >>> 6) & 3) + 48));
                            builder.append((char) (((b >>> 3) & 7) + 48));
                            builder.append((char) ((b & 7) + 48));
                        }
                        break;
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }

}
