/*
 * Builds the welcome screen's bottom section and its info cards by calling the Jetpack Compose
 * runtime directly. welcomeBottomLayout stacks an optional visual, a title that shrinks until it
 * fits, and an animated continue button. With a non-null imageRes, layoutType 1 to 4 pick one of
 * four card layouts, and any other value shows the image itself. Each card layout fades and slides
 * in preset cards, which fill welcomeInfoCard with resource strings and DetailItem entries that
 * detailsRow sizes to the measured row width. Every function runs inside a restart group and reads
 * remembered values by position, so their order must stay fixed.
 */
package qr.barcode.scanner.anyscan.welcome.widget;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

import app.core.ComposeBridge;
import app.core.DetailItem;
import app.core.Supplier;

/**
 * Holds only static composable functions and declares no fields. All state they keep, such as
 * visibility flags, font sizes and effect lambdas, lives in the composition slots of the call site
 * and is read back through rememberedValue in a fixed order.
 */
public abstract class WelcomeInfoCards {

    /**
     * Lays out DetailItem entries side by side in one full-width row, each with an icon text, a
     * gap, and a column holding the value and its label. It remembers a text measurer, the row
     * width reported after layout, and a shared value font size. A LaunchedEffect keyed on width
     * and details hands all three to ComposeBridge.fitNumberFont, and every value text reads its
     * size from the same state. An empty list emits nothing.
     */
    public static final void detailsRow(List details, Modifier modifier, int minTextSize, int maxTextSize, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1120390765);
        // When the caller left the details slot unset (bits 1 and 2 clear), the instance check
        // sets 4 for changed or 2 for same. OR-ing in 0xdb0 fills the modifier, minTextSize and
        // maxTextSize slots with a fixed state, so only details and the force bit can stop this
        // call from being skipped.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changedInstance(details) ? 4 : 2) | changed : changed) | 0xdb0;
        Modifier resolvedModifier;
        // Mask 0x493 keeps the force bit and one bit of each of the four slots. The body is
        // skipped only when the result equals 1170, which means every slot reports unchanged and
        // no force bit is set. If details changed, its slot holds 4 instead of 2, bit 1 is clear,
        // and the body runs.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // An empty list closes the restart group before any remember or node call. The row,
            // its width state and the fit effect are therefore never created, and no slots are
            // written for this call.
            if (details.isEmpty()) {
                ScopeUpdateScope emptyScope = composerImpl.endRestartGroup();
                if (emptyScope != null) {
                    Modifier emptyModifier = modifier;
                    int emptyMin = minTextSize;
                    int emptyMax = maxTextSize;
                    // Registers a rerun with the same list and the caller's modifier and sizes.
                    // Setting bit 0 of the flags forces that rerun to execute its body rather than
                    // skip it.
                    emptyScope.updateScope((c, flags) -> {
                        detailsRow(details, emptyModifier, emptyMin, emptyMax, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // The font resolver, density and layout direction are the inputs text measurement
            // depends on. The measurer is rebuilt whenever any of them, or the constant 8 passed
            // to it, differs from the previous composition.
            FontFamily.Resolver fontFamilyResolver = (FontFamily.Resolver) composerImpl.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composerImpl.consume(localDensity);
            LayoutDirection direction = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            boolean measurerChanged = composerImpl.changed(fontFamilyResolver) | composerImpl.changed(density)
                    | composerImpl.changed(direction.ordinal()) | composerImpl.changed(8);
            Object measurerValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (measurerChanged || measurerValue == empty) {
                // The 8 given to the constructor is the same value checked by changed(8) above.
                // Keeping the two equal means the remembered measurer matches what this line would
                // build.
                measurerValue = new TextMeasurer(fontFamilyResolver, density, direction, 8);
                composerImpl.updateRememberedValue(measurerValue);
            }
            TextMeasurer measurer = (TextMeasurer) measurerValue;
            // Density is consumed a second time for the fit effect. Its changed check below
            // decides whether that effect's lambda is rebuilt.
            Density effectDensity = (Density) composerImpl.consume(localDensity);
            Object rowWidthValue = composerImpl.rememberedValue();
            // The width starts at 0 until the row's size callback reports a measured value. The
            // first fit therefore runs with width 0 and runs again once the real width arrives.
            if (rowWidthValue == empty) {
                rowWidthValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rowWidthValue);
            }
            MutableIntState rowWidth = (MutableIntState) rowWidthValue;
            Object valueSizeValue = composerImpl.rememberedValue();
            // The shared value size starts at ComposeBridge.sp(20), the same 20 passed as the
            // upper bound to fitNumberFont. Values render at that size until a fit result replaces
            // it.
            if (valueSizeValue == empty) {
                Object initialSize = ComposeBridge.sp(20);
                valueSizeValue = SnapshotStateKt.mutableStateOf(initialSize, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(valueSizeValue);
            }
            MutableState valueSize = (MutableState) valueSizeValue;
            // spacing, iconSize and iconGap are used both to lay out the row and as inputs to
            // fitNumberFont. If only one of those two uses is changed, the fitted size no longer
            // matches the real layout.
            float spacing = 5;
            float iconSize = 22;
            float iconGap = 4;
            // Reading the int state during composition subscribes this call to width changes. The
            // value then serves as a LaunchedEffect key, so a new width restarts the fit.
            Integer width = rowWidth.getIntValue();
            // The lambda is rebuilt when the effect density, the details instance or the measurer
            // changes. Otherwise the remembered lambda is reused.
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
                widthState = rowWidth;
                gap = iconGap;
                MutableIntState fitWidth = widthState;
                // The fit is asked for a size between 20 and 12. It receives the width state
                // itself, not a snapshot, together with the gaps and icon size that reduce the
                // room left for values, and the valueSize state that the value texts read.
                fitEffect = (Function2) (scope, continuation) -> {
                    ComposeBridge.fitNumberFont(effectDensity, details, 20, 12, fitWidth, spacing, measurer, iconSize, iconGap, valueSize);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(fitEffect);
            }
            // LaunchedEffect cancels and relaunches its block when any key changes. For example,
            // width going from 0 to a measured value restarts the fit with the new width, and so
            // does a different details list.
            EffectsKt.LaunchedEffect(width, details, (Function2) fitEffect, composerImpl, 0);
            Arrangement.HorizontalOrVertical arrangement = ComposeBridge.spacedBy(spacing);
            Modifier base = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Object sizeCallback = composerImpl.rememberedValue();
            // The callback is remembered once and never rebuilt. It writes into the state object
            // it captured, so it always updates the same width that the effect reads.
            if (sizeCallback == empty) {
                MutableIntState measuredWidth = widthState;
                sizeCallback = (Function1) newWidth -> {
                    measuredWidth.setIntValue((Integer) newWidth);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(sizeCallback);
            }
            // Full width plus the width callback closes the loop: layout reports the width, the
            // state changes, the effect refits, the value size changes, and the row recomposes.
            Modifier rowModifier = ComposeBridge.onWidthChanged(fillWidth, (Function1) sizeCallback);
            // Children are spaced by spacing and aligned to the top. The flag 6 passed here is the
            // runtime's change mask for this call.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same sequence: create the node when inserting and reuse
            // it otherwise, then apply the measure policy, composition locals, key hash and
            // modifier. Every startReusableNode must be matched by one endNode, or the node tree
            // shifts.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            composerImpl.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is remembered in its own slot and pushed to the node only on
            // insert or when it differs from the stored value.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode);
                composerImpl.apply(hashCode, setHash);
            }
            composerImpl.apply(materialized, ComposeUiNode.Companion.getSetModifier());
            // A replace group around the loop lets the number of items change between compositions
            // without disturbing the slots that follow it.
            composerImpl.startReplaceGroup(1722681671);
            // Each item opens two nodes, a weighted row and an inner column. Both are closed at
            // the end of the iteration.
            for (DetailItem item : (List<DetailItem>) details) {
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true gives every item an equal share. For example, three
                // items split the width left after two 5-unit gaps into three equal parts,
                // whatever their text length.
                Modifier element = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
                // Inside an item, the icon, gap and column sit from the start and are centered
                // vertically. 48 is the change mask for this call.
                MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
                int itemHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap itemLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier itemModifier = ComposedModifierKt.materializeModifier(composerImpl, element);
                                Function0 itemConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                composerImpl.apply(itemPolicy, setMeasurePolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                composerImpl.apply(itemLocals, setLocals);
                Function2 setItemHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemHash)) {
                    composerImpl.updateRememberedValue(itemHash);
                composerImpl.apply(itemHash, setItemHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                composerImpl.apply(itemModifier, setModifier);
                // The icon is drawn as text with style size iconSize, the same 22 given to the fit
                // so its width is accounted for.
                ComposeBridge.text(item.icon, base, 0, false, null, ComposeBridge.textStyleOf(ColorKt.Color(0xFFFFFFFFL), iconSize, null,
                        FontFamily.Companion.getDefault(), false), composerImpl, 0);
                // The gap comes from gap, which holds iconGap. It matches the 4 passed to the fit.
                SpacerKt.Spacer(ComposeBridge.width(base, gap), composerImpl, 0);
                Alignment.Horizontal start = Alignment.Companion.getStart();
                // The column stacks the value above the label, both starting at the leading edge.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composerImpl, 48);
                int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, base);
                // The item constructor is reused for the column, since every layout node is built
                // by the same factory.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.apply(columnPolicy, setMeasurePolicy);
                composerImpl.apply(columnLocals, setLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                    composerImpl.updateRememberedValue(columnHash);
                composerImpl.apply(columnHash, setItemHash);
                }
                composerImpl.apply(columnModifier, setModifier);
                // Every value is drawn at the fitted size. For example, if the fit leaves 16,
                // digits render at 16 and the surrounding text at 14, as detailValueText shows.
                detailValueText(item.value, ComposeBridge.spValue(valueSize.getValue()), null, composerImpl, 0);
                String label = item.label;
                float labelSize = 10;
                FontFamily family = FontFamily.Companion.getDefault();
                long white = ColorKt.Color(0xFFFFFFFFL);
                // The label has a fixed style size of 10 and does not take part in the fit.
                ComposeBridge.text(label, base, 1, true, null, ComposeBridge.textStyleOf(white, labelSize, null, family, false), composerImpl, 0);
                // These two ends close the column and then the item row, in the reverse order they
                // were opened.
                composerImpl.endNode();
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the outer row node opened before the loop.
            composerImpl.endNode();
            // After a full run, the values recorded for the restart lambda are the plain Modifier
            // and the sizes 12 and 20. Later reruns pass these instead of the caller's arguments.
            resolvedModifier = base;
            minTextSize = 12;
            maxTextSize = 20;
        } else {
            // When skipped, the runtime moves past this call's slots unchanged, and the restart
            // keeps the caller's modifier.
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when no state read inside this call needs a rerun, so the
        // lambda is registered only when a scope exists.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = resolvedModifier;
            int restartMin = minTextSize;
            int restartMax = maxTextSize;
            scope.updateScope((c, flags) -> {
                detailsRow(details, restartModifier, restartMin, restartMax, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one value as a single annotated text. If the text holds any run of digits, the other
     * runs are drawn 2 smaller than fontSize while the digits stay at fontSize. Text without
     * digits is drawn entirely at fontSize. All runs share medium weight, the default family and
     * one color.
     */
    public static final void detailValueText(String text, float fontSize, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1411496682);
        // Slot 0 tracks text and slot 1 tracks fontSize. 0x180 marks the modifier slot as fixed,
        // so modifier never forces a rerun.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(fontSize) ? 32 : 16) | 0x180;
        // hasNumber starts at 1 and is cleared only when the scan below finds no all-digit part.
        int hasNumber = 1;
        Modifier resolvedModifier;
        // The body is skipped only when text and fontSize both report unchanged (masked value 146)
        // and no force bit is set.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Splits the text at every boundary between digits and non-digits
            Iterable parts = (Iterable) new Regex("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)").split(text, 0);
            // The two labelled blocks perform a search. Breaking out of found skips the reset and
            // leaves hasNumber at 1, while leaving notFound falls through to hasNumber = 0.
            found: {
                notFound: {
                    // An empty collection goes straight to the reset. Any other iterable is
                    // scanned until a part matches one or more digits.
                    if (!(parts instanceof Collection) || !((Collection) parts).isEmpty()) {
                        Iterator iterator = parts.iterator();
                        String part;
                        do {
                            if (!iterator.hasNext()) {
                                break notFound;
                            }
                            part = (String) iterator.next();
                        } while (!new Regex("\\d+").matches(part));
                        // A match such as 150 in 150kcal exits found, so hasNumber stays 1.
                        break found;
                    }
                }
                // Reached when no part is all digits. For example, Omnivore splits into one part,
                // so every run keeps the full fontSize.
                hasNumber = 0;
            }
            // The builder gets 16 as its starting capacity, and the parts are appended in their
            // split order.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            // Example with fontSize 20 and 150kcal: the parts are 150 and kcal, so 150 is styled
            // at 20 and kcal at 18. A part is only full size if it consists of digits alone.
            for (String part : (Iterable<String>) parts) {
                boolean isNumber = new Regex("\\d+").matches(part);
                // Text beside a number is drawn 2 sp smaller than the number itself
                float partSize = hasNumber != 0 && !isNumber ? fontSize - 2 : fontSize;
                FontFamily family = FontFamily.Companion.getDefault();
                FontWeight weight = FontWeight.Companion.getMedium();
                long white = ColorKt.Color(0xFFFFFFFFL);
                // pushStyle returns an index and pop closes that exact style. The finally block
                // keeps pushes and pops balanced even if append throws.
                int styleIndex = builder.pushStyle(ComposeBridge.spanStyle(white, partSize, weight, family));
                try {
                    builder.append(part);
                } finally {
                    builder.pop(styleIndex);
                }
            }
            AnnotatedString annotated = builder.toAnnotatedString();
            Modifier base = Modifier.Companion;
            // The 48 passed as flags is the runtime change mask for this call. The 1 comes before
            // it in the argument list.
            ComposeBridge.annotatedText(annotated, base, 1, composerImpl, 48);
            // Only used by the restart lambda below, which reruns with the plain Modifier.
            resolvedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = resolvedModifier;
            scope.updateScope((c, flags) -> {
                detailValueText(text, fontSize, restartModifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the bottom section as a centered column: an optional visual chosen by imageRes and
     * layoutType, a 12-unit spacer, an animated title, a 24-unit spacer, and a gradient continue
     * button. The button's touch handler receives the coroutine scope, the pressed state and
     * onContinue. The title, the button and the visual run their own fade, scale and reveal
     * animations, each driven by remembered state and LaunchedEffect blocks.
     */
    public static final void welcomeBottomLayout(String titleRes, Integer imageRes, int layoutType, Supplier onContinue, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(titleRes, "titleRes");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1450546819);
        // Slots 0 to 3 track titleRes, imageRes, layoutType and onContinue. For each, 4, 32, 256
        // or 2048 marks it changed, and 2, 16, 128 or 1024 marks it the same.
        int dirty = changed | (composerImpl.changed(titleRes) ? 4 : 2) | (composerImpl.changed(imageRes) ? 32 : 16)
                | (composerImpl.changed(layoutType) ? 256 : 128) | (composerImpl.changedInstance(onContinue) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object scopeValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                // The scope is tied to this composition, so coroutines the touch handler starts on
                // it are cancelled when this layout leaves the composition.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            Object pressedValue = composerImpl.rememberedValue();
            if (pressedValue == empty) {
                // pressed is shared with the touch handler, which is given this same state object.
                pressedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(pressedValue);
            }
            MutableState pressed = (MutableState) pressedValue;
            // The button shrinks to 0.85 while pressed and returns to 1 over a 100 ms tween. The
            // 0.01 passed is the visibility threshold for the animation.
            State pressScale = AnimateAsStateKt.animateFloatAsState(((Boolean) pressed.getValue()).booleanValue() ? 0.85F : 1.0F,
                    AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "scaleAnim", null, composerImpl, 3120, 0);
            Modifier base = Modifier.Companion;
            // The column centers its children on both axes. Its padding is fixed, and no caller
            // modifier is applied.
            Modifier columnModifier = ComposeBridge.padding(base, 0.0F, 16);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            composerImpl.apply(columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composerImpl.apply(localMap, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode);
                composerImpl.apply(hashCode, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            composerImpl.apply(materialized, setModifier);
            // With a null imageRes nothing is drawn above the title, even for layoutType 1 to 4,
            // so card layouts also need a non-null imageRes.
            if (imageRes != null) {
                // Each branch has its own replace group key, so switching branches replaces the
                // old content instead of reusing its slots.
                composerImpl.startReplaceGroup(-604867604);
                // Types 1 to 4 show an animated info card, any other type shows the plain image
                if (layoutType != 1) {
                    if (layoutType != 2) {
                        if (layoutType != 3) {
                            if (layoutType != 4) {
                                // Default branch: the image resource itself fades in and rises.
                                composerImpl.startReplaceGroup(-604634515);
                                Object visibleValue = composerImpl.rememberedValue();
                                // imageVisible is remembered without a key, so it keeps its value
                                // when imageRes changes.
                                if (visibleValue == empty) {
                                    visibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                                    composerImpl.updateRememberedValue(visibleValue);
                                }
                                MutableState imageVisible = (MutableState) visibleValue;
                                Object showEffectValue = composerImpl.rememberedValue();
                                if (showEffectValue == empty) {
                                    // The reveal lambda is remembered once and receives the same
                                    // visibility state on every launch.
                                    showEffectValue = (Function2) (scope, continuation) -> {
                                        WelcomeBottomLayoutImageRevealKt.revealImage(imageVisible);
                                        return Unit.INSTANCE;
                                    };
                                    composerImpl.updateRememberedValue(showEffectValue);
                                }
                                Function2 showEffect = (Function2) showEffectValue;
                                // Shifting by 3 moves imageRes's slot (bits 4 to 6) into slot 0
                                // for painterResource, so that call sees the same change state.
                                int imageChanged = dirty >> 3 & 0xe;
                                // Keyed on imageRes: a new resource id cancels and relaunches the
                                // reveal, while the visibility state carries over from before.
                                EffectsKt.LaunchedEffect(imageRes, showEffect, composerImpl, 0);
                                float targetAlpha;
                                if ((Boolean) imageVisible.getValue()) {
                                    targetAlpha = 1.0F;
                                } else {
                                    targetAlpha = 0.0F;
                                }
                                // Showing waits 100 ms before the 200 ms fade, and hiding starts
                                // at once. The offset uses the same timing.
                                int alphaDelay = ((Boolean) imageVisible.getValue()).booleanValue() ? 100 : 0;
                                Easing easing = EasingKt.getLinearOutSlowInEasing();
                                State visibleState = imageVisible;
                                State imageAlpha = AnimateAsStateKt.animateFloatAsState(targetAlpha,
                                        AnimationSpecKt.tween(200, alphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
                                // When visible, the image moves to -10 and is converted to pixels
                                // with the current density. When hidden it sits at 0.
                                float targetOffset = ((Boolean) visibleState.getValue()).booleanValue() ? -10.0F : 0.0F;
                                int offsetDelay = ((Boolean) visibleState.getValue()).booleanValue() ? 100 : 0;
                                State imageOffset = AnimateAsStateKt.animateFloatAsState(targetOffset,
                                        AnimationSpecKt.tween(200, offsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
                                // The painter keeps its aspect ratio with Fit inside the column.
                                // The animated alpha and the pixel offset reach it through the
                                // graphics layer helper.
                                ImageKt.Image(PainterResources_androidKt.painterResource(imageRes, composerImpl, imageChanged), "Welcome Info",
                                        ComposeBridge.graphicsLayer(base, 1.0F, 1.0F,
                                        ((Number) imageAlpha.getValue()).floatValue(),
                                        ComposeBridge.toPx(density, ((Number) imageOffset.getValue()).floatValue())), Alignment.Companion.getCenter(),
                                        ContentScale.Companion.getFit(), 1.0F, null, composerImpl, 48, 0);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(257587215);
                                // Each card layout is called with flags 0. Those functions then
                                // skip their body on recomposition unless the runtime forces a
                                // rerun.
                                stoneCardLayout(0, composerImpl);
                                composerImpl.endReplaceGroup();
                            }
                        } else {
                            composerImpl.startReplaceGroup(257585584);
                            animalCardLayout(0, composerImpl);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceGroup(257584014);
                        foodCardLayout(0, composerImpl);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.startReplaceGroup(257582384);
                    natureCardLayout(0, composerImpl);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure of the null-image case matching the
                // other branches' group layout.
                composerImpl.startReplaceGroup(-603224945);
                composerImpl.endReplaceGroup();
            }
            float largePadding = 12;
            // largePadding (12) is reused below as the padding of the button's inner box.
            SpacerKt.Spacer(ComposeBridge.size(base, largePadding), composerImpl, 0);
            Object contentVisibleValue = composerImpl.rememberedValue();
            if (contentVisibleValue == empty) {
                // contentVisible and buttonHighlighted both start false. They are handed to
                // revealOption, and the title alpha and button highlight are derived from them.
                contentVisibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(contentVisibleValue);
            }
            MutableState contentVisible = (MutableState) contentVisibleValue;
            Object buttonHighlightedValue = composerImpl.rememberedValue();
            if (buttonHighlightedValue == empty) {
                buttonHighlightedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(buttonHighlightedValue);
            }
            MutableState buttonHighlighted = (MutableState) buttonHighlightedValue;
            // True only when the caller marked layoutType as changed (slot value 256).
            int typeChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object introEffectValue = composerImpl.rememberedValue();
            if (typeChanged != 0 || introEffectValue == empty) {
                // The lambda suspends in revealOption with the layout type and both states,
                // passing the coroutine's continuation through.
                introEffectValue = (Function2) (scope, continuation) -> WelcomeBottomLayoutOptionRevealKt.revealOption(layoutType, contentVisible,
                        buttonHighlighted, (Continuation) continuation);
                composerImpl.updateRememberedValue(introEffectValue);
            }
            Function2 introEffect = (Function2) introEffectValue;
            // With Unit as its key, the intro runs once when this layout enters the composition. A
            // lambda rebuilt later for a new layoutType is not relaunched by this call.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, introEffect, composerImpl, 6);
            // The title and the button fade from 0 to 1 over 300 ms when contentVisible turns
            // true.
            State contentAlpha = AnimateAsStateKt.animateFloatAsState(
                    ((Boolean) contentVisible.getValue()).booleanValue() ? 1.0F : 0.0F,
                    AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "contentAlpha", null, composerImpl, 3072, 0);
            // Highlighting springs the scale to 1.05 with damping ratio 1 and stiffness 1500, so
            // it settles without bouncing.
            State buttonScale = AnimateAsStateKt.animateFloatAsState(
                    ((Boolean) buttonHighlighted.getValue()).booleanValue() ? 1.05F : 1.0F,
                    AnimationSpecKt.spring(1.0F, 1500.0F, null), 0.01F, "buttonScale", null, composerImpl, 3120, 0);
            Object titleSizeValue = composerImpl.rememberedValue();
            if (titleSizeValue == empty) {
                // The title starts at ComposeBridge.sp(32) and only ever shrinks, through the
                // layout callback below.
                Object initialTitleSize = ComposeBridge.sp(32);
                titleSizeValue = SnapshotStateKt.mutableStateOf(initialTitleSize, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(titleSizeValue);
            }
            MutableState titleSize = (MutableState) titleSizeValue;
            // Reading the size in composition means each shrink recomposes the title with the
            // smaller style.
            float titleFontSize = ComposeBridge.spValue(titleSize.getValue());
            FontFamily family = FontFamily.Companion.getDefault();
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long white = ColorKt.Color(0xFFFFFFFFL);
            TextStyle titleStyle = ComposeBridge.textStyleOf(white, titleFontSize, titleWeight, family, true);
            float smallPadding = 10;
            Modifier titlePadding = ComposeBridge.padding(base, smallPadding, 0.0F);
            float alpha = ((Number) contentAlpha.getValue()).floatValue();
            // The title shares the button's highlight scale and the content alpha. Its last layer
            // argument is 0, so it does not move.
            Modifier titleModifier = ComposeBridge.graphicsLayer(titlePadding, ((Number) buttonScale.getValue()).floatValue(),
                    ((Number) buttonScale.getValue()).floatValue(), alpha, 0.0F);
            Object onTitleLayout = composerImpl.rememberedValue();
            if (onTitleLayout == empty) {
                MutableState fitSize = titleSize;
                // While the title overflows its two lines it is set 10% smaller.
                onTitleLayout = (Function1) result -> {
                    // Each overflowing layout multiplies the size by 0.9, for example 32, then
                    // 28.8, then 25.92. Each step relays out the text until it no longer
                    // overflows.
                    if (((TextLayoutResult) result).getHasVisualOverflow()) {
                        fitSize.setValue(ComposeBridge.sp(ComposeBridge.spValue(fitSize.getValue()) * 0.9F));
                    }
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onTitleLayout);
            }
            // dirty & 0xe passes titleRes's own slot, so this text sees the same change state for
            // its string.
            ComposeBridge.text(titleRes, titleModifier, 2, true, (Function1) onTitleLayout, titleStyle, composerImpl, dirty & 0xe);
            SpacerKt.Spacer(ComposeBridge.size(base, 24), composerImpl, 0);
            // The button fills the width less the fixed horizontal inset of 43 given to the
            // padding helper.
            Modifier buttonPadding = ComposeBridge.padding(SizeKt.fillMaxWidth(base, 1.0F), 43, 0.0F);
            // changed compares the State objects, not their current values. The block is read at
            // layer time and always sees the latest values.
            boolean layerChanged = composerImpl.changed(contentAlpha) | composerImpl.changed(buttonScale) | composerImpl.changed(pressScale);
            Object layerBlock = composerImpl.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                // The button scale is highlight times press, for example 1.05 × 0.85 = 0.8925
                // while highlighted and pressed. Alpha follows the content fade.
                layerBlock = (Function1) layer -> {
                    GraphicsLayerScope graphics = (GraphicsLayerScope) layer;
                    float buttonSize = ((Number) buttonScale.getValue()).floatValue() * ((Number) pressScale.getValue()).floatValue();
                    graphics.setAlpha(((Number) contentAlpha.getValue()).floatValue());
                    graphics.setScaleX(buttonSize);
                    graphics.setScaleY(buttonSize);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(layerBlock);
            }
            // The graphics layer is applied before the clip, so the scaled and faded result keeps
            // the rounded corners of radius 27.
            Modifier clipped = ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(buttonPadding, (Function1) layerBlock),
                    ComposeBridge.roundedCornerShape(27));
            // The two stops of the horizontal gradient are fixed colors, and the gradient fills
            // the clipped rectangle.
            Object[] colors = new Object[2];
            long startColor = ColorKt.Color(4280391411L);
            colors[0] = ComposeBridge.boxColor(startColor);
            long endColor = ColorKt.Color(4283226367L);
            colors[1] = ComposeBridge.boxColor(endColor);
            // 58 is passed as the minimum height, and NaN is passed as the second bound.
            Modifier background = ComposeBridge.heightIn(BackgroundKt.background(clipped,
                    ComposeBridge.horizontalGradient(CollectionsKt.listOf(colors)), RectangleShapeKt.getRectangleShape(), 1.0F), 58, Float.NaN);
            // The handler is rebuilt when the coroutine scope instance changes or when onContinue
            // is marked changed (slot value 2048).
            boolean handlerChanged = composerImpl.changedInstance(coroutineScope) | (dirty & 0x1c00) == 2048;
            Object touchHandler = composerImpl.rememberedValue();
            if (handlerChanged || touchHandler == empty) {
                // The listener receives the scope, the pressed state and the callback, which are
                // the same objects that drive pressScale above.
                touchHandler = new WelcomeBottomTouchListener(coroutineScope, pressed, onContinue);
                composerImpl.updateRememberedValue(touchHandler);
            }
            // pointerInteropFilter routes raw Android motion events to the handler, with no
            // separate request disallow-intercept object (null).
            Modifier buttonModifier = PointerInteropFilter_androidKt.pointerInteropFilter(background, null, (Function1) touchHandler);
            Alignment topStart = Alignment.Companion.getTopStart();
            // The button box stacks its children from the top start, without propagating minimum
            // constraints.
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int buttonHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composerImpl, buttonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(buttonPolicy, setMeasurePolicy);
            composerImpl.apply(buttonLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), buttonHash)) {
                composerImpl.updateRememberedValue(buttonHash);
                composerImpl.apply(buttonHash, setHash);
            }
            composerImpl.apply(buttonMaterialized, setModifier);
            // The inner box fills the button's width, with padding values 12 and 10 taken from
            // largePadding and smallPadding.
            Modifier innerModifier = ComposeBridge.padding(SizeKt.fillMaxWidth(base, 1.0F), largePadding, smallPadding);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int innerHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, innerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(innerPolicy, setMeasurePolicy);
            composerImpl.apply(innerLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerHash)) {
                composerImpl.updateRememberedValue(innerHash);
                composerImpl.apply(innerHash, setHash);
            }
            composerImpl.apply(innerMaterialized, setModifier);
            // Uppercasing with Locale.ROOT keeps the casing rules the same whatever the device
            // locale is.
            String label = StringResources_androidKt.stringResource(R.string.continue_use, composerImpl, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
            float labelSize = 18;
            FontWeight labelWeight = FontWeight.Companion.getSemiBold();
            long labelColor = ColorKt.Color(4294967295L);
            ComposeBridge.text(label, base, 0, false, null, ComposeBridge.textStyleOf(labelColor, labelSize, labelWeight, family, false), composerImpl, 0);
            Painter arrow = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_forward_24, composerImpl, 6);
            Alignment centerEnd = Alignment.Companion.getCenterEnd();
            // The arrow is aligned to the center end of the inner box, so it sits at the trailing
            // edge over the label.
            ComposeBridge.icon(arrow, "Forward", ComposeBridge.size(BoxScopeInstance.INSTANCE.align(base, centerEnd), 30), white, composerImpl, 48);
            // The three ends close the inner box, the button box and the outer column, in that
            // order.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reruns receive the original four arguments, with bit 0 set to force execution.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                welcomeBottomLayout(titleRes, imageRes, layoutType, onContinue, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one card as a box whose background image is cropped to the card's width with corner
     * radius 16. A column padded by 16 is stacked on top of that image. The column holds a
     * centered row with the title and tag chips, a 12-unit spacer, and the detailsRow for details.
     * tags may be empty, which gives an empty tag row, and an empty details list adds no row at
     * all.
     */
    public static final void welcomeInfoCard(String title, List tags, List details, int backgroundRes, Modifier modifier, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(details, "details");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1333571587);
        // backgroundRes has no check here, so its slot (bits 10 to 12) comes only from the caller.
        // Every preset in this class passes 3072, which marks it fixed.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(tags) ? 32 : 16)
                | (composerImpl.changedInstance(details) ? 256 : 128) | (composerImpl.changed(modifier) ? 16384 : 8192);
        // Mask 0x2493 covers the force bit and slots 0 to 4. The body runs unless all five report
        // unchanged (9362) and no force bit is set.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The caller's modifier goes on the outer box, so width and padding set by presets
            // apply to the whole card.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            composerImpl.apply(boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composerImpl.apply(localMap, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode);
                composerImpl.apply(hashCode, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            composerImpl.apply(materialized, setModifier);
            Painter background = PainterResources_androidKt.painterResource(backgroundRes, composerImpl, 0);
            float padding = 16;
            Shape shape = ComposeBridge.roundedCornerShape(padding);
            Modifier base = Modifier.Companion;
            // The image takes its height from the painter. Crop fills the clipped full-width area,
            // and the overlaid column is laid out over it.
            ImageKt.Image(background, null, SizeKt.fillMaxWidth(ClipKt.clip(base, shape), 1.0F), Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0F, null, composerImpl,
                    24624, 104);
            // The content column is padded by the same 16 used for the corner radius, so text
            // stays clear of the rounded edges.
            Modifier columnModifier = ComposeBridge.padding(base, padding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(columnPolicy, setMeasurePolicy);
            composerImpl.apply(columnLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                composerImpl.updateRememberedValue(columnHash);
                composerImpl.apply(columnHash, setHash);
            }
            composerImpl.apply(columnMaterialized, setModifier);
            Modifier titleRowModifier = SizeKt.fillMaxWidth(base, 1.0F);
            // The title and the tags are centered both horizontally and vertically inside a
            // full-width row.
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composerImpl, 54);
            int titleRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, titleRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(titleRowPolicy, setMeasurePolicy);
            composerImpl.apply(titleRowLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), titleRowHash)) {
                composerImpl.updateRememberedValue(titleRowHash);
                composerImpl.apply(titleRowHash, setHash);
            }
            composerImpl.apply(titleRowMaterialized, setModifier);
            float titleSize = 20;
            FontFamily family = FontFamily.Companion.getDefault();
            FontWeight titleWeight = FontWeight.Companion.getExtraBold();
            long white = ColorKt.Color(0xFFFFFFFFL);
            // The title style has size 20 and extra-bold weight, and no overflow handling is
            // passed.
            ComposeBridge.text(title, base, 0, false, null, ComposeBridge.textStyleOf(white, titleSize, titleWeight, family, false), composerImpl, 0);
            float tagPadding = 8;
            // The tag row follows the title in the title row, 8 dp after it, and chips are spaced 6 dp apart.
            Modifier tagsModifier = ComposeBridge.padding(base, tagPadding, 0.0F, 0.0F, 0.0F);
            MeasurePolicy tagsPolicy = RowKt.rowMeasurePolicy(ComposeBridge.spacedBy(6), Alignment.Companion.getTop(), composerImpl, 6);
            int tagsHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap tagsLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier tagsMaterialized = ComposedModifierKt.materializeModifier(composerImpl, tagsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(tagsPolicy, setMeasurePolicy);
            composerImpl.apply(tagsLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tagsHash)) {
                composerImpl.updateRememberedValue(tagsHash);
                composerImpl.apply(tagsHash, setHash);
            }
            composerImpl.apply(tagsMaterialized, setModifier);
            composerImpl.startReplaceGroup(-885825999);
            for (String tag : (List<String>) tags) {
                // The order clip, background, padding keeps the color inside the rounded shape and
                // the text padding inside the colored area.
                Modifier chipModifier = ComposeBridge.padding(ComposeBridge.background(ClipKt.clip(base, ComposeBridge.roundedCornerShape(20)),
                        ColorKt.Color(1090519039), RectangleShapeKt.getRectangleShape()), tagPadding, 4);
                // Each chip centers its single text.
                MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int chipHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap chipLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composerImpl, chipModifier);
                                Function0 chipConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(chipConstructor);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.apply(chipPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                composerImpl.apply(chipLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setChipHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), chipHash)) {
                    composerImpl.updateRememberedValue(chipHash);
                composerImpl.apply(chipHash, setChipHash);
                }
                composerImpl.apply(chipMaterialized, ComposeUiNode.Companion.getSetModifier());
                float tagSize = 12;
                FontFamily tagFamily = FontFamily.Companion.getDefault();
                long tagColor = ColorKt.Color(0xFFFFFFFFL);
                TextStyle tagStyle;
                tagStyle = ComposeBridge.textStyleOf(tagColor, tagSize, null, tagFamily, false);
                ComposeBridge.text(tag, base, 1, true, null, tagStyle, composerImpl, 0);
                // Each chip closes its own box before the next tag starts.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // These ends close the tag row and the title row, in that order.
            composerImpl.endNode();
            composerImpl.endNode();
            // A fixed 12-unit gap separates the title row from the details.
            SpacerKt.Spacer(ComposeBridge.size(base, 12), composerImpl, 0);
            // Shifting by 6 moves details' slot (bits 7 to 9) to slot 0 of detailsRow. The
            // modifier and sizes passed here are placeholders that detailsRow marks fixed.
            detailsRow(details, null, 0, 0, composerImpl, dirty >> 6 & 0xe);
            // These ends close the content column and then the outer box.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                welcomeInfoCard(title, tags, details, backgroundRes, modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bumblebee preset: a title, two tags and three DetailItem entries built from string
     * resources. All of them are shown on the welcomeinfo_bg_sunflower2 background.
     */
    public static final void bumblebeeWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1340247892);
        // Only the modifier is tracked. 4 means changed and 2 means same, and the body is skipped
        // when the slot says same and no force bit is set.
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The caller's modifier is widened to full width and padded by 16 before being passed.
            // 3072 marks the background resource as fixed for welcomeInfoCard.
            welcomeInfoCard(StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_title, composerImpl, 0),
                    CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_tag_wild, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_tag_diurnal, composerImpl, 0)}),
                    CollectionsKt.listOf(new DetailItem[]{new DetailItem("\ud83d\ude07",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_protective, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_temperament, composerImpl, 0)),
                    new DetailItem("\ud83d\udc1d", StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_danger_value, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_danger_level, composerImpl, 0)),
                    new DetailItem("\ud83c\udf6f", StringResources_androidKt.stringResource(R.string.welcomeinfo1_bumblebee_diet_value, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_diet, composerImpl, 0))}), R.drawable.welcomeinfo_bg_sunflower2,
                    ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                bumblebeeWelcomeInfo(modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Dog preset: one tag and three resource-backed details, on the dog background. The same
     * width, padding and flags are applied as in the other presets.
     */
    public static final void dogWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1872603269);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Only one tag is passed, so the tag row holds a single chip.
            welcomeInfoCard(StringResources_androidKt.stringResource(R.string.welcomeinfo_dog_title, composerImpl, 0),
                    CollectionsKt.listOf(StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_tag_tameable, composerImpl, 0)),
                    CollectionsKt.listOf(new DetailItem[]{new DetailItem("\ud83c\udf1f",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_behavior_energetic, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_behavior, composerImpl, 0)),
                    new DetailItem("\ud83e\udd8c", StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_friendly, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_danger_level, composerImpl, 0)),
                    new DetailItem("\ud83e\uddb4", StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_diet_omnivore, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_animal_diet, composerImpl, 0))}), R.drawable.welcomeinfo_bg_dog,
                    ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                dogWelcomeInfo(modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Steak preset: two tags and three details whose values are literal strings rather than
     * resources.
     */
    public static final void steakWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(540273375);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            welcomeInfoCard(StringResources_androidKt.stringResource(R.string.welcomeinfo_steak_title, composerImpl, 0),
                    CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.welcomeinfo_steak_tag_beaf, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_steak_tag_savory, composerImpl, 0)}),
                    CollectionsKt.listOf(new DetailItem[]{new DetailItem("\ud83d\udcaa\ud83c\udffb", "150kcal",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_food_calorie, composerImpl, 0)),
                    new DetailItem("\ud83e\udd5a", "26g", StringResources_androidKt.stringResource(R.string.welcomeinfo_food_protein, composerImpl, 0)),
                    new DetailItem("\ud83e\udd69", "17g", StringResources_androidKt.stringResource(R.string.welcomeinfo_food_fat, composerImpl, 0))}),
                    R.drawable.welcomeinfo_bg_steak, ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                steakWelcomeInfo(modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the dog card with a fade and an upward slide. It starts visible, with no offset, when
     * the view is in edit mode. Otherwise it hands its visibility state to showAnimalCard1 from a
     * LaunchedEffect that runs once.
     */
    public static final void animalCardLayout(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-827240640);
        // With no parameters, the call is skipped whenever the flags are 0 and runs when any bit,
        // including the force bit, is set.
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // isInEditMode is true in layout previews. There the card is drawn at full alpha
            // immediately and without the slide.
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (visibleValue == empty) {
                // The remembered visibility starts at the edit-mode value and is never reset by
                // this code.
                visibleValue = SnapshotStateKt.mutableStateOf(inEditMode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(visibleValue);
            }
            MutableState visible = (MutableState) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = (Function2) (scope, continuation) -> {
                    WelcomeInfoCardAnimalCardKt.showAnimalCard1(visible);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(showEffectValue);
            }
            Function2 showEffect = (Function2) showEffectValue;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, showEffect, composerImpl, 6);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = EasingKt.getLinearOutSlowInEasing();
            State alpha = AnimateAsStateKt.animateFloatAsState(targetAlpha, AnimationSpecKt.tween(200, alphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            // The card rises to -15 only outside edit mode, and the value is converted to pixels
            // with the current density before it reaches the layer.
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            State offset = AnimateAsStateKt.animateFloatAsState(targetOffset, AnimationSpecKt.tween(200, offsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = ComposeBridge.toPx(density, ((Number) offset.getValue()).floatValue());
            // The animated alpha and pixel offset reach the card only through the modifier passed
            // to dogWelcomeInfo.
            dogWelcomeInfo(ComposeBridge.graphicsLayer(Modifier.Companion, 1.0F, 1.0F, alphaValue, offsetPx),
                    composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                animalCardLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the steak card with the same timing as the animal layout: 200 ms tweens and a 100 ms
     * delay when showing. Its visibility state is handed to showFoodCard1.
     */
    public static final void foodCardLayout(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1809063232);
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (visibleValue == empty) {
                visibleValue = SnapshotStateKt.mutableStateOf(inEditMode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(visibleValue);
            }
            MutableState visible = (MutableState) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = (Function2) (scope, continuation) -> {
                    WelcomeInfoCardFoodCardKt.showFoodCard1(visible);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(showEffectValue);
            }
            Function2 showEffect = (Function2) showEffectValue;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, showEffect, composerImpl, 6);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = EasingKt.getLinearOutSlowInEasing();
            State alpha = AnimateAsStateKt.animateFloatAsState(targetAlpha, AnimationSpecKt.tween(200, alphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            State offset = AnimateAsStateKt.animateFloatAsState(targetOffset, AnimationSpecKt.tween(200, offsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = ComposeBridge.toPx(density, ((Number) offset.getValue()).floatValue());
            // Flags 0 let steakWelcomeInfo compare its modifier itself, which changes on every
            // animation frame.
            steakWelcomeInfo(ComposeBridge.graphicsLayer(Modifier.Companion, 1.0F, 1.0F, alphaValue, offsetPx), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                foodCardLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the bumblebee card above the sunflower card. Each has its own visibility state, and
     * both states go to one suspending effect, so the two can appear at different times. Each card
     * has its own alpha and offset animations with the timing used by the single-card layouts.
     */
    public static final void natureCardLayout(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-951645152);
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode();
            Object sunflowerVisibleValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sunflowerVisibleValue == empty) {
                sunflowerVisibleValue = SnapshotStateKt.mutableStateOf(inEditMode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(sunflowerVisibleValue);
            }
            MutableState sunflowerVisible = (MutableState) sunflowerVisibleValue;
            Object bumblebeeVisibleValue = composerImpl.rememberedValue();
            if (bumblebeeVisibleValue == empty) {
                // Both states start at the edit-mode value, so previews show both cards at once.
                bumblebeeVisibleValue = SnapshotStateKt.mutableStateOf(inEditMode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(bumblebeeVisibleValue);
            }
            MutableState bumblebeeVisible = (MutableState) bumblebeeVisibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                // The effect returns the result of the suspending animateWelcomeCards, passing the
                // continuation through. Its coroutine is cancelled if this layout leaves the
                // composition.
                showEffectValue = (Function2) (scope, continuation) -> WelcomeInfoCardNatureLayoutKt.animateWelcomeCards(sunflowerVisible,
                        bumblebeeVisible, (Continuation) continuation);
                composerImpl.updateRememberedValue(showEffectValue);
            }
            Function2 showEffect = (Function2) showEffectValue;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, showEffect, composerImpl, 6);
            float sunflowerTargetAlpha = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int sunflowerAlphaDelay = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = EasingKt.getLinearOutSlowInEasing();
            State sunflowerAlpha = AnimateAsStateKt.animateFloatAsState(sunflowerTargetAlpha,
                    AnimationSpecKt.tween(200, sunflowerAlphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float sunflowerTargetOffset = !inEditMode && ((Boolean) sunflowerVisible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int sunflowerOffsetDelay = ((Boolean) sunflowerVisible.getValue()).booleanValue() ? 100 : 0;
            State sunflowerOffset = AnimateAsStateKt.animateFloatAsState(sunflowerTargetOffset,
                    AnimationSpecKt.tween(200, sunflowerOffsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float bumblebeeTargetAlpha = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int bumblebeeAlphaDelay = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 100 : 0;
            State bumblebeeAlpha = AnimateAsStateKt.animateFloatAsState(bumblebeeTargetAlpha,
                    AnimationSpecKt.tween(200, bumblebeeAlphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float bumblebeeTargetOffset = !inEditMode && ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int bumblebeeOffsetDelay = ((Boolean) bumblebeeVisible.getValue()).booleanValue() ? 100 : 0;
            State bumblebeeOffset = AnimateAsStateKt.animateFloatAsState(bumblebeeTargetOffset,
                    AnimationSpecKt.tween(200, bumblebeeOffsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, base);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.apply(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            composerImpl.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode);
                composerImpl.apply(hashCode, setHash);
            }
            composerImpl.apply(materialized, ComposeUiNode.Companion.getSetModifier());
            // The bumblebee card comes first in the column, even though the sunflower state is
            // remembered first.
            bumblebeeWelcomeInfo(ComposeBridge.graphicsLayer(base, 1.0F, 1.0F, ((Number) bumblebeeAlpha.getValue()).floatValue(),
                    ComposeBridge.toPx(density, ((Number) bumblebeeOffset.getValue()).floatValue())), composerImpl, 0);
            // A fixed 14-unit gap separates the two cards.
            SpacerKt.Spacer(ComposeBridge.height(base, 14), composerImpl, 0);
            sunflowerWelcomeInfo(ComposeBridge.graphicsLayer(base, 1.0F, 1.0F, ((Number) sunflowerAlpha.getValue()).floatValue(),
                    ComposeBridge.toPx(density, ((Number) sunflowerOffset.getValue()).floatValue())), composerImpl, 0);
            // Closes the column node, the only node this layout opens directly.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                natureCardLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the stone card with the fade and slide used by the animal and food layouts. Its
     * visibility state is handed to showStoneCard1.
     */
    public static final void stoneCardLayout(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1378613764);
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode();
            Object visibleValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (visibleValue == empty) {
                visibleValue = SnapshotStateKt.mutableStateOf(inEditMode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(visibleValue);
            }
            MutableState visible = (MutableState) visibleValue;
            Object showEffectValue = composerImpl.rememberedValue();
            if (showEffectValue == empty) {
                showEffectValue = (Function2) (scope, continuation) -> {
                    WelcomeInfoCardStoneCardKt.showStoneCard1(visible);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(showEffectValue);
            }
            Function2 showEffect = (Function2) showEffectValue;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, showEffect, composerImpl, 6);
            float targetAlpha = ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F;
            int alphaDelay = ((Boolean) visible.getValue()).booleanValue() ? 100 : 0;
            Easing easing = EasingKt.getLinearOutSlowInEasing();
            State alpha = AnimateAsStateKt.animateFloatAsState(targetAlpha, AnimationSpecKt.tween(200, alphaDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float targetOffset = !inEditMode && ((Boolean) visible.getValue()).booleanValue() ? -15.0F : 0.0F;
            int offsetDelay = !((Boolean) visible.getValue()).booleanValue() ? 0 : 100;
            State offset = AnimateAsStateKt.animateFloatAsState(targetOffset, AnimationSpecKt.tween(200, offsetDelay, easing), 0.01F, "FloatAnimation", null, composerImpl, 0, 0);
            float alphaValue = ((Number) alpha.getValue()).floatValue();
            float offsetPx = ComposeBridge.toPx(density, ((Number) offset.getValue()).floatValue());
            // Alpha and offset reach stoneWelcomeInfo only through the layer modifier, so the
            // card's own content stays unchanged.
            stoneWelcomeInfo(ComposeBridge.graphicsLayer(Modifier.Companion, 1.0F, 1.0F, alphaValue, offsetPx), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                stoneCardLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sunflower preset: two tags and three details, with literal values and resource labels, on
     * the welcomeinfo_bg_sunflower background.
     */
    public static final void sunflowerWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(593820767);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            welcomeInfoCard(StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_title, composerImpl, 0),
                    CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_tag_edible, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_tag_fruit_bearing, composerImpl, 0)}),
                    CollectionsKt.listOf(new DetailItem[]{new DetailItem("\ud83c\udf21\ufe0f", "18~24\u00b0c",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_temperature_label, composerImpl, 0)),
                    new DetailItem("\ud83d\udca7", "7d", StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_days_label, composerImpl, 0)),
                    new DetailItem("\u2600\ufe0f", "6h",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo1_sunflower_duration_label, composerImpl, 0))}),
                    R.drawable.welcomeinfo_bg_sunflower, ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                sunflowerWelcomeInfo(modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Stone preset: two tags and three resource-backed details on the stone background. It uses
     * the same width, padding and flags as the other presets.
     */
    public static final void stoneWelcomeInfo(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(187753961);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            welcomeInfoCard(StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_title, composerImpl, 0),
                    CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_tag_sea_blue, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_tag_rare, composerImpl, 0)}),
                    CollectionsKt.listOf(new DetailItem[]{new DetailItem("\ud83e\udea8",
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_brittle, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_tenacity, composerImpl, 0)),
                    new DetailItem("\ud83d\udc8e", StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_hexagonal, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_crystal_system, composerImpl, 0)),
                    new DetailItem("\ud83d\udd2e", StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_symbolism_peace, composerImpl, 0),
                    StringResources_androidKt.stringResource(R.string.welcomeinfo_stone_symbolism, composerImpl, 0))}), R.drawable.welcomeinfo_bg_stone,
                    ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                stoneWelcomeInfo(modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
