package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.protobuf.ByteString;

import kotlin.coroutines.EmptyCoroutineContext;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.FeedbackAction;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.TapGestureHandler;

public abstract class ChatMessageViews {
    public static final void MessageItem(final Modifier modifier,
                                         final int index,
                                         final ChatMessage message,
                                         final ChatViewModel viewModel,
                                         final Thunk thunk,
                                         Composer composer,
                                         final int integer) {
        String content = message.content;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1743417663);
        // Each parameter takes two bits of the mask: the higher bit marks it changed and the lower
        // bit marks it unchanged. index sits at 16/32, message at 128/256, viewModel at 1024/2048
        // and thunk at 8192/16384.
        final int dirty = integer | (composerImpl.changedInt(index) ? 32 : 16)
                | (composerImpl.changed(message) ? 256 : 128)
                | (composerImpl.changedInstance(viewModel) ? 2048 : 1024)
                | (composerImpl.changedInstance(thunk) ? 16384 : 8192);
        // 0x2493 tests the low "unchanged" bit of every parameter plus bit 0. The body is skipped
        // only when all four report unchanged (9362) and the composer allows skipping.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Collects the per-id message flow into State, so this item recomposes as text streams
            // in for this message.
            final State messageState = androidx.compose.runtime.g.b(viewModel.observeMessage(message.id), composerImpl);
            Object tappedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // Remembered slots are read in a fixed order. This check creates the tapped flag only
            // on first composition and reuses it after that.
            if (tappedValue == empty) {
                tappedValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(tappedValue);
            }
            final MutableState tappedState = (MutableState) tappedValue;
            // Decides whether the text is cut to 400 characters, from both the message and its
            // latest observed state.
            final boolean truncated = ChatMessageUtils
                    .shouldTruncate(message, (MessageState) messageState.getValue(), composerImpl);
            float cornerRadius = 24;
            // The bottom-right corner is 8 and the other three are 24, giving the bubble its tail
            // corner.
            Modifier background = androidx.compose.foundation.d.b(ClipModifiers.clip(modifier,
                    CornerShapes.roundedCorners(cornerRadius, cornerRadius, cornerRadius, 8)), LongHolder.LIGHT,
                    Shapes.RECTANGLE);
            Object clickAction = composerImpl.rememberedValue();
            if (clickAction == empty) {
                // The click callback and the pointer handler below share one tappedState, so a tap
                // through either path sets the same flag.
                clickAction = new StateLambda(tappedState, 3);
                composerImpl.updateRememberedValue(clickAction);
            }
            final Modifier clickable = androidx.compose.foundation.d.d(background, false, null, (Thunk) clickAction, 15);
            Object tapHandler = composerImpl.rememberedValue();
            if (tapHandler == empty) {
                tapHandler = new TapGestureHandler(tappedState);
                composerImpl.updateRememberedValue(tapHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) tapHandler;
            // Unit is used as the key, so the pointer-input coroutine is never restarted by a key
            // change. The handler keeps its remembered instance.
            final Modifier withPointer = PointerInputModifiers.pointerInput(clickable, Unit.INSTANCE, handler);
            boolean contentBlank = StringUtils.isBlank(content);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Padding of 18 horizontal and 16 vertical is applied only when there is text to show.
            // The loading animation gets no padding.
            Modifier columnModifier = withPointer
                    .then(contentBlank && StringUtils.isBlank(((MessageState) messageState.getValue()).text)
                            ? base : androidx.compose.foundation.layout.c.k(base, 18, 16));
            HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
            final BoxMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_ARRANGEMENT,
                    columnAlignment, composerImpl, 48);
            // The compound key hash is taken before the node starts, so state saved for this
            // column matches its position in the tree.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals = composerImpl.currentLocalMap();
            final Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            State tapped = tappedState;
            Thunk constructor = androidx.compose.ui.node.d.b;
            // Creates a layout node on first insertion and reuses the existing one on
            // recomposition. The setters below then only push values that changed.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            StateUtils.update(columnPolicy, composerImpl, setMeasurePolicy);
            SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            StateUtils.update(locals, composerImpl, setLocals);

            final SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written again only when a node is inserted or the remembered hash
            // differs.
            if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }

            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.update(materialized, composerImpl, setModifier);
            // Nothing has arrived yet: show the loading animation
            if (StringUtils.isBlank(content) && StringUtils.isBlank(((MessageState) messageState.getValue()).text)) {
                // Each branch opens its own replace group with a distinct key, so switching
                // branches discards the other branch's slots cleanly.
                composerImpl.startReplaceGroup(-110614690);
                final com.airbnb.lottie.compose.d compositionResult = com.airbnb.lottie.compose.a_2
                        .e(new RawAnimationSpec(R.raw.chat_message_loading), composerImpl, 6);
                final AnimationProgressState result = com.airbnb.lottie.compose.a_2
                        .c((AnimationComposition) compositionResult.getValue(), false, 2.0F, composerImpl, 926);
                AnimationComposition composition = (AnimationComposition) compositionResult.getValue();
                final ContentAlignment contentAlignment = Alignments.ANIMATION_ALIGNMENT;
                Modifier animationSize = androidx.compose.foundation.layout.d.k(base, 74, 52);
                boolean resultChanged = composerImpl.changed(result);
                Object progressProvider = composerImpl.rememberedValue();
                // The provider is rebuilt when the progress state object changes, so it never
                // reads a stale animation.
                if (resultChanged || progressProvider == empty) {
                    progressProvider = new ProgressProvider(result, 1);
                    composerImpl.updateRememberedValue(progressProvider);
                }
                com.airbnb.lottie.compose.a_2.a(composition,
                        (Thunk) progressProvider,
                        animationSize,
                        false,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        contentAlignment,
                        false,
                        false,
                        null,
                        null,
                        false,
                        composerImpl,
                        384,
                        48,
                        129016);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-109944005);
                // Content that arrives with the message takes priority. When it is empty, the
                // streamed text in the else branch is rendered.
                if (content.length() > 0) {
                    composerImpl.startReplaceGroup(-109920259);
                    // When truncated, only the first 400 characters are parsed, not the whole
                    // text.
                    RichText.render(MarkdownParser.parse(truncated ? StringUtils.take(400, content) : content,
                                    composerImpl),
                            FlowUtils.textStyle(composerImpl),
                            new TextAlign(),
                            base,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composerImpl,
                            3456);
                    // The feedback row appears only for content shown in full.
                    if (!truncated) {
                        composerImpl.startReplaceGroup(-109430583);
                        float iconSize = 16;
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.j(base, iconSize));
                        Object scopeValue = composerImpl.rememberedValue();
                        if (scopeValue == empty) {
                            // The scope is remembered once. Feedback coroutines launched from it
                            // are tied to this item's time in composition.
                            scopeValue = CoroutineScopes.rememberScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                            composerImpl.updateRememberedValue(scopeValue);
                        }
                        final CoroutineScope scope = (CoroutineScope) scopeValue;

                        final RowMeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(
                                Arrangements.spacedBy(cornerRadius), Alignments.ROW_ALIGNMENT, composerImpl, 6);
                        int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocals rowLocals = composerImpl.currentLocalMap();
                        final Modifier rowModifier = androidx.compose.ui.b_2.c(composerImpl, base);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }

                        StateUtils.update(rowMeasurePolicy, composerImpl, setMeasurePolicy);
                        StateUtils.update(rowLocals, composerImpl, setLocals);

                        if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), rowHash)) {
                            MathHelper.applyKeyHash(rowHash, composerImpl, rowHash, setKeyHash);
                        }

                        StateUtils.update(rowModifier, composerImpl, setModifier);
                        Object ratingValue = composerImpl.rememberedValue();
                        if (ratingValue == empty) {
                            // The rating is local to the item and starts at 0. It is lost when the
                            // item leaves composition.
                            ratingValue = androidx.compose.runtime.g.f(0);
                            composerImpl.updateRememberedValue(ratingValue);
                        }

                        final IntegerValueProperty intState = (IntegerValueProperty) ratingValue;
                        final IntStateHolder rating = (IntStateHolder) intState;

                        // 0 = no feedback yet, 1 = liked, 2 = disliked
                        if (rating.getIntValue() != 0 && rating.getIntValue() != 1) {
                            composerImpl.startReplaceGroup(-550016969);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-551174819);
                            final Modifier likeModifier = androidx.compose.foundation.layout.d.j(base, iconSize);
                            // Bits 0x380 cover message. A value of 256 means the message changed,
                            // so the action is rebuilt to capture the new message. The same
                            // happens when the scope instance changes.
                            boolean likeChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(scope);
                            Object likeAction = composerImpl.rememberedValue();
                            if (likeChanged || likeAction == empty) {
                                // The last argument picks the action: 0 for like here and 1 for
                                // dislike below. Both write the shared intState.
                                likeAction = new FeedbackAction(message, scope, intState, 0);
                                composerImpl.updateRememberedValue(likeAction);
                            }
                            FeedbackButtons.feedbackButton(likeModifier,
                                    R.drawable.chat_message_like,
                                    R.drawable.chat_message_like_selected,
                                    (Thunk) likeAction,
                                    composerImpl,
                                    438);
                            composerImpl.end(false);
                        }

                        // The dislike button shows while the rating is 0 or 2. Choosing one option
                        // hides the other.
                        if (rating.getIntValue() != 0 && rating.getIntValue() != 2) {
                            composerImpl.startReplaceGroup(-548654953);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-549827218);
                            final Modifier dislikeModifier = androidx.compose.foundation.layout.d.j(base, iconSize);
                            boolean dislikeChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(scope);
                            Object dislikeAction = composerImpl.rememberedValue();
                            if (dislikeChanged || dislikeAction == empty) {
                                dislikeAction = new FeedbackAction(message, scope, intState, 1);
                                composerImpl.updateRememberedValue(dislikeAction);
                            }
                            FeedbackButtons.feedbackButton(dislikeModifier,
                                    R.drawable.chat_message_dislike,
                                    R.drawable.chat_message_dislike_selected,
                                    (Thunk) dislikeAction,
                                    composerImpl,
                                    438);
                            composerImpl.end(false);
                        }

                        IconPainter painter = SmsRetrieverFeatures.painterResource(R.drawable.chat_message_regenerate,
                                6, composerImpl);
                        final long iconTint = LongHolder.ICON_TINT;
                        // Bits 0xe000 cover thunk, and 16384 means it changed. The regenerate
                        // callback is then rebuilt so a stale lambda is never invoked.
                        int thunkChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
                        Object regenerateAction = composerImpl.rememberedValue();
                        if (thunkChanged != 0 || regenerateAction == empty) {
                            regenerateAction = new ClickCallback(1, thunk);
                            composerImpl.updateRememberedValue(regenerateAction);
                        }

                        androidx.compose.material3.l.c(painter,
                                null,
                                androidx.compose.foundation.d.d(base, false, null, (Thunk) regenerateAction, 15),
                                iconTint,
                                composerImpl,
                                3120,
                                0);
                        // end(true) closes the reusable row node. The following end(false) closes
                        // the surrounding replace group.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-106124743);
                        composerImpl.end(false);
                    }

                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-106083017);
                    String text;
                    if (truncated) {
                        String fullText = ((MessageState) messageState.getValue()).text;
                        text = StringUtils.take(400, fullText);
                    } else {
                        text = ((MessageState) messageState.getValue()).text;
                    }

                    // This falls back to content when the streamed text is empty. Here content is
                    // also empty, so the effective input is the text.
                    RichText.render(MarkdownParser.parse(text.length() != 0 ? text : content, composerImpl),
                            FlowUtils.textStyle(composerImpl),
                            new TextAlign(),
                            base,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composerImpl,
                            3456);
                    // The read index moves to this item only while it has not been tapped. After a
                    // tap, recomposition no longer updates readIndex.
                    if (!(Boolean) tapped.getValue()) {
                        viewModel.readIndex.setIntValue(index);
                    }

                    composerImpl.end(false);
                }

                composerImpl.end(false);
            }

            // Closes the column node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        final RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda passes the original mask again, so a scoped recomposition repeats
            // the same change check.
            restartScope.block = new MessageItemRestart(modifier, index, message, viewModel, thunk, integer);
        }
    }

    public static final void TopicChip(final ChatMessage message,
                                       final Modifier modifier,
                                       final Thunk onTopicClick,
                                       final Composer composer,
                                       final int integer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1621650964);
        // 0x30 hardcodes the modifier slot as "changed", so the modifier never lets this function
        // skip.
        int integer2 = integer | (composerImpl.changed(message) ? 4 : 2) | 0x30
                | (composerImpl.changedInstance(onTopicClick) ? 256 : 128);
        Modifier restartModifier;
        if (composerImpl.shouldExecute(integer2 & 1, (integer2 & 0x93) != 146)) {
            float horizontal = 16;
            float bottom = 12;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The chip uses 16 of horizontal outer padding and 12 at the bottom, with no top
            // padding. It is clipped to 8 rounded corners before the background is drawn.
            Modifier clipped = androidx.compose.foundation.d.b(ClipModifiers.clip(
                    androidx.compose.foundation.layout.c.n(base, horizontal, 0.0F, horizontal, bottom, 2),
                    CornerShapes.rounded(8)), LongHolder.LIGHT, Shapes.RECTANGLE);

            // Bits 0x380 cover onTopicClick. The click wrapper is rebuilt only when the callback
            // changes.
            int callbackChanged = (integer2 & 0x380) == 256 ? 1 : 0;
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged != 0 || clickAction == ComposeEmpty.EMPTY) {
                clickAction = new ClickCallback(0, onTopicClick);
                composerImpl.updateRememberedValue(clickAction);
            }

            // The inner padding is applied after the click area, so the padded region stays
            // clickable.
            Modifier padded = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.d(clipped, false,
                    null, (Thunk) clickAction, 15), 18, bottom);
            VerticalAlignment alignment = Alignments.CHIP_ALIGNMENT;
            final RowMeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(Arrangements.CHIP_ARRANGEMENT,
                    alignment, composerImpl, 48);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocals locals = composerImpl.currentLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, padded);
            final Thunk constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            StateUtils.update(rowMeasurePolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.update(locals, composerImpl, androidx.compose.ui.node.d.e);

            final SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }

            StateUtils.update(materialized, composerImpl, androidx.compose.ui.node.d.d);
            String content = message.content;
            TextStyle style = ((Typography) composerImpl.consume(androidx.compose.material3.e0.a)).body;
            long textSize = TextUnits.sp(16);
            androidx.compose.material3.d0.b(content,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle.copy(style, ColorParser.parse("#2196F3"), textSize, null, null, null, 0L, 0L, 0L,
                            null, null, 16777212),
                    composerImpl,
                    0,
                    0,
                    65534);
            composerImpl.end(true);
            // Restart re-invokes with the default modifier, because the caller's modifier is never
            // applied in this body.
            restartModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }

        final RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartWithCallback(message, restartModifier, onTopicClick, integer, 1);
        }
    }

    public static final void MessageTitle(final ChatMessage message,
                                          final Modifier modifier,
                                          Composer composer,
                                          final int integer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1038550837);
        int integer2 = (composerImpl.changed(message) ? 4 : 2) | integer | 0x30;
        Modifier restartModifier;
        // The mask 0x13 checks bit 0 and the message "unchanged" bit. The value 18 means the
        // message is unchanged.
        if (composerImpl.shouldExecute(integer2 & 1, (integer2 & 0x13) != 18)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.d.c(companion, 1.0F);
            final float bottom = 16;
            // The start inset of 64 pushes the title bubble toward the end edge.
            Modifier paddingModifier = androidx.compose.foundation.layout.c.n(fillWidth, 64, 0.0F, bottom, bottom, 2);

            final RowMeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(Arrangements.TITLE_ARRANGEMENT,
                    Alignments.ROW_ALIGNMENT, composerImpl, 6);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocals locals = composerImpl.currentLocalMap();
            final Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, paddingModifier);
            Thunk constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            StateUtils.update(rowMeasurePolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.update(locals, composerImpl, androidx.compose.ui.node.d.e);

            final SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }

            StateUtils.update(materialized, composerImpl, androidx.compose.ui.node.d.d);
            final String content = message.content;
            final TextStyle style = ((Typography) composerImpl.consume(androidx.compose.material3.e0.a)).body;
            final long textSize = TextUnits.sp(16);
            final TextStyle titleStyle = TextStyle.copy(style, LongHolder.LIGHT, textSize, null, null, null, 0L, 0L,
                    0L, null, null, 16777212);
            final long surface = ((AppColorScheme) composerImpl.consume(androidx.compose.material3.c.a)).primary;
            float cornerRadius = 24;
            // The bottom-end corner is 8 and the rest are 24, mirroring the message bubble's tail
            // on the opposite side.
            androidx.compose.material3.d0.b(content,
                    androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(companion, surface,
                            CornerShapes.roundedCorners(cornerRadius, cornerRadius, 8, cornerRadius)), 18, bottom),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composerImpl,
                    0,
                    0,
                    65532);
            composerImpl.end(true);
            restartModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }

        final RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartAction(message, restartModifier, integer, 2);
        }
    }

    // Escapes the bytes like a C string literal; other non-printable bytes become octal escapes
    public static String escapeBytes(ByteString input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.c(i);
            // Quotes and backslash are escaped first, so the printable-range branch below never
            // emits them bare.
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
                        // Only printable ASCII from 32 to 126 passes through unchanged.
                        if (b >= 32 && b <= 126) {
                            builder.append((char) b);
                        } else {
                            builder.append('\\');
                            // Produces a three-digit octal escape from the unsigned low 8 bits.
                            // For example, byte 0xFF becomes \377, and byte 0 becomes \000.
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
