package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Composables for the chat welcome screen: a topic card that can expand, a "show more" row, a
 * random pick of suggested topics, and smaller pieces (topic headers, topic chips).
 */
public abstract class ChatWelcomeScreen {

    /**
     * Draws, in order: an optional divider, the titled topic card, the "show more" row while
     * collapsed, and the ask-more suggestions. chatWelcomeData and onTopicClick must not be null;
     * null is rejected before any composition starts.
     */
    public static final void ChatWelcomeContent(boolean showHeader, boolean showAskMore, ChatWelcomeData chatWelcomeData, Function1 onTopicClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(chatWelcomeData, "chatWelcomeData");
        List list = chatWelcomeData.topics;
        Intrinsics.checkNotNullParameter(onTopicClick, "onTopicClick");
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(-1246768859);
        // Per-parameter change bits: 256/128 mark chatWelcomeData as changed or unchanged,
        // 2048/1024 do the same for onTopicClick. showHeader and showAskMore take their bits only
        // from the caller's changed value.
        int dirty = changed | (composerImpl.changedInstance(chatWelcomeData) ? 256 : 128) | (composerImpl.changedInstance(onTopicClick) ? 2048 : 1024);
        // The body is skipped only when every tracked slot reports "unchanged" (the 1170 pattern
        // under mask 1171) and the forced bit is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The expanded flag is remembered across recompositions and starts as false.
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker5 empty = ComposerDefaults.empty;
            if (rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            StateHolder mutableState = (StateHolder) rememberedValue;
            // While collapsed, at most the first 5 topics are passed to the card. An empty list
            // gives an empty card.
            List visibleTopics = ((Boolean) mutableState.getValue()).booleanValue() ? list : CollectionsKt.take(list, 5);
            // The expand control depends on more than 4 topics. This threshold is separate from
            // the 5 used by take above.
            boolean canExpand = list.size() > 4;
            // Rotation target follows the expanded flag: 180 degrees when expanded, 0 when
            // collapsed. The arrow below reads the animated value.
            MutableState rotation = androidx.compose.animation.core.b_2.a(((Boolean) mutableState.getValue()).booleanValue() ? 180.0f : 0.0f, BundleUtils2.createWithDefaults(300, 6, null), "", null, composerImpl, 3120, 20);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The divider and the 34 spacer appear only when both the header and the ask-more
            // section are shown.
            if (showHeader && showAskMore) {
                composerImpl.startReplaceableGroup(386698896);
                DividerUtils.Divider(0, composerImpl);
                SpacerUtils.Spacer(composerImpl, androidx.compose.foundation.layout.d.j(companion, 34));
                composerImpl.end(false);
            } else {
                // An empty group with its own key lets the composer tell the two branches apart
                // when the condition flips.
                composerImpl.startReplaceableGroup(386772893);
                composerImpl.end(false);
            }
            Modifier animated = androidx.compose.animation.c.a(companion, null, 3);
            float f = 16;
            // Outer padding is 16 start, 0 top, 16 end, 16 bottom. The 24 value below is applied
            // as uniform padding on top of it.
            Modifier paddedContent = androidx.compose.foundation.layout.c.m(animated, f, 0, f, f);
            float cornerRadius = 24;
            Modifier padding = PaddingModifier.padding(paddedContent, DpConverter.toDp(cornerRadius));
            BoxMeasurePolicy boxPolicy = LayoutDrawer.boxPolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SetAlias compositionLocals = composerImpl.currentCompositionLocalScope();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, padding);
            UiNodeHolder.nodeFactory.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            // The box node is created on first composition and reused afterwards. Its properties
            // are set in a fixed order: measure policy, locals, key hash, modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setCompositionLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(compositionLocals, composerImpl, setCompositionLocals);
            Function2 function2 = androidx.compose.ui.node.d.g;
            // The key hash is written only for a new node or when the stored hash differs, which
            // avoids redundant updates.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, function2);
            }
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(materialized, composerImpl, setModifier);
            ChatWelcomeSurface.Surface(null, showHeader, chatWelcomeData.title, ComposableLambdas.composableLambda(-462660951, new TopicsContentLambda(chatWelcomeData, visibleTopics, canExpand, mutableState, showHeader, onTopicClick, rotation), composerImpl), composerImpl, 3120);
            // The show-more row appears only while the list can expand and is still collapsed.
            // Once expanded, the row is gone.
            if (!canExpand || ((Boolean) mutableState.getValue()).booleanValue()) {
                composerImpl.startReplaceableGroup(-1495191613);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-1496716069);
                Modifier fillWidth = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.a_2.a.a(companion, Alignments.centerStart), 1.0f);
                Modifier padding2 = PaddingModifier.padding(fillWidth, DpConverter.toDp(cornerRadius));
                // The click action is built once. It holds the remembered state, so it never needs
                // rebuilding.
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new ExpandToggleAction(mutableState, 4);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Modifier clickable = androidx.compose.foundation.d.d(padding2, false, null, (Supplier) rememberedValue2, 15);
                // The fade runs from transparent white, to nearly opaque at 60%, to solid white,
                // so the row fades the card's bottom edge.
                Float stop0f = Float.valueOf(0.0f);
                long stop0pColor = ComposeResources.parseColor("#00FFFFFF");
                Pair stop0 = new Pair(stop0f, new LongHolder(stop0pColor));
                Float stop1f = Float.valueOf(0.6f);
                long stop1color = ComposeResources.parseColor("#F0FFFFFF");
                Pair stop1 = new Pair(stop1f, new LongHolder(stop1color));
                Float stop2f = Float.valueOf(1.0f);
                long stop2pColor = ComposeResources.parseColor("#ffffff");
                Pair stop2 = new Pair(stop2f, new LongHolder(stop2pColor));
                // End offset packs x = 0 and y = infinity into one long.
                Modifier gradientRow = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.d.a(clickable, GradientBrushes.linearGradient(new Pair[]{stop0, stop1, stop2}, 0L, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL)), null, 6), 74), 0.0f, 0.0f, 0.0f, 18, 7);
                // This row holds the "show more" label and the arrow.
                RowAlignment verticalArrangement = Alignments.verticalArrangement;
                RowMeasurePolicy arrangement = RowLayout.rowPolicy(SpaceDistributor.startAlignment, verticalArrangement, composerImpl, 54);
                int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
                SetAlias compositionLocals2 = composerImpl.currentCompositionLocalScope();
                Modifier materialized2 = androidx.compose.ui.b_2.c(composerImpl, gradientRow);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(arrangement, composerImpl, setMeasurePolicy);
                NodeUpdater.set(compositionLocals2, composerImpl, setCompositionLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                    MathHelper.setCompositeKeyHash(hashCode2, composerImpl, hashCode2, function2);
                }
                NodeUpdater.set(materialized2, composerImpl, setModifier);
                String stringResource = ComposeResources.stringResource(R.string.show_more, composerImpl);
                TextStyle b = ((TypographyValues) composerImpl.consume(androidx.compose.material3.e0.a)).labelSmall;
                androidx.compose.material3.d0.b(stringResource, null, ColorUtils.argbColor(4289835960L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b, composerImpl, 384, 0, 65530);
                Painter arrow = SmsRetrieverFeatures.painterResource(((Boolean) mutableState.getValue()).booleanValue() ? R.drawable.arrow_expanded : R.drawable.arrow_collapsed, 0, composerImpl);
                long arrowColor = ComposeResources.parseColor("#B1B3B8");
                androidx.compose.material3.l.c(arrow, null, androidx.compose.foundation.layout.d.j(RotationModifiers.rotate(companion, ((Number) rotation.getValue()).floatValue()), f), arrowColor, composerImpl, 48, 0);
                // Closes the row node first, then its replaceable group. Reversing the order
                // breaks group nesting.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // Closes the box node opened for the topic card.
            composerImpl.end(true);
            // Suggestions need both a non-null askMoreQuestion and showAskMore.
            if (chatWelcomeData.askMoreQuestion != null && showAskMore) {
                composerImpl.startReplaceableGroup(393351899);
                String stringResource2 = ResourceUtils2.getStringResource(R.string.ask_more_title, composerImpl);
                TextStyle b2 = ((TypographyValues) composerImpl.consume(androidx.compose.material3.e0.a)).bodyMedium;
                long sp = TextStyles.sp(18);
                long argbColor = ColorUtils.argbColor(4281152852L);
                androidx.compose.material3.d0.b(stringResource2, androidx.compose.foundation.layout.c.n(companion, f, 26, 0.0f, 0.0f, 12), argbColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b2, composerImpl, 3504, 0, 65520);
                Modifier columnModifier = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.c(companion, 1.0f), 0.0f, 18, 0.0f, 0.0f, 13);
                ColumnMeasurePolicy arrangement2 = ColumnLayout.columnPolicy(SpaceDistributor.createFixedSpec(8), Alignments.verticalAlignment, composerImpl, 6);
                int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
                SetAlias compositionLocals3 = composerImpl.currentCompositionLocalScope();
                Modifier materialized3 = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(arrangement2, composerImpl, setMeasurePolicy);
                NodeUpdater.set(compositionLocals3, composerImpl, setCompositionLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode3))) {
                    MathHelper.setCompositeKeyHash(hashCode3, composerImpl, hashCode3, function2);
                }
                NodeUpdater.set(materialized3, composerImpl, setModifier);
                // Suggested topics are kept across recompositions until chatWelcomeData changes.
                composerImpl.startReplaceableGroup(-89667294);
                boolean dataChanged = composerImpl.changed(chatWelcomeData);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (dataChanged || rememberedValue3 == empty) {
                    // Three random topics, reshuffled whenever the data changes.
                    List shuffled = CollectionsKt.toMutableList((Iterable) list);
                    Collections.shuffle(shuffled);
                    rememberedValue3 = CollectionsKt.take(shuffled, 3);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Iterator iterator = ((List) rememberedValue3).iterator();
                while (iterator.hasNext()) {
                    ChatTopic topic = (ChatTopic) iterator.next();
                    Modifier horizontalPadding = androidx.compose.foundation.layout.c.l(companion, f, 0.0f, 2);
                    Modifier padding3 = PaddingModifier.padding(horizontalPadding, DpConverter.toDp(cornerRadius));
                    // (dirty & 7168) == 2048 means onTopicClick changed. The non-short-circuit |
                    // makes changed(topic) run every time. Skipping it would shift the composer's
                    // remembered slots.
                    boolean topicChanged = (dirty & 7168) == 2048 | composerImpl.changed(topic);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (topicChanged || rememberedValue4 == empty) {
                        rememberedValue4 = new TopicClickAction(onTopicClick, topic, 0);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    // Passing defaults = 2 leaves the chip color unset, so TopicChip uses an
                    // unspecified background.
                    TopicChip(padding3, 0L, topic, (Supplier) rememberedValue4, composerImpl, 0, 2);
                }
                composerImpl.end(false);
                composerImpl.end(true);
                SpacerUtils.Spacer(composerImpl, androidx.compose.foundation.layout.d.j(companion, 56));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(394276381);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block re-invokes this function with the same arguments, so only this scope
        // recomposes.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChatWelcomeScreenLambda(showHeader, showAskMore, chatWelcomeData, onTopicClick, changed);
        }
    }

    /**
     * Lays out a column with one TopicHeader per entry. Each entry pairs an icon resource id
     * (first) with a text resource id (second), and both must be Numbers. entries must not be
     * null.
     */
    public static final void TopicGradientRow(float spacing, int changed, long color, Composer composer, Modifier modifier, Pair[] entries) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(703448784);
        // The movable group is keyed by the entry count. The change bit is set when the count or
        // any pair differs.
        composerImpl.startMovableGroup(1704417810, entries.length);
        int iChanged = changed | 3078 | (composerImpl.changedInt(entries.length) ? 32 : 0);
        for (Pair pair : entries) {
            iChanged |= composerImpl.changed(pair) ? 32 : 0;
        }
        composerImpl.end(false);
        // If no entry reported a change, slot bit 16 marks the entries as unchanged.
        if ((iChanged & 112) == 0) {
            iChanged |= 16;
        }
        Modifier restartModifier;
        if (composerImpl.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            // Once the body runs, the spacing argument is replaced by 6. The caller's value only
            // reaches the restart block.
            spacing = 6;
            ArrayList arrayList = new ArrayList(entries.length);
            for (Pair pair : entries) {
                arrayList.add(Integer.valueOf(((Number) pair.getFirst()).intValue()));
            }
            int[] iconIds = CollectionsKt.toIntArray(arrayList);
            ArrayList arrayList2 = new ArrayList(entries.length);
            for (Pair pair : entries) {
                arrayList2.add(Integer.valueOf(((Number) pair.getSecond()).intValue()));
            }
            int[] textIds = CollectionsKt.toIntArray(arrayList2);
            ColumnMeasurePolicy arrangement = ColumnLayout.columnPolicy(SpaceDistributor.createFixedSpec(spacing), Alignments.verticalAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SetAlias compositionLocals = composerImpl.currentCompositionLocalScope();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, companion);
            UiNodeHolder.nodeFactory.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(arrangement, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(compositionLocals, composerImpl, androidx.compose.ui.node.d.e);
            Function2 function2 = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, function2);
            }
            NodeUpdater.set(materialized, composerImpl, androidx.compose.ui.node.d.d);
            composerImpl.startReplaceableGroup(1502600437);
            int indexOf = 0;
            for (int iconId : iconIds) {
                int nextIndex = indexOf + 1;
                // Both arrays come from the same entries and have equal length, so every index
                // finds a text id.
                Integer textId = (indexOf < 0 || indexOf >= textIds.length) ? null : Integer.valueOf(textIds[indexOf]);
                if (textId != null) {
                    composerImpl.startReplaceableGroup(1164454970);
                    TopicHeader(iconId, textId.intValue(), 3072, color, composerImpl, null);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceableGroup(1164649092);
                    composerImpl.end(false);
                }
                indexOf = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
            // After the body runs, the restart block receives the default modifier rather than the
            // one passed in.
            restartModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TopicGradientRowLambda(restartModifier, entries, color, spacing, changed, 2);
        }
    }

    /**
     * Draws a full-width box with a 16 padding, filled with color and a plain rectangle. It holds
     * the icon and the text for textRes. That text is used both as the image description and as
     * the visible label.
     */
    public static final void TopicHeader(int iconRes, int textRes, int changed, long color, Composer composer, Modifier modifier) {
        Modifier modifier2;
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(1110373349);
        int iChanged = changed | 6;
        // The composer is asked about a parameter only when the caller did not supply its bits.
        if ((changed & 48) == 0) {
            iChanged |= composerImpl.changedInt(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composerImpl.changedInt(textRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged |= composerImpl.changedLong(color) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier backgroundModifier = androidx.compose.foundation.layout.d.c(companion, 1.0f);
            float f = 16;
            Modifier background = androidx.compose.foundation.d.b(PaddingModifier.padding(backgroundModifier, DpConverter.toDp(f)), color, ShapeHolder.rectangle);
            BoxMeasurePolicy boxPolicy = LayoutDrawer.boxPolicy(Alignments.headerAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SetAlias compositionLocals = composerImpl.currentCompositionLocalScope();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, background);
            UiNodeHolder.nodeFactory.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(boxPolicy, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(compositionLocals, composerImpl, androidx.compose.ui.node.d.e);
            Function2 function2 = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, function2);
            }
            NodeUpdater.set(materialized, composerImpl, androidx.compose.ui.node.d.d);
            // Shifting by 3 moves iconRes's bits into the first slot for painterResource. For
            // example, 32 >> 3 = 4, which stays inside the mask 14.
            Painter painterResource = SmsRetrieverFeatures.painterResource(iconRes, (iChanged >> 3) & 14, composerImpl);
            String contentDescription = ResourceUtils2.getStringResource(textRes, composerImpl);
            BoxAlignment imageAlignment = Alignments.imageAlignment;
            Modifier align = androidx.compose.foundation.layout.a_2.a.a(companion, imageAlignment);
            ContentScale contentScale = Alignments.contentScale;
            modifier2 = companion;
            ImageComposables.Image(painterResource, contentDescription, align, null, contentScale, 0.0f, null, composerImpl, 24576, 104);
            String stringResource = ResourceUtils2.getStringResource(textRes, composerImpl);
            TextStyle b = ((TypographyValues) composerImpl.consume(androidx.compose.material3.e0.a)).bodySmall;
            long sp = TextStyles.sp(24);
            long parseColor2 = ComposeResources.parseColor("#595959");
            float f1 = 18;
            // The label is padded 18 start, 16 top, 18 end, 52 bottom, and drawn in grey with a
            // 24sp value.
            androidx.compose.material3.d0.b(stringResource, androidx.compose.foundation.layout.c.m(modifier2, f1, f, f1, 52), parseColor2, 0L, null, null, null, 0L, null, null, sp, 0, false, 0, 0, null, b, composerImpl, 0, 6, 64504);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TopicHeaderLambda(modifier2, iconRes, textRes, color, changed);
        }
    }

    /**
     * Draws a clickable, full-width chip for one topic. Bit 2 in defaults means color was omitted,
     * and the background then becomes unspecified.
     */
    public static final void TopicChip(Modifier modifier, long color, ChatTopic topic, Supplier onClick, Composer composer, int changed, int defaults) {
        long backgroundColor;
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(-531849947);
        int iChanged = changed | (composerImpl.changed(modifier) ? 4 : 2);
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            iChanged |= 48;
            backgroundColor = color;
        } else {
            backgroundColor = color;
            if ((changed & 48) == 0) {
                iChanged |= composerImpl.changedLong(backgroundColor) ? 32 : 16;
            }
        }
        iChanged = iChanged | (composerImpl.changed(topic) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            if (colorDefault != 0) {
                backgroundColor = LongHolder.unspecified;
            }
            Modifier bgModifier = androidx.compose.foundation.d.b(androidx.compose.foundation.layout.d.c(modifier, 1.0f), backgroundColor, ShapeHolder.rectangle);
            Object rememberedValue = composerImpl.rememberedValue();
            // The click wrapper is rebuilt only when onClick reports a change (bits 2048 under
            // mask 7168) or on first composition.
            if ((((iChanged & 7168) == 2048) | (rememberedValue == ComposerDefaults.empty))) {
                rememberedValue = new ChipClickAction(2, onClick);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier clickableModifier = androidx.compose.foundation.d.d(bgModifier, false, null, (Supplier) rememberedValue, 15);
            // Shifting by 3 moves the color's bits into the first slot for chipColor.
            androidx.compose.material3.b_2.b(clickableModifier, null, ChipColors.chipColor(backgroundColor, composerImpl, (iChanged >> 3) & 14), null, null, ComposableLambdas.composableLambda(709657111, new ContentLambda(topic, 2), composerImpl), composerImpl, 196608, 26);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ProviderBinding(modifier, backgroundColor, topic, onClick, changed, defaults);
        }
    }
}
