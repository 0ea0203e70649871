/*
 * Renders a chat welcome card in Jetpack Compose. ChatWelcomeContent draws a titled surface
 * listing topics, collapsed to the first five until a gradient "show more" row is tapped, then
 * optionally an "ask more" section of three shuffled topic chips. One remembered Boolean expanded
 * flag drives both the visible list and the animated arrow angle; it is handed, with the click
 * callback, to the TopicsContentLambda that fills the surface. TopicChip draws one clickable card
 * per topic and reports that topic back, while TopicGradientRow lays out a column of TopicHeader
 * tiles, each pairing an image resource with a string resource on a colored rounded background.
 * Each of the four functions compares its inputs with the composer, can skip its body when they
 * are unchanged, and registers itself to be re-invoked with the same arguments on recomposition.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatWelcomeScreen {

    /**
     * Composes the whole welcome block. showHeader controls the surface header and, together with
     * showAskMore, the leading divider. showAskMore and a non-null askMoreQuestion together gate
     * the chip section. onTopicClick receives the ChatTopic of a tapped chip. changed carries the
     * caller's Compose change flags, and this method ORs its own findings into them.
     */
    public static final void ChatWelcomeContent(boolean showHeader, boolean showAskMore, ChatWelcomeData chatWelcomeData, Function1 onTopicClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(chatWelcomeData, "chatWelcomeData");
        List list = chatWelcomeData.topics;
        Intrinsics.checkNotNullParameter(onTopicClick, "onTopicClick");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1246768859);
        // Sets 256 when chatWelcomeData is a different instance from the last composition and 128
        // otherwise; onTopicClick gets 2048 or 1024 the same way. The test is by instance, so a
        // new but equal data object still counts as changed here.
        int dirty = changed | (composerImpl.changedInstance(chatWelcomeData) ? 256 : 128) | (composerImpl.changedInstance(onTopicClick) ? 2048 : 1024);
        // The body runs unless the masked flag bits equal 1170, which means every checked input is
        // known unchanged; in that case skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The expanded flag is created once per composition slot and survives
                // recompositions. With structural equality, writing the same Boolean again does
                // not trigger recomposition.
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            // When collapsed, at most the first five topics are shown. For example, with 8 topics
            // 5 are visible, and after expanding all 8 are. take returns the whole list when it
            // has fewer than five entries, so an empty list gives an empty list.
            List visibleTopics = ((Boolean) mutableState.getValue()).booleanValue() ? list : CollectionsKt.take(list, 5);
            // The show-more row is offered only when there are more than four topics.
            boolean canExpand = list.size() > 4;
            // The arrow angle animates between 0 and 180 degrees over 300 ms with fast-out-slow-in
            // easing. 0.01 is the visibility threshold at which the animation counts as settled.
            State rotation = AnimateAsStateKt.animateFloatAsState(((Boolean) mutableState.getValue()).booleanValue() ? 180.0f : 0.0f, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.01f, "", null, composerImpl, 3072, 0);
            Modifier companion = Modifier.Companion;
            // The divider and 34 spacer appear only when both the header and the ask-more section
            // are shown. The empty replace group in the else branch keeps the slot table's group
            // structure matched across both cases.
            if (showHeader && showAskMore) {
                composerImpl.startReplaceGroup(386698896);
                ComposeBridge.divider(composerImpl, 0);
                SpacerKt.Spacer(ComposeBridge.height(companion, 34), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(386772893);
                composerImpl.endReplaceGroup();
            }
            // animateContentSize makes the box grow smoothly when the topic list expands. The
            // padding uses 16 on three sides and 0 on one, and the clip uses 24 rounding so the
            // overlay row is clipped to the same corners.
            Modifier animated = ComposeBridge.animateContentSize(companion);
            float f = 16;
            Modifier paddedContent = ComposeBridge.padding(animated, f, 0, f, f);
            float cornerRadius = 24;
            Modifier padding = ClipKt.clip(paddedContent, ComposeBridge.roundedCornerShape(cornerRadius));
            // The box stacks its children from the top start, so the show-more row can be aligned
            // over the bottom of the surface.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padding);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Standard layout-node emission: the node is created on first insertion and reused
            // afterwards. The measure policy, composition locals, key hash and modifier are then
            // written to the node only when they differ from what it holds.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            StateUtils.setIfChanged(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            StateUtils.setIfChanged(compositionLocals, composerImpl, setCompositionLocals);
            Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is remembered in the slot table, so it is reapplied only on insertion
            // or after it changes.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, function2);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            StateUtils.setIfChanged(materialized, composerImpl, setModifier);
            // The surface's content is a remembered composable lambda. It receives visibleTopics,
            // the expanded state and the rotation, so the list it renders follows the current
            // flag. 3120 carries the caller-side flags for the surface's arguments.
            ChatWelcomeSurface.Surface(null, showHeader, chatWelcomeData.title, (Function2) ComposableLambdaKt.rememberComposableLambda(-462660951, true, new TopicsContentLambda(chatWelcomeData, visibleTopics, canExpand, mutableState, showHeader, onTopicClick, rotation), composerImpl, 54), composerImpl, 3120);
            // The gradient overlay exists only while the list is expandable and still collapsed.
            // Once the flag becomes true the row disappears, so tapping it can only expand the
            // list.
            if (!canExpand || ((Boolean) mutableState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1495191613);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1496716069);
                // The row is aligned to the bottom start of the box and spans its full width, so
                // it covers the lower part of the surface.
                Modifier fillWidth = SizeKt.fillMaxWidth(BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.getBottomStart()), 1.0f);
                Modifier padding2 = ClipKt.clip(fillWidth, ComposeBridge.roundedCornerShape(cornerRadius));
                // The toggle lambda is stored once. It reads and flips the shared state at the
                // moment it is called, so it never needs to be rebuilt.
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = (Function0) () -> {
                        mutableState.setValue(!((Boolean) mutableState.getValue()));
                        return Unit.INSTANCE;
                    };
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Modifier clickable = ComposeBridge.clickable(padding2, true, (Function0) rememberedValue2);
                // Three gradient stops run from fully transparent white at the top, through nearly
                // opaque white at 60%, to solid white at the bottom. This fades the last visible
                // topics into the row.
                Float stop0f = Float.valueOf(0.0f);
                long stop0pColor = ColorParser.parse("#00FFFFFF");
                Pair stop0 = new Pair(stop0f, ComposeBridge.boxColor(stop0pColor));
                Float stop1f = Float.valueOf(0.6f);
                long stop1color = ColorParser.parse("#F0FFFFFF");
                Pair stop1 = new Pair(stop1f, ComposeBridge.boxColor(stop1color));
                Float stop2f = Float.valueOf(1.0f);
                long stop2pColor = ColorParser.parse("#ffffff");
                Pair stop2 = new Pair(stop2f, ComposeBridge.boxColor(stop2pColor));
                // End offset packs x = 0 and y = infinity into one long.
                Modifier gradientRow = ComposeBridge.padding(ComposeBridge.height(androidx.compose.foundation.BackgroundKt.background(clickable, ComposeBridge.verticalGradient(new Pair[]{stop0, stop1, stop2}), RectangleShapeKt.getRectangleShape(), 1.0f), 74), 0.0f, 0.0f, 0.0f, 18);
                Alignment.Vertical verticalArrangement = Alignment.Companion.getBottom();
                // The row is 74 high with 18 bottom padding. Its children are centered
                // horizontally and sit on the bottom edge.
                MeasurePolicy arrangement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), verticalArrangement, composerImpl, 54);
                int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocals2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, gradientRow);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(arrangement, composerImpl, setMeasurePolicy);
                StateUtils.setIfChanged(compositionLocals2, composerImpl, setCompositionLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                    composerImpl.updateRememberedValue(hashCode2); composerImpl.apply(hashCode2, function2);
                }
                StateUtils.setIfChanged(materialized2, composerImpl, setModifier);
                // The label is the show_more string in the small label style, drawn in a fixed
                // color.
                String stringResource = StringResources_androidKt.stringResource(R.string.show_more, composerImpl, 0);
                TextStyle b = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                ComposeBridge.text(stringResource, companion, ComposeBridge.textStyleWithColor(b, ColorKt.Color(4289835960L)), composerImpl, 0);
                // This row is composed only while the flag is false, so the collapsed arrow
                // drawable is the one chosen here.
                Painter arrow = PainterResources_androidKt.painterResource(((Boolean) mutableState.getValue()).booleanValue() ? R.drawable.arrow_expanded : R.drawable.arrow_collapsed, composerImpl, 0);
                long arrowColor = ColorParser.parse("#B1B3B8");
                // The icon is 16 square, tinted #B1B3B8, and rotated by the animated angle read
                // from the rotation state.
                ComposeBridge.icon(arrow, null, ComposeBridge.size(RotateKt.rotate(companion, ((Number) rotation.getValue()).floatValue()), f), arrowColor, composerImpl, 48);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // Closes the outer box; the ask-more section that follows is its sibling, not its
            // child.
            composerImpl.endNode();
            // The askMoreQuestion value itself is never read here; only its presence matters.
            if (chatWelcomeData.askMoreQuestion != null && showAskMore) {
                composerImpl.startReplaceGroup(393351899);
                String stringResource2 = StringResources_androidKt.stringResource(R.string.ask_more_title, composerImpl, 0);
                TextStyle b2 = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                float sp = 18;
                long argbColor = ColorKt.Color(4281152852L);
                // The section title is padded 16 and 26 on its first two sides, and its text style
                // sets both color and an 18 size.
                ComposeBridge.text(stringResource2, ComposeBridge.padding(companion, f, 26, 0.0f, 0.0f), ComposeBridge.textStyle(b2, argbColor, sp), composerImpl, 0);
                Modifier columnModifier = ComposeBridge.padding(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 18, 0.0f, 0.0f);
                // A full-width column with 18 of padding on one side places the chips 8 apart,
                // aligned to the start.
                MeasurePolicy arrangement2 = ColumnKt.columnMeasurePolicy(ComposeBridge.spacedBy(8), Alignment.Companion.getStart(), composerImpl, 6);
                int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocals3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(arrangement2, composerImpl, setMeasurePolicy);
                StateUtils.setIfChanged(compositionLocals3, composerImpl, setCompositionLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode3))) {
                    composerImpl.updateRememberedValue(hashCode3); composerImpl.apply(hashCode3, function2);
                }
                StateUtils.setIfChanged(materialized3, composerImpl, setModifier);
                composerImpl.startReplaceGroup(-89667294);
                // changed compares the data with the stored value by equality, unlike the instance
                // check at the top of the method. Equal data therefore keeps the same three picks
                // across recompositions.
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
                    Modifier horizontalPadding = ComposeBridge.padding(companion, f, 0.0f);
                    Modifier padding3 = ClipKt.clip(horizontalPadding, ComposeBridge.roundedCornerShape(cornerRadius));
                    // The click supplier is rebuilt when the caller's onTopicClick slot (7168)
                    // reads 2048, that is, changed, or when this topic differs from the stored
                    // one. The chip therefore holds the current callback for the current topic.
                    boolean topicChanged = (dirty & 7168) == 2048 | composerImpl.changed(topic);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (topicChanged || rememberedValue4 == empty) {
                        // Each supplier captures its own topic, so a tap reports the chip's topic.
                        rememberedValue4 = (Supplier) () -> onTopicClick.invoke(topic);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    // defaults = 2 tells TopicChip to take its own default background color
                    // instead of the color argument.
                    TopicChip(padding3, 0L, topic, (Supplier) rememberedValue4, composerImpl, 0, 2);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                // A 56 spacer follows the chip column.
                SpacerKt.Spacer(ComposeBridge.height(companion, 56), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(394276381);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope lets Compose recompose just this function with the same arguments. The
        // low bit is set in changed on re-entry so the body is forced to run.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, flags) -> {
                ChatWelcomeContent(showHeader, showAskMore, chatWelcomeData, onTopicClick, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out one TopicHeader per entry in a start-aligned column. Each pair holds an icon
     * resource id first and a string resource id second; both are read as Number and converted to
     * int. The spacing argument is reassigned to 6 before use, and modifier is only forwarded to
     * the restart call.
     */
    public static final void TopicGradientRow(float spacing, int changed, long color, Composer composer, Modifier modifier, Pair[] entries) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(703448784);
        // A movable group keyed by the number of entries records whether that count or any pair
        // changed. Either case sets 32 in the flags.
        composerImpl.startMovableGroup(1704417810, entries.length);
        int iChanged = changed | 3078 | (composerImpl.changed(entries.length) ? 32 : 0);
        for (Pair pair : entries) {
            iChanged |= composerImpl.changed(pair) ? 32 : 0;
        }
        composerImpl.endReplaceGroup();
        // When no flag is set in the entries slot (112), 16 marks it unchanged so the skip check
        // can succeed.
        if ((iChanged & 112) == 0) {
            iChanged |= 16;
        }
        Modifier restartModifier;
        if (composerImpl.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            spacing = 6;
            // The pairs are split into parallel int arrays. For example, entries (a, x), (b, y)
            // give iconIds [a, b] and textIds [x, y].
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
            MeasurePolicy arrangement = ColumnKt.columnMeasurePolicy(ComposeBridge.spacedBy(spacing), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(arrangement, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(compositionLocals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, function2);
            }
            StateUtils.setIfChanged(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            composerImpl.startReplaceGroup(1502600437);
            int indexOf = 0;
            // Icons are walked by index, and each looks up the text id at the same position. An
            // index outside textIds yields null, and that entry gets an empty group with no
            // header.
            for (int iconId : iconIds) {
                int nextIndex = indexOf + 1;
                Integer textId = (indexOf < 0 || indexOf >= textIds.length) ? null : Integer.valueOf(textIds[indexOf]);
                if (textId != null) {
                    composerImpl.startReplaceGroup(1164454970);
                    // Passing 3072 marks the color slot as already settled by the caller, so
                    // TopicHeader skips its own changed check for color.
                    TopicHeader(iconId, textId.intValue(), 3072, color, composerImpl, null);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1164649092);
                    composerImpl.endReplaceGroup();
                }
                indexOf = nextIndex;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            restartModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final float restartSpacing = spacing;
            final Modifier restart = restartModifier;
            endRestartGroup.updateScope((c, flags) -> {
                TopicGradientRow(restartSpacing, changed | 1, color, (Composer) c, restart, entries);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a full-width tile with the given color behind a clip of 16 rounding. An image sits at
     * the top end, scaled to fit, and the text below is padded 18, 16, 18 and 52. textRes supplies
     * both the image's content description and the visible text.
     */
    public static final void TopicHeader(int iconRes, int textRes, int changed, long color, Composer composer, Modifier modifier) {
        Modifier modifier2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1110373349);
        // Each argument is compared only when the caller's flags leave its slot undetermined.
        // 32/16, 256/128 and 2048/1024 mark iconRes, textRes and color as changed or unchanged,
        // and 6 fills the first slot.
        int iChanged = changed | 6;
        if ((changed & 48) == 0) {
            iChanged |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composerImpl.changed(textRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier backgroundModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            float f = 16;
            Modifier background = ComposeBridge.background(ClipKt.clip(backgroundModifier, ComposeBridge.roundedCornerShape(f)), color, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, background);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(boxPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(compositionLocals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, function2);
            }
            StateUtils.setIfChanged(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            // Shifting by 3 and masking with 14 moves iconRes's flag bits into the first-argument
            // position that painterResource reads.
            Painter painterResource = PainterResources_androidKt.painterResource(iconRes, composerImpl, (iChanged >> 3) & 14);
            String contentDescription = StringResources_androidKt.stringResource(textRes, composerImpl, 0);
            Alignment imageAlignment = Alignment.Companion.getTopEnd();
            Modifier align = BoxScopeInstance.INSTANCE.align(companion, imageAlignment);
            ContentScale contentScale = ContentScale.Companion.getFit();
            modifier2 = companion;
            ImageKt.Image(painterResource, contentDescription, align, null, contentScale, 0.0f, null, composerImpl, 24576, 104);
            String stringResource = StringResources_androidKt.stringResource(textRes, composerImpl, 0);
            TextStyle b = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodySmall();
            float sp = 24;
            // The text uses the small body style recolored to #595959; the local 24 size value is
            // not passed to the style.
            long parseColor2 = ColorParser.parse("#595959");
            float f1 = 18;
            ComposeBridge.text(stringResource, ComposeBridge.padding(modifier2, f1, f, f1, 52), ComposeBridge.textStyleWithColor(b, parseColor2), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restart = modifier2;
            endRestartGroup.updateScope((c, flags) -> {
                TopicHeader(iconRes, textRes, changed | 1, color, (Composer) c, restart);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a full-width, clickable Material card for one topic, with the topic text as its label.
     * When bit 2 of defaults is set, the color argument is ignored and the background becomes
     * #F5F5F5 once the body runs.
     */
    public static final void TopicChip(Modifier modifier, long color, ChatTopic topic, Supplier onClick, Composer composer, int changed, int defaults) {
        long backgroundColor;
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-531849947);
        // Flags record whether modifier (4/2), color (32/16), topic (256/128) and onClick by
        // instance (2048/1024) changed. A defaulted color is marked 48, so its own comparison is
        // skipped.
        int iChanged = changed | (composerImpl.changed(modifier) ? 4 : 2);
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            iChanged |= 48;
            backgroundColor = color;
        } else {
            backgroundColor = color;
            if ((changed & 48) == 0) {
                iChanged |= composerImpl.changed(backgroundColor) ? 32 : 16;
            }
        }
        iChanged = iChanged | (composerImpl.changed(topic) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            if (colorDefault != 0) {
                // The default is resolved only inside the executing branch. The restart call
                // passes this resolved color but keeps defaults unchanged, so bit 2 again replaces
                // it with the same default.
                backgroundColor = ColorParser.parse("#F5F5F5");
            }
            Modifier bgModifier = ComposeBridge.background(SizeKt.fillMaxWidth(modifier, 1.0f), backgroundColor, RectangleShapeKt.getRectangleShape());
            Object rememberedValue = composerImpl.rememberedValue();
            // The stored click action is replaced only when onClick's slot in 7168 reads changed
            // (2048) or on first composition, and it then becomes the clickable's action.
            if ((((iChanged & 7168) == 2048) | (rememberedValue == Composer.Companion.getEmpty()))) {
                rememberedValue = onClick;
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier clickableModifier = ComposeBridge.clickable(bgModifier, true, (kotlin.jvm.functions.Function0) rememberedValue);
            // cardColors receives the same background color, so the card container matches the
            // modifier background behind it. The card content is a remembered composable lambda.
            CardKt.Card(clickableModifier, null, ComposeBridge.cardColors(backgroundColor, composerImpl, (iChanged >> 3) & 14), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(709657111, true, (Function3<Object, Composer, Integer, Unit>) (column, c, flags) -> {
                // The chip's label: the topic's text.
                ComposeBridge.text(topic.topic, ComposeBridge.padding(Modifier.Companion, 18, 12), ComposeBridge.textStyleWithColor(((Typography) c.consume(TypographyKt.getLocalTypography())).getBodyLarge(), ColorKt.Color(0xFF2196F3L)), c, 0);
                return Unit.INSTANCE;
            }, composerImpl, 54), composerImpl, 196608, 26);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final long restartColor = backgroundColor;
            endRestartGroup.updateScope((c, flags) -> {
                TopicChip(modifier, restartColor, topic, onClick, (Composer) c, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
