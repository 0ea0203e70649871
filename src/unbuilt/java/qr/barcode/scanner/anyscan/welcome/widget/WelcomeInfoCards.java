package qr.barcode.scanner.anyscan.welcome.widget;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.material3.d0;
import androidx.compose.material3.l;
import androidx.compose.runtime.g;
import androidx.compose.ui.layout.e;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.i;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Regex;

import app.core.Alignments;
import app.core.AnnotatedString;
import app.core.AnnotatedStringBuilder;
import app.core.Arrangements;
import app.core.BottomLayoutRestart;
import app.core.BoxAlignment;
import app.core.BrushFactory;
import app.core.BundleUtils2;
import app.core.CardLayoutRestart;
import app.core.CollectionUtil;
import app.core.ColorUtils;
import app.core.ColumnMeasurePolicy;
import app.core.Columns;
import app.core.ComposeEmpty;
import app.core.ComposeUiNode;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CompositionLocal;
import app.core.CompositionLocalMap;
import app.core.CornerShape;
import app.core.CoroutineScope;
import app.core.Density;
import app.core.DetailItem;
import app.core.DetailValueTextRestart;
import app.core.DetailsRowRestart;
import app.core.DetailsRowSkipRestart;
import app.core.Easing;
import app.core.Easings;
import app.core.Effects;
import app.core.EmptyMarker5;
import app.core.FontFamilies;
import app.core.FontFamily;
import app.core.FontFamilyResolver;
import app.core.FontWeight;
import app.core.GraphicsLayerBlock;
import app.core.HorizontalAlignment;
import app.core.Images;
import app.core.InfoCardRestart;
import app.core.IntStateCallback;
import app.core.Intrinsics;
import app.core.Invokable;
import app.core.LayoutDrawer;
import app.core.LongHolder;
import app.core.LongWrapper;
import app.core.MathHelper;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.ModifierCardRestart;
import app.core.ModifierDefaults;
import app.core.MutableIntState;
import app.core.MutableState;
import app.core.PaddingModifier;
import app.core.Painter;
import app.core.Preconditions;
import app.core.RecomposeScope;
import app.core.RectangleShapes;
import app.core.RowMeasurePolicy;
import app.core.Rows;
import app.core.Shapes;
import app.core.SmsRetrieverFeatures;
import app.core.SnapshotMutableIntState;
import app.core.SpacedArrangement;
import app.core.Spacers;
import app.core.SpanStyle;
import app.core.StateHolder;
import app.core.StringResources;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.TextLayoutCallback;
import app.core.TextLayoutMeasurer;
import app.core.TextStyle;
import app.core.TextUnits;
import app.core.TweenSpec;
import app.core.Unit;
import app.core.Updater;
import app.core.VerticalAlignment;

public abstract class WelcomeInfoCards {

    public static final void detailsRow(List details, Modifier modifier, int minTextSize, int maxTextSize, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1120390765);
        // Only the `details` bits of `changed` are examined here. The bits for `modifier`,
        // `minTextSize` and `maxTextSize` are forced on with 0xdb0, so those parameters never make
        // this group recompose. The body ignores them anyway and uses the base modifier and the 20
        // and 12 sp bounds.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changedInstance(details) ? 4 : 2) | changed : changed) | 0xdb0;
        Modifier resolvedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // With an empty list no row node is emitted. The group is closed early, and the
            // restart block is set to one that only carries `details`, so a later recomposition
            // re-enters with the same list.
            if (details.isEmpty()) {
                RecomposeScope emptyScope = composerImpl.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new DetailsRowSkipRestart(changed, details);
                    return;
                }
                return;
            }
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composerImpl.consume(i.k);
            CompositionLocal localDensity = i.h;
            Density density = (Density) composerImpl.consume(localDensity);
            LayoutDirection direction = (LayoutDirection) composerImpl.consume(i.n);
            // The text measurer depends on the font resolver, density and layout direction. If any
            // of them changes, a new measurer replaces the remembered one; a measurer built for
            // the old density would report wrong widths.
            boolean measurerChanged = composerImpl.changed(fontFamilyResolver) | composerImpl.changed(density)
                    | composerImpl.changedInt(direction.ordinal()) | composerImpl.changedInt(8);
            Object measurerValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (measurerChanged || measurerValue == empty) {
                measurerValue = new TextLayoutMeasurer(fontFamilyResolver, density, direction);
                composerImpl.updateRememberedValue(measurerValue);
            }
            TextLayoutMeasurer measurer = (TextLayoutMeasurer) measurerValue;
            Density effectDensity = (Density) composerImpl.consume(localDensity);
            Object rowWidthValue = composerImpl.rememberedValue();
            if (rowWidthValue == empty) {
                // The row width starts at 0 and is only filled in once the size callback below
                // reports the laid-out row.
                rowWidthValue = g.f(0);
                composerImpl.updateRememberedValue(rowWidthValue);
            }
            MutableIntState rowWidth = (MutableIntState) rowWidthValue;
            Object valueSizeValue = composerImpl.rememberedValue();
            if (valueSizeValue == empty) {
                // The value text starts at 20 sp. The remembered state keeps the last size the
                // fitting effect chose, so later recompositions do not jump back to 20.
                long initialSize = TextUnits.sp(20);
                valueSizeValue = g.i(new LongWrapper(initialSize));
                composerImpl.updateRememberedValue(valueSizeValue);
            }
            StateHolder valueSize = (StateHolder) valueSizeValue;
            float spacing = 5;
            long iconSize = TextUnits.sp(22);
            float iconGap = 4;
            Integer width = ((SnapshotMutableIntState) rowWidth).value();
            // The fitting lambda is rebuilt when density, the list instance or the measurer
            // changes, because it captures all three. Otherwise the remembered instance is reused
            // and the branch below only copies the locals.
            boolean fitChanged = (dirty & 0x380) == 256 | ((dirty & 0x1c00) == 2048
                    | (composerImpl.changed(effectDensity) | composerImpl.changedInstance(details) | composerImpl.changed(measurer)));
            Object fitValue = composerImpl.rememberedValue();
            Object fitEffect;
            MutableIntState widthState;
            float gap;
            if (!fitChanged && fitValue != empty) {
                fitEffect = fitValue;
                widthState = rowWidth;
                gap = iconGap;
            } else {
                // The effect receives 20 and 12 as its upper and lower sp bounds, together with
                // the spacing, icon size and gap. With those it can measure each value against the
                // available width and write the result into `valueSize`.
                fitEffect = new WelcomeInfoCardKt$DetailsRow$2$1(effectDensity, details, 20, 12, widthState = rowWidth, spacing, measurer,
                        iconSize, gap = iconGap, valueSize, null);
                composerImpl.updateRememberedValue(fitEffect);
            }
            // The effect is keyed on the current width and the list. It restarts when the row is
            // first measured (0 to a real width), on each later width change, and when the details
            // change.
            Effects.launchedEffectWithKeys(width, details, (SuspendFunction2) fitEffect, composerImpl);
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
            ModifierDefaults base = ModifierDefaults.INSTANCE;
            Modifier fillWidth = d.c(base, 1.0F);
            Object sizeCallback = composerImpl.rememberedValue();
            if (sizeCallback == empty) {
                // This callback is remembered once and keeps writing the measured width into
                // `rowWidth`. That state write is what feeds the width key of the effect above.
                sizeCallback = new IntStateCallback(widthState, 5);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier rowModifier = e.i(fillWidth, (Invokable) sizeCallback);
            // The outer row spaces its items 5 dp apart and aligns them to the top.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(arrangement, Alignments.top, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(rowPolicy, composerImpl, androidx.compose.ui.node.d.f);
            Updater.set(localMap, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            // The composite key hash is written when the node is new or the stored hash differs.
            // On reuse with the same hash the write is skipped.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, setHash);
            }
            Updater.set(materialized, composerImpl, androidx.compose.ui.node.d.d);
            composerImpl.startReplaceGroup(1722681671);
            for (DetailItem item : (List<DetailItem>) details) {
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // The weight is the constant 1.0, so this check always passes. It mirrors the rule
                // that a weight must be greater than zero.
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // Every item gets weight 1 with fill, so N details split the row width into N
                // equal shares after the spacing is removed. For example, three items in a 300 dp
                // row with two 5 dp gaps get about 96.7 dp each.
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                RowMeasurePolicy itemPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
                int itemHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap itemLocals = composerImpl.currentCompositionLocalMap();
                Modifier itemModifier = androidx.compose.ui.b_2.c(composerImpl, element);
                ComposeUiNode.Companion.getClass();
                Supplier itemConstructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                Updater.set(itemPolicy, composerImpl, setMeasurePolicy);
                SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
                Updater.set(itemLocals, composerImpl, setLocals);
                SuspendFunction2 setItemHash = androidx.compose.ui.node.d.g;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemHash)) {
                    MathHelper.setCompositeKeyHash(itemHash, composerImpl, itemHash, setItemHash);
                }
                SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
                Updater.set(itemModifier, composerImpl, setModifier);
                // The icon text is drawn at a fixed 22 sp. Only the value text follows the fitted
                // size.
                d0.b(item.icon, null, 0L, iconSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0,
                        131062);
                Spacers.spacer(composerImpl, d.m(base, gap));
                HorizontalAlignment start = Alignments.start;
                ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, start, composerImpl, 48);
                int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                Modifier columnModifier = androidx.compose.ui.b_2.c(composerImpl, base);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(columnPolicy, composerImpl, setMeasurePolicy);
                Updater.set(columnLocals, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                    MathHelper.setCompositeKeyHash(columnHash, composerImpl, columnHash, setItemHash);
                }
                Updater.set(columnModifier, composerImpl, setModifier);
                // All items share one fitted size, so every value in the row is drawn at the same
                // size even if only one of them needed shrinking.
                detailValueText(item.value, ((LongWrapper) valueSize.getValue()).packedValue, null, composerImpl, 0);
                String label = item.label;
                long labelSize = TextUnits.sp(10);
                FontFamily family = FontFamilies.defaultFamily;
                long white = LongHolder.white;
                // Labels are fixed at 10 sp. Each label is limited to one line and cut off with
                // the overflow mode passed here.
                d0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        new TextStyle(white, labelSize, null, family, 0L, 0, 0L, 16777180), composerImpl, 0, 3120, 55294);
                // The first end closes the label and value column, the second closes the item row.
                // They must match the two `startReusableNode` calls in this iteration.
                composerImpl.end(true);
                composerImpl.end(true);
            }
            // This closes the replace group opened before the loop, so the number of children can
            // change between compositions.
            composerImpl.end(false);
            // This closes the outer row node.
            composerImpl.end(true);
            resolvedModifier = base;
            // The restart block records 12, 20 and the base modifier, not the incoming values, so
            // a restarted call sees the same constants the body used.
            minTextSize = 12;
            maxTextSize = 20;
        } else {
            // On skip the incoming modifier and sizes are passed to the restart block unchanged.
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailsRowRestart(details, resolvedModifier, minTextSize, maxTextSize, changed);
        }
    }

    /**
     * Renders a value in which runs of digits keep `fontSize` and the text around them is drawn
     * smaller. The whole string is emitted as a single annotated text.
     */
    public static final void detailValueText(String text, long fontSize, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1411496682);
        // The bits for `modifier` are forced on with 0x180, so only `text` and `fontSize` decide
        // whether this group recomposes.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedLong(fontSize) ? 32 : 16) | 0x180;
        int hasNumber = 1;
        Modifier resolvedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Splits the text at every boundary between digits and non-digits
            Iterable parts = (Iterable) new Regex("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)").m(0, text);
            // The labelled blocks compute whether any part is all digits. `hasNumber` stays 1 only
            // if the loop finds such a part, and it drops to 0 for an empty result or when no part
            // matches.
            found: {
                notFound: {
                    if (!(parts instanceof Collection) || !((Collection) parts).isEmpty()) {
                        Iterator iterator = parts.iterator();
                        String part;
                        do {
                            if (!iterator.hasNext()) {
                                break notFound;
                            }
                            part = (String) iterator.next();
                        } while (!new Regex("\\d+").g(part));
                        break found;
                    }
                }
                hasNumber = 0;
            }
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            for (String part : (Iterable<String>) parts) {
                boolean isNumber = new Regex("\\d+").g(part);
                // Text beside a number is drawn 2 sp smaller than the number itself
                long partSize = hasNumber != 0 && !isNumber ? TextUnits.pack(4294967296L, LongWrapper.floatValue(fontSize) - 2) : fontSize;
                FontFamily family = FontFamilies.defaultFamily;
                FontWeight weight = FontWeight.medium;
                long white = LongHolder.white;
                int styleIndex = builder.pushStyle(new SpanStyle(white, partSize, weight, null, null, family, null, 0L, null, null, null, 0L,
                        null, null, 65496));
                // The pop is in a finally block so that each pushed style is removed even if the
                // append fails. This keeps the builder's style stack balanced for the next part.
                try {
                    builder.append(part);
                } finally {
                    builder.pop(styleIndex);
                }
            }
            AnnotatedString annotated = builder.toAnnotatedString();
            ModifierDefaults base = ModifierDefaults.INSTANCE;
            // The value is limited to one line with the given overflow mode. The fitting effect in
            // `detailsRow` picks its size so that it fits the item width.
            d0.c(annotated, base, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, composerImpl, 48,
                    3120, 251900);
            resolvedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block stores the modifier used in this pass, which is the base modifier
            // after a full run.
            scope.block = new DetailValueTextRestart(text, fontSize, resolvedModifier, changed);
        }
    }

    /**
     * The bottom part of a welcome page: an optional animated picture or info card, a title whose
     * size is kept in state, and a gradient continue button that scales while pressed and pops in
     * after the intro effect.
     */
    public static final void welcomeBottomLayout(String titleRes, Integer imageRes, int layoutType, Supplier onContinue, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(titleRes, "titleRes");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1450546819);
        // All four parameters take part in change tracking. Each one sets its "changed" bit (4,
        // 32, 256 or 2048) or its "same" bit (2, 16, 128 or 1024).
        int dirty = changed | (composerImpl.changed(titleRes) ? 4 : 2) | (composerImpl.changed(imageRes) ? 32 : 16)
                | (composerImpl.changedInt(layoutType) ? 256 : 128) | (composerImpl.changedInstance(onContinue) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object scopeValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (scopeValue == empty) {
                // The coroutine scope is remembered once so the touch handler can launch press
                // handling that outlives a single composition pass.
                scopeValue = Effects.coroutineScopeFor(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Density density = (Density) composerImpl.consume(i.h);
            Object pressedValue = composerImpl.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(pressedValue);
            }
            StateHolder pressed = (StateHolder) pressedValue;
            // While `pressed` is true the button shrinks to 85% over 100 ms, and it returns to
            // full size when released.
            MutableState pressScale = androidx.compose.animation.core.b_2.a(((Boolean) pressed.getValue()).booleanValue() ? 0.85F : 1.0F,
                    BundleUtils2.tween(100, 6, null), "scaleAnim", null, composerImpl, 3120, 20);
            ModifierDefaults base = ModifierDefaults.INSTANCE;
            Modifier columnModifier = c.l(base, 0.0F, 16, 1);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            ComposeUiNode.Companion.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            Updater.set(columnPolicy, composerImpl, setMeasurePolicy);
            SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(localMap, composerImpl, setLocals);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, setHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(materialized, composerImpl, setModifier);
            // When `imageRes` is null, an empty replace group with its own key is still opened and
            // closed. This keeps the slot layout stable when the image later appears or
            // disappears.
            if (imageRes != null) {
                composerImpl.startReplaceGroup(-604867604);
                // Types 1 to 4 show an animated info card, any other type shows the plain image
                if (layoutType != 1) {
                    if (layoutType != 2) {
                        if (layoutType != 3) {
                            if (layoutType != 4) {
                                composerImpl.startReplaceGroup(-604634515);
                                Object visibleValue = composerImpl.rememberedValue();
                                if (visibleValue == empty) {
                                    visibleValue = g.i(Boolean.FALSE);
                                    composerImpl.updateRememberedValue(visibleValue);
                                }
                                StateHolder imageVisible = (StateHolder) visibleValue;
                                Object showEffectValue = composerImpl.rememberedValue();
                                if (showEffectValue == empty) {
                                    // The show effect is remembered once and flips `imageVisible`
                                    // to true. It is relaunched whenever `imageRes` changes.
                                    showEffectValue = new WelcomeBottomLayoutKt$WelcomeBottomLayout$2$1$1(imageVisible, null);
                                    composerImpl.updateRememberedValue(showEffectValue);
                                }
                                SuspendFunction2 showEffect = (SuspendFunction2) showEffectValue;
                                // This takes the change bits of `imageRes` (bits 4 to 6 of
                                // `dirty`) and moves them into the first-parameter slot for
                                // `painterResource`.
                                int imageChanged = dirty >> 3 & 0xe;
                                Effects.launchedEffect(imageRes, composerImpl, showEffect);
                                float targetAlpha;
                                if ((Boolean) imageVisible.getValue()) {
                                    targetAlpha = 1.0F;
                                } else {
                                    targetAlpha = 0.0F;
                                }
                                // Fading in waits 100 ms before a 200 ms tween. Hiding starts at
                                // once, so a hide is never delayed behind a show.
                                int alphaDelay = ((Boolean) imageVisible.getValue()).booleanValue() ? 100 : 0;
                                Easing easing = Easings.linearOutSlowIn;
                                MutableState visibleState = imageVisible;
                                MutableState imageAlpha = androidx.compose.animation.core.b_2.a(targetAlpha,
                                        new TweenSpec(200, alphaDelay, easing), null, null, composerImpl, 0, 28);
                                // When visible, the image moves 10 dp upward. The offset is
                                // converted with the current density, because the layer block
                                // takes pixels.
                                float targetOffset = ((Boolean) visibleState.getValue()).booleanValue() ? -10.0F : 0.0F;
                                int offsetDelay = ((Boolean) visibleState.getValue()).booleanValue() ? 100 : 0;
                                MutableState imageOffset = androidx.compose.animation.core.b_2.a(targetOffset,
                                        new TweenSpec(200, offsetDelay, easing), null, null, composerImpl, 0, 28);
                                Images.image(SmsRetrieverFeatures.painterResource(imageRes, imageChanged, composerImpl), "Welcome Info",
                                        androidx.compose.ui.graphics.b_2.c(base, 0.0F, 0.0F,
                                        ((Number) imageAlpha.getValue()).floatValue(),
                                        density.toPx(((Number) imageOffset.getValue()).floatValue()), 0.0F, null, 524267), null, null,
                                        0.0F, null, composerImpl, 48, 120);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceGroup(257587215);
                                stoneCardLayout(0, composerImpl);
                                composerImpl.end(false);
                            }
                        } else {
                            composerImpl.startReplaceGroup(257585584);
                            animalCardLayout(0, composerImpl);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.startReplaceGroup(257584014);
                        foodCardLayout(0, composerImpl);
                        composerImpl.end(false);
                    }
                } else {
                    composerImpl.startReplaceGroup(257582384);
                    natureCardLayout(0, composerImpl);
                    composerImpl.end(false);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-603224945);
                composerImpl.end(false);
            }
            float largePadding = 12;
            // The 12 dp gap is emitted even when there is no image, so the title always sits at
            // the same distance below the top content.
            Spacers.spacer(composerImpl, d.j(base, largePadding));
            Object contentVisibleValue = composerImpl.rememberedValue();
            if (contentVisibleValue == empty) {
                contentVisibleValue = g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(contentVisibleValue);
            }
            StateHolder contentVisible = (StateHolder) contentVisibleValue;
            Object buttonHighlightedValue = composerImpl.rememberedValue();
            if (buttonHighlightedValue == empty) {
                buttonHighlightedValue = g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(buttonHighlightedValue);
            }
            StateHolder buttonHighlighted = (StateHolder) buttonHighlightedValue;
            // The intro lambda captures `layoutType`, so a new instance is remembered when that
            // parameter's change bit is set.
            int typeChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object introEffectValue = composerImpl.rememberedValue();
            if (typeChanged != 0 || introEffectValue == empty) {
                introEffectValue = new WelcomeBottomLayoutKt$WelcomeBottomLayout$2$3$1(layoutType, contentVisible, buttonHighlighted, null);
                composerImpl.updateRememberedValue(introEffectValue);
            }
            SuspendFunction2 introEffect = (SuspendFunction2) introEffectValue;
            // The intro effect is keyed on `Unit`, so it is launched when this layout enters
            // composition and not restarted on later recompositions.
            Effects.launchedEffect(Unit.INSTANCE, composerImpl, introEffect);
            // The title and button fade in over 300 ms once `contentVisible` becomes true.
            MutableState contentAlpha = androidx.compose.animation.core.b_2.a(
                    ((Boolean) contentVisible.getValue()).booleanValue() ? 1.0F : 0.0F,
                    BundleUtils2.tween(300, 2, Easings.fastOutSlowIn), "contentAlpha", null, composerImpl, 3072, 20);
            // While highlighted, the title and button grow to 105% with a spring.
            MutableState buttonScale = androidx.compose.animation.core.b_2.a(
                    ((Boolean) buttonHighlighted.getValue()).booleanValue() ? 1.05F : 1.0F,
                    BundleUtils2.spring(4, null), "buttonScale", null, composerImpl, 3120, 20);
            Object titleSizeValue = composerImpl.rememberedValue();
            if (titleSizeValue == empty) {
                // The title starts at 32 sp. The layout callback below can store a different size
                // in `titleSize`, which triggers a recomposition with that size.
                long initialTitleSize = TextUnits.sp(32);
                titleSizeValue = g.i(new LongWrapper(initialTitleSize));
                composerImpl.updateRememberedValue(titleSizeValue);
            }
            StateHolder titleSize = (StateHolder) titleSizeValue;
            long titleFontSize = ((LongWrapper) titleSize.getValue()).packedValue;
            FontFamily family = FontFamilies.defaultFamily;
            FontWeight titleWeight = FontWeight.bold;
            long white = LongHolder.white;
            TextStyle titleStyle = new TextStyle(white, titleFontSize, titleWeight, family, 0L, 3, 0L, 16744408);
            float smallPadding = 10;
            // The title is padded 10 dp at the sides. It shares the button's scale and the content
            // alpha, so both appear together.
            Modifier titlePadding = c.l(base, smallPadding, 0.0F, 2);
            float alpha = ((Number) contentAlpha.getValue()).floatValue();
            Modifier titleModifier = androidx.compose.ui.graphics.b_2.c(titlePadding, ((Number) buttonScale.getValue()).floatValue(),
                    ((Number) buttonScale.getValue()).floatValue(), alpha, 0.0F, 0.0F, null, 524280);
            Object onTitleLayout = composerImpl.rememberedValue();
            if (onTitleLayout == empty) {
                onTitleLayout = new TextLayoutCallback(titleSize, 21);
                composerImpl.updateRememberedValue(onTitleLayout);
            }
            // The title is limited to two lines. The remembered callback receives each text layout
            // result together with the `titleSize` state.
            d0.b(titleRes, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, (Invokable) onTitleLayout,
                    titleStyle, composerImpl, dirty & 0xe, 199728, 22524);
            Spacers.spacer(composerImpl, d.j(base, 24));
            Modifier buttonPadding = c.l(d.c(base, 1.0F), 43, 0.0F, 2);
            // The layer block reads all three animated states, so it is rebuilt whenever any of
            // their instances changes.
            boolean layerChanged = composerImpl.changed(contentAlpha) | composerImpl.changed(buttonScale) | composerImpl.changed(pressScale);
            Object layerBlock = composerImpl.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                // The button's layer combines the content alpha, the highlight scale and the press
                // scale. For example, a highlighted button that is pressed is drawn at 1.05 × 0.85
                // ≈ 0.89 of its size.
                layerBlock = new GraphicsLayerBlock(12, contentAlpha, buttonScale, pressScale);
                composerImpl.updateRememberedValue(layerBlock);
            }
            // The button is clipped to 27 dp rounded corners before the gradient is drawn, so the
            // gradient follows the rounded outline.
            Modifier clipped = PaddingModifier.clip(androidx.compose.ui.graphics.b_2.a(buttonPadding, (Invokable) layerBlock),
                    Shapes.roundedCorner(27));
            LongHolder[] colors = new LongHolder[2];
            long startColor = ColorUtils.color(4280391411L);
            colors[0] = new LongHolder(startColor);
            long endColor = ColorUtils.color(4283226367L);
            colors[1] = new LongHolder(endColor);
            Modifier background = d.f(androidx.compose.foundation.d.a(clipped,
                    BrushFactory.horizontalGradient(CollectionUtil.listOf(colors), 0.0F, 0.0F, 14), null, 6), 58, 0.0F, 2);
            // The touch handler is rebuilt when the scope or `onContinue` changes, so a press
            // never calls a stale callback.
            boolean handlerChanged = composerImpl.changedInstance(coroutineScope) | (dirty & 0x1c00) == 2048;
            Object touchHandler = composerImpl.rememberedValue();
            if (handlerChanged || touchHandler == empty) {
                touchHandler = new ContinueButtonTouchHandler(coroutineScope, pressed, onContinue);
                composerImpl.updateRememberedValue(touchHandler);
            }
            Modifier buttonModifier = androidx.compose.ui.input.pointer.d.b(background, (Invokable) touchHandler);
            BoxAlignment topStart = Alignments.topStart;
            MeasurePolicy buttonPolicy = LayoutDrawer.boxMeasurePolicy(topStart, false);
            int buttonHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap buttonLocals = composerImpl.currentCompositionLocalMap();
            Modifier buttonMaterialized = androidx.compose.ui.b_2.c(composerImpl, buttonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(buttonPolicy, composerImpl, setMeasurePolicy);
            Updater.set(buttonLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), buttonHash)) {
                MathHelper.setCompositeKeyHash(buttonHash, composerImpl, buttonHash, setHash);
            }
            Updater.set(buttonMaterialized, composerImpl, setModifier);
            // The inner box is padded 12 dp horizontally and 10 dp vertically inside the 58 dp
            // button height.
            Modifier innerModifier = c.k(d.c(base, 1.0F), largePadding, smallPadding);
            MeasurePolicy innerPolicy = LayoutDrawer.boxMeasurePolicy(topStart, false);
            int innerHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap innerLocals = composerImpl.currentCompositionLocalMap();
            Modifier innerMaterialized = androidx.compose.ui.b_2.c(composerImpl, innerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(innerPolicy, composerImpl, setMeasurePolicy);
            Updater.set(innerLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerHash)) {
                MathHelper.setCompositeKeyHash(innerHash, composerImpl, innerHash, setHash);
            }
            Updater.set(innerMaterialized, composerImpl, setModifier);
            // `Locale.ROOT` makes the upper-casing independent of the device locale.
            String label = StringResources.stringResource(R.string.continue_use, composerImpl).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
            long labelSize = TextUnits.sp(18);
            FontWeight labelWeight = FontWeight.semiBold;
            long labelColor = ColorUtils.color(4294967295L);
            d0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(labelColor, labelSize, labelWeight, family, 0L, 0, 0L, 16777176), composerImpl, 0, 0, 65534);
            Painter arrow = SmsRetrieverFeatures.painterResource(R.drawable.ic_arrow_forward_24, 6, composerImpl);
            BoxAlignment centerEnd = Alignments.centerEnd;
            // The arrow is pinned to the end of the inner box, centred vertically, at 30 dp.
            l.c(arrow, "Forward", d.j(androidx.compose.foundation.layout.a_2.a.a(base, centerEnd), 30), white, composerImpl, 3120, 0);
            // These three ends close the inner box, the button box and the outer column, in that
            // order.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block passes the original `changed` so that a restart re-evaluates all
            // four parameters.
            scope.block = new BottomLayoutRestart(titleRes, imageRes, layoutType, onContinue, changed, 13);
        }
    }

    /**
     * A rounded card with a background picture, a title, a row of tag chips and a row of details.
     * It draws its own layout on top of the picture inside a box sized by `modifier`.
     */
    public static final void welcomeInfoCard(String title, List tags, List details, int backgroundRes, Modifier modifier, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(details, "details");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1333571587);
        // Bits for `backgroundRes` are never set here. A changed background resource alone does
        // not make this group recompose when the other arguments are unchanged.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(tags) ? 32 : 16)
                | (composerImpl.changedInstance(details) ? 256 : 128) | (composerImpl.changed(modifier) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            MeasurePolicy boxPolicy = LayoutDrawer.boxMeasurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            Updater.set(boxPolicy, composerImpl, setMeasurePolicy);
            SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(localMap, composerImpl, setLocals);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, setHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(materialized, composerImpl, setModifier);
            Painter background = SmsRetrieverFeatures.painterResource(backgroundRes, 6, composerImpl);
            float padding = 16;
            CornerShape shape = Shapes.roundedCorner(padding);
            ModifierDefaults base = ModifierDefaults.INSTANCE;
            // The background image is clipped to 16 dp corners, fills the width and is cropped.
            // Being the first child of the box, it lies underneath the column.
            Images.image(background, null, d.c(PaddingModifier.clip(base, shape), 1.0F), null, Alignments.crop, 0.0F, null, composerImpl,
                    24624, 104);
            // The content column is inset 16 dp, which matches the corner radius so text stays
            // clear of the rounded edges.
            Modifier columnModifier = c.j(base, padding);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(columnPolicy, composerImpl, setMeasurePolicy);
            Updater.set(columnLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                MathHelper.setCompositeKeyHash(columnHash, composerImpl, columnHash, setHash);
            }
            Updater.set(columnMaterialized, composerImpl, setModifier);
            Modifier titleRowModifier = d.c(base, 1.0F);
            RowMeasurePolicy titleRowPolicy = Rows.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composerImpl, 54);
            int titleRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap titleRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier titleRowMaterialized = androidx.compose.ui.b_2.c(composerImpl, titleRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(titleRowPolicy, composerImpl, setMeasurePolicy);
            Updater.set(titleRowLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), titleRowHash)) {
                MathHelper.setCompositeKeyHash(titleRowHash, composerImpl, titleRowHash, setHash);
            }
            Updater.set(titleRowMaterialized, composerImpl, setModifier);
            long titleSize = TextUnits.sp(20);
            FontFamily family = FontFamilies.defaultFamily;
            FontWeight titleWeight = FontWeight.extraBold;
            long white = LongHolder.white;
            // The title row centres its content horizontally and vertically across the full width.
            d0.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(white, titleSize, titleWeight, family, 0L, 0, 0L, 16777176), composerImpl, dirty & 0xe, 0, 65534);
            float tagPadding = 8;
            // The tag row is pushed down 8 dp from the title, and chips are spaced 6 dp apart.
            Modifier tagsModifier = c.n(base, tagPadding, 0.0F, 0.0F, 0.0F, 14);
            RowMeasurePolicy tagsPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(6), Alignments.top, composerImpl, 6);
            int tagsHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap tagsLocals = composerImpl.currentCompositionLocalMap();
            Modifier tagsMaterialized = androidx.compose.ui.b_2.c(composerImpl, tagsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(tagsPolicy, composerImpl, setMeasurePolicy);
            Updater.set(tagsLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), tagsHash)) {
                MathHelper.setCompositeKeyHash(tagsHash, composerImpl, tagsHash, setHash);
            }
            Updater.set(tagsMaterialized, composerImpl, setModifier);
            composerImpl.startReplaceGroup(-885825999);
            for (String tag : (List<String>) tags) {
                // Each chip is clipped to 20 dp corners and filled with a translucent colour. It
                // is then padded 8 dp horizontally and 4 dp vertically around the tag text.
                Modifier chipModifier = c.k(androidx.compose.foundation.d.b(PaddingModifier.clip(base, Shapes.roundedCorner(20)),
                        ColorUtils.colorFromArgb(1090519039), RectangleShapes.rectangle), tagPadding, 4);
                MeasurePolicy chipPolicy = LayoutDrawer.boxMeasurePolicy(Alignments.center, false);
                int chipHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap chipLocals = composerImpl.currentCompositionLocalMap();
                Modifier chipMaterialized = androidx.compose.ui.b_2.c(composerImpl, chipModifier);
                ComposeUiNode.Companion.getClass();
                Supplier chipConstructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(chipConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(chipPolicy, composerImpl, androidx.compose.ui.node.d.f);
                Updater.set(chipLocals, composerImpl, androidx.compose.ui.node.d.e);
                SuspendFunction2 setChipHash = androidx.compose.ui.node.d.g;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), chipHash)) {
                    MathHelper.setCompositeKeyHash(chipHash, composerImpl, chipHash, setChipHash);
                }
                Updater.set(chipMaterialized, composerImpl, androidx.compose.ui.node.d.d);
                long tagSize = TextUnits.sp(12);
                FontFamily tagFamily = FontFamilies.defaultFamily;
                long tagColor = LongHolder.white;
                TextStyle tagStyle;
                tagStyle = new TextStyle(tagColor, tagSize, null, tagFamily, 0L, 0, 0L, 16777180);
                // Tag text is 12 sp on a single line, using the given overflow mode.
                d0.b(tag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, tagStyle, composerImpl, 0, 3120,
                        55294);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            // These ends close the tag row and the title column, in that order.
            composerImpl.end(true);
            composerImpl.end(true);
            Spacers.spacer(composerImpl, d.j(base, 12));
            // `dirty >> 6 & 0xe` moves the `details` change bits from this method's third slot
            // into `detailsRow`'s first slot. For example, 256 (changed) becomes 4 and 128 (same)
            // becomes 2.
            detailsRow(details, null, 0, 0, composerImpl, dirty >> 6 & 0xe);
            // These ends close the content column and the outer box.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardRestart(title, tags, details, backgroundRes, modifier, changed);
        }
    }

    public static final void bumblebeeWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1340247892);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Each card fills the width and is padded 16 dp at the sides. The details fix how many
            // equal columns the details row gets, three in this case.
            welcomeInfoCard(StringResources.stringResource(R.string.welcomeinfo1_bumblebee_title, composerImpl),
                    CollectionUtil.listOf(new String[]{StringResources.stringResource(R.string.welcomeinfo1_bumblebee_tag_wild, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo1_bumblebee_tag_diurnal, composerImpl)}),
                    CollectionUtil.listOf(new DetailItem[]{new DetailItem("\ud83d\ude07",
                    StringResources.stringResource(R.string.welcomeinfo1_bumblebee_protective, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo1_bumblebee_temperament, composerImpl)),
                    new DetailItem("\ud83d\udc1d", StringResources.stringResource(R.string.welcomeinfo1_bumblebee_danger_value, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_animal_danger_level, composerImpl)),
                    new DetailItem("\ud83c\udf6f", StringResources.stringResource(R.string.welcomeinfo1_bumblebee_diet_value, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_animal_diet, composerImpl))}), R.drawable.welcomeinfo_bg_sunflower2,
                    c.l(d.c(modifier, 1.0F), 16, 0.0F, 2), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierCardRestart(modifier, changed, 6);
        }
    }

    public static final void dogWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1872603269);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            welcomeInfoCard(StringResources.stringResource(R.string.welcomeinfo_dog_title, composerImpl),
                    CollectionUtil.listOfSingle(StringResources.stringResource(R.string.welcomeinfo_animal_tag_tameable, composerImpl)),
                    CollectionUtil.listOf(new DetailItem[]{new DetailItem("\ud83c\udf1f",
                    StringResources.stringResource(R.string.welcomeinfo_animal_behavior_energetic, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_animal_behavior, composerImpl)),
                    new DetailItem("\ud83e\udd8c", StringResources.stringResource(R.string.welcomeinfo_animal_friendly, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_animal_danger_level, composerImpl)),
                    new DetailItem("\ud83e\uddb4", StringResources.stringResource(R.string.welcomeinfo_animal_diet_omnivore, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_animal_diet, composerImpl))}), R.drawable.welcomeinfo_bg_dog,
                    c.l(d.c(modifier, 1.0F), 16, 0.0F, 2), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierCardRestart(modifier, changed, 3);
        }
    }

    public static final void steakWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(540273375);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            welcomeInfoCard(StringResources.stringResource(R.string.welcomeinfo_steak_title, composerImpl),
                    CollectionUtil.listOf(new String[]{StringResources.stringResource(R.string.welcomeinfo_steak_tag_beaf, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_steak_tag_savory, composerImpl)}),
                    CollectionUtil.listOf(new DetailItem[]{new DetailItem("\ud83d\udcaa\ud83c\udffb", "150kcal",
                    StringResources.stringResource(R.string.welcomeinfo_food_calorie, composerImpl)),
                    new DetailItem("\ud83e\udd5a", "26g", StringResources.stringResource(R.string.welcomeinfo_food_protein, composerImpl)),
                    new DetailItem("\ud83e\udd69", "17g", StringResources.stringResource(R.string.welcomeinfo_food_fat, composerImpl))}),
                    R.drawable.welcomeinfo_bg_steak, c.l(d.c(modifier, 1.0F), 16, 0.0F, 2), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierCardRestart(modifier, changed, 4);
        }
    }

    /**
     * Fades the dog card in and lifts it 15 dp after the show effect runs. In edit mode it starts
     * visible and stays unshifted.
     */
    public static final void animalCardLayout(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-827240640);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Density density = (Density) composerImpl.consume(i.h);
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (visibleValue == empty) {
                // Starting from `isInEditMode` lets a preview show the card at once, without
                // waiting for the effect to make it visible.
                visibleValue = g.i(inEditMode);
                composerImpl.updateRememberedValue(visibleValue);
            }
            StateHolder visible = (StateHolder) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = new WelcomeInfoCardLayoutAnimalKt$WelcomeInfoCardLayoutAnimal$1$1(visible, null);
                composerImpl.updateRememberedValue(showEffectValue);
            }
            SuspendFunction2 showEffect = (SuspendFunction2) showEffectValue;
            Effects.launchedEffect(Unit.INSTANCE, composerImpl, showEffect);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = Easings.linearOutSlowIn;
            MutableState alpha = androidx.compose.animation.core.b_2.a(targetAlpha, new TweenSpec(200, alphaDelay, easing), null, null,
                    composerImpl, 0, 28);
            // The upward shift is skipped in edit mode, so previews show the card at its resting
            // position.
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            MutableState offset = androidx.compose.animation.core.b_2.a(targetOffset, new TweenSpec(200, offsetDelay, easing), null, null,
                    composerImpl, 0, 28);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = density.toPx(((Number) offset.getValue()).floatValue());
            dogWelcomeInfo(androidx.compose.ui.graphics.b_2.c(ModifierDefaults.INSTANCE, 0.0F, 0.0F, alphaValue, offsetPx, 0.0F, null, 524267),
                    composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardLayoutRestart(changed, 23);
        }
    }

    /**
     * Same as the animal layout, but with the steak card.
     */
    public static final void foodCardLayout(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1809063232);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Density density = (Density) composerImpl.consume(i.h);
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (visibleValue == empty) {
                visibleValue = g.i(inEditMode);
                composerImpl.updateRememberedValue(visibleValue);
            }
            StateHolder visible = (StateHolder) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = new WelcomeInfoCardLayoutFoodKt$WelcomeInfoCardLayoutFood$1$1(visible, null);
                composerImpl.updateRememberedValue(showEffectValue);
            }
            SuspendFunction2 showEffect = (SuspendFunction2) showEffectValue;
            Effects.launchedEffect(Unit.INSTANCE, composerImpl, showEffect);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = Easings.linearOutSlowIn;
            MutableState alpha = androidx.compose.animation.core.b_2.a(targetAlpha, new TweenSpec(200, alphaDelay, easing), null, null,
                    composerImpl, 0, 28);
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            MutableState offset = androidx.compose.animation.core.b_2.a(targetOffset, new TweenSpec(200, offsetDelay, easing), null, null,
                    composerImpl, 0, 28);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = density.toPx(((Number) offset.getValue()).floatValue());
            steakWelcomeInfo(androidx.compose.ui.graphics.b_2.c(ModifierDefaults.INSTANCE, 0.0F, 0.0F, alphaValue, offsetPx, 0.0F, null,
                    524267), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardLayoutRestart(changed, 24);
        }
    }

    /**
     * Shows the bumblebee card above the sunflower card, 14 dp apart. Each card has its own
     * visibility state, so the show effect can reveal them separately.
     */
    public static final void natureCardLayout(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-951645152);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Density density = (Density) composerImpl.consume(i.h);
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode();
            Object sunflowerVisibleValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (sunflowerVisibleValue == empty) {
                sunflowerVisibleValue = g.i(inEditMode);
                composerImpl.updateRememberedValue(sunflowerVisibleValue);
            }
            StateHolder sunflowerVisible = (StateHolder) sunflowerVisibleValue;
            Object bumblebeeVisibleValue = composerImpl.rememberedValue();
            if (bumblebeeVisibleValue == empty) {
                bumblebeeVisibleValue = g.i(inEditMode);
                composerImpl.updateRememberedValue(bumblebeeVisibleValue);
            }
            StateHolder bumblebeeVisible = (StateHolder) bumblebeeVisibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = new WelcomeInfoCardNatureLayoutKt$WelcomeInfoCardLayoutNature$1$1(sunflowerVisible, bumblebeeVisible, null);
                composerImpl.updateRememberedValue(showEffectValue);
            }
            SuspendFunction2 showEffect = (SuspendFunction2) showEffectValue;
            // A single effect, keyed on `Unit`, drives both visibility states and is launched
            // once.
            Effects.launchedEffect(Unit.INSTANCE, composerImpl, showEffect);
            float sunflowerTargetAlpha = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int sunflowerAlphaDelay = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = Easings.linearOutSlowIn;
            MutableState sunflowerAlpha = androidx.compose.animation.core.b_2.a(sunflowerTargetAlpha,
                    new TweenSpec(200, sunflowerAlphaDelay, easing), null, null, composerImpl, 0, 28);
            float sunflowerTargetOffset = !inEditMode && ((Boolean) sunflowerVisible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int sunflowerOffsetDelay = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 100 : 0;
            MutableState sunflowerOffset = androidx.compose.animation.core.b_2.a(sunflowerTargetOffset,
                    new TweenSpec(200, sunflowerOffsetDelay, easing), null, null, composerImpl, 0, 28);
            float bumblebeeTargetAlpha = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int bumblebeeAlphaDelay = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 100 : 0;
            MutableState bumblebeeAlpha = androidx.compose.animation.core.b_2.a(bumblebeeTargetAlpha,
                    new TweenSpec(200, bumblebeeAlphaDelay, easing), null, null, composerImpl, 0, 28);
            float bumblebeeTargetOffset = !inEditMode && ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int bumblebeeOffsetDelay = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 100 : 0;
            MutableState bumblebeeOffset = androidx.compose.animation.core.b_2.a(bumblebeeTargetOffset,
                    new TweenSpec(200, bumblebeeOffsetDelay, easing), null, null, composerImpl, 0, 28);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            ModifierDefaults base = ModifierDefaults.INSTANCE;
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, base);
            ComposeUiNode.Companion.getClass();
            Supplier constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(columnPolicy, composerImpl, androidx.compose.ui.node.d.f);
            Updater.set(localMap, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.setCompositeKeyHash(hashCode, composerImpl, hashCode, setHash);
            }
            Updater.set(materialized, composerImpl, androidx.compose.ui.node.d.d);
            // The bumblebee card comes first in the column, so it always sits on top whatever
            // order the two cards appear in.
            bumblebeeWelcomeInfo(androidx.compose.ui.graphics.b_2.c(base, 0.0F, 0.0F, ((Number) bumblebeeAlpha.getValue()).floatValue(),
                    density.toPx(((Number) bumblebeeOffset.getValue()).floatValue()), 0.0F, null, 524267), composerImpl, 0);
            Spacers.spacer(composerImpl, d.d(base, 14));
            sunflowerWelcomeInfo(androidx.compose.ui.graphics.b_2.c(base, 0.0F, 0.0F, ((Number) sunflowerAlpha.getValue()).floatValue(),
                    density.toPx(((Number) sunflowerOffset.getValue()).floatValue()), 0.0F, null, 524267), composerImpl, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardLayoutRestart(changed, 26);
        }
    }

    /**
     * Same as the animal layout, but with the stone card.
     */
    public static final void stoneCardLayout(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1378613764);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Density density = (Density) composerImpl.consume(i.h);
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (visibleValue == empty) {
                visibleValue = g.i(inEditMode);
                composerImpl.updateRememberedValue(visibleValue);
            }
            StateHolder visible = (StateHolder) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = new WelcomeInfoCardLayoutStoneKt$WelcomeInfoCardLayoutStone$1$1(visible, null);
                composerImpl.updateRememberedValue(showEffectValue);
            }
            SuspendFunction2 showEffect = (SuspendFunction2) showEffectValue;
            Effects.launchedEffect(Unit.INSTANCE, composerImpl, showEffect);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = Easings.linearOutSlowIn;
            MutableState alpha = androidx.compose.animation.core.b_2.a(targetAlpha, new TweenSpec(200, alphaDelay, easing), null, null,
                    composerImpl, 0, 28);
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            MutableState offset = androidx.compose.animation.core.b_2.a(targetOffset, new TweenSpec(200, offsetDelay, easing), null, null,
                    composerImpl, 0, 28);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = density.toPx(((Number) offset.getValue()).floatValue());
            stoneWelcomeInfo(androidx.compose.ui.graphics.b_2.c(ModifierDefaults.INSTANCE, 0.0F, 0.0F, alphaValue, offsetPx, 0.0F, null,
                    524267), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardLayoutRestart(changed, 25);
        }
    }

    public static final void sunflowerWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(593820767);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            welcomeInfoCard(StringResources.stringResource(R.string.welcomeinfo1_sunflower_title, composerImpl),
                    CollectionUtil.listOf(new String[]{StringResources.stringResource(R.string.welcomeinfo1_sunflower_tag_edible, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo1_sunflower_tag_fruit_bearing, composerImpl)}),
                    CollectionUtil.listOf(new DetailItem[]{new DetailItem("\ud83c\udf21\ufe0f", "18~24\u00b0c",
                    StringResources.stringResource(R.string.welcomeinfo1_sunflower_temperature_label, composerImpl)),
                    new DetailItem("\ud83d\udca7", "7d", StringResources.stringResource(R.string.welcomeinfo1_sunflower_days_label, composerImpl)),
                    new DetailItem("\u2600\ufe0f", "6h",
                    StringResources.stringResource(R.string.welcomeinfo1_sunflower_duration_label, composerImpl))}),
                    R.drawable.welcomeinfo_bg_sunflower, c.l(d.c(modifier, 1.0F), 16, 0.0F, 2), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierCardRestart(modifier, changed, 7);
        }
    }

    public static final void stoneWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(187753961);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            welcomeInfoCard(StringResources.stringResource(R.string.welcomeinfo_stone_title, composerImpl),
                    CollectionUtil.listOf(new String[]{StringResources.stringResource(R.string.welcomeinfo_stone_tag_sea_blue, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_stone_tag_rare, composerImpl)}),
                    CollectionUtil.listOf(new DetailItem[]{new DetailItem("\ud83e\udea8",
                    StringResources.stringResource(R.string.welcomeinfo_stone_brittle, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_stone_tenacity, composerImpl)),
                    new DetailItem("\ud83d\udc8e", StringResources.stringResource(R.string.welcomeinfo_stone_hexagonal, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_stone_crystal_system, composerImpl)),
                    new DetailItem("\ud83d\udd2e", StringResources.stringResource(R.string.welcomeinfo_stone_symbolism_peace, composerImpl),
                    StringResources.stringResource(R.string.welcomeinfo_stone_symbolism, composerImpl))}), R.drawable.welcomeinfo_bg_stone,
                    c.l(d.c(modifier, 1.0F), 16, 0.0F, 2), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierCardRestart(modifier, changed, 5);
        }
    }
}
