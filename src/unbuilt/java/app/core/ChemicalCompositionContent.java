/*
 * Draws, with Compose, a composition section made of a title, a bottle image picked by entry
 * count, a text label for each entry shown and, when there are more than three entries, a heading
 * with a flow row. showChemicalComposition reads a packed pixel size from remembered state shared
 * with the box's size callback and converts it to dp. It passes that size, with an index-matched
 * fractional anchor from the static lists, to drawChemicalLabel, which scales the anchor and
 * styles one label. Both functions follow the restart-group protocol: they skip when their inputs
 * are unchanged and register a block that reruns them.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;

import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;

public abstract class ChemicalCompositionContent {
    /**
     * Anchors for the three-bottle image, one per label, read by label index in
     * showChemicalComposition.
     */
    public static final List<PackedFloats> threeBottleOffsets;
    public static final List<PackedFloats> twoBottleOffsets;
    public static final List<PackedFloats> oneBottleOffsets;

    static {
        // Label anchors as fractions of the bottle image size: x in the high, y in the low 32 bits
        List<PackedFloats> validOffsets = CollectionUtil.listOf(new PackedFloats[]{
                new PackedFloats((long) Float.floatToRawIntBits(0.21F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                new PackedFloats((long) Float.floatToRawIntBits(0.03F) << 32 | Float.floatToRawIntBits(0.43F) & 0xffffffffL),
                new PackedFloats((long) Float.floatToRawIntBits(0.63F) << 32 | Float.floatToRawIntBits(0.37F) & 0xffffffffL)});

        threeBottleOffsets = validOffsets;

        // Two anchors, so a two-entry list may index only 0 and 1.
        List<PackedFloats> validOffsets2 = CollectionUtil.listOf(new PackedFloats[]{
                new PackedFloats((long) Float.floatToRawIntBits(0.56F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                new PackedFloats((long) Float.floatToRawIntBits(0.08F) << 32 | Float.floatToRawIntBits(0.43F) & 0xffffffffL)});
        twoBottleOffsets = validOffsets2;


        // A single anchor for the one-bottle image, so index 0 is the only valid one.
        List<PackedFloats> validOffsets1 = CollectionUtil.listOfOne(
                new PackedFloats((long) Float.floatToRawIntBits(0.23F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL));
        oneBottleOffsets = validOffsets1;
    }

    /**
     * Parameter i carries the caller's flag bits, which are ORed into dirty, and bit 0 set forces
     * the body to run.
     */
    public static final void showChemicalComposition(final ChemicalComposition chemicalComposition, Modifier modifier, Composer consumer, final int i) {
        int dirty;
        Modifier m;
        MutableState sizeState;
        ComposerImpl composer = (ComposerImpl) consumer;
        composer.startRestartGroup(-76366833);
        // Bits 1-2 flag chemicalComposition (4 changed, 2 same), and 48 is always ORed in, setting
        // bits 4 and 5. Example: an unchanged input with i = 0 gives 2 | 48 = 50.
        dirty = (composer.changedInstance(chemicalComposition) ? 4 : 2) | i | 48;
        // Mask 19 keeps bits 0, 1 and 4. Dirty 50 gives 18, so the work may be skipped, while a
        // changed input gives 52 & 19 = 16 and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            m = Companion.INSTANCE;
            // An empty list emits nothing, and since only the restart group was opened, it is the
            // only one closed before returning.
            if (chemicalComposition.getCompositions().isEmpty()) {
                RecomposeScopeImpl scope = composer.endRestartGroup();
                if (scope != null) {
                    // Registers a restart block that holds the same composition, modifier and
                    // flags, so this scope can be rerun.
                    scope.block = new ShowCompositionRestart(chemicalComposition, m, i, 0);
                }
                return;
            } else {
                Modifier paddedModifier = androidx.compose.foundation.layout.c.n(m, 16, 0.0f, 16, 0.0f, 10);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, LayoutDefaults.start, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                SetAlias localMap = composer.currentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.b_2.c(composer, paddedModifier);
                ScopeUpdateScope nodeFactory = androidx.compose.ui.node.d.b;
                // Opens the column node and reuses the existing one on recomposition. It stays
                // open until composer.end(true) after the optional extra block, so every child
                // below lands inside it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setIfChanged(columnPolicy, composer, androidx.compose.ui.node.d.f);
                NodeUpdater.setIfChanged(localMap, composer, androidx.compose.ui.node.d.e);
                SuspendFunction2 setIfChanged = androidx.compose.ui.node.d.g;
                // The composite key hash is pushed to the node only on first insert or when the
                // remembered hash differs.
                if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    MathHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setIfChanged);
                }
                NodeUpdater.setIfChanged(materialized, composer, androidx.compose.ui.node.d.d);
                String title = chemicalComposition.getTitle();
                // Layout previews get no tag
                String tag = ((View) composer.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode() ? null : "study";
                HashUtils2.sectionTitle(androidx.compose.foundation.layout.c.n(m, 0.0f, 0.0f, 0.0f, 8, 7), title, tag, composer, 6, 0);
                SpacerLayout.spacer(composer, androidx.compose.foundation.layout.d.j(m, 8));
                List<String> compositions = chemicalComposition.getCompositions();
                // The first composition sees EMPTY and stores a new state holding packed size 0,
                // and later passes reuse that same state object.
                Object remembered = composer.rememberedValue();
                ComposeEmpty empty = EmptyMarker5.EMPTY;
                if (remembered == empty) {
                    remembered = androidx.compose.runtime.g.i(new PackedSize(0L));
                    composer.updateRememberedValue(remembered);
                }
                sizeState = (MutableState) remembered;
                // The callback is created once and bound to sizeState, so the box modifier gets
                // the same instance on every recomposition.
                Object sizeCallback = composer.rememberedValue();
                if (sizeCallback == empty) {
                    sizeCallback = new SizeChangedRecorder(sizeState, 4);
                    composer.updateRememberedValue(sizeCallback);
                }
                Modifier boxModifier = androidx.compose.ui.layout.e.i(m, (Invokable) sizeCallback);
                LayoutMeasurePolicy boxPolicy = LayoutDrawer.boxMeasurePolicy(LayoutDefaults.topStart, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                SetAlias boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxMaterialized = androidx.compose.ui.b_2.c(composer, boxModifier);
                // Nested box node that holds the image and the labels, closed by the second end
                // call after the label loop.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setIfChanged(boxPolicy, composer, androidx.compose.ui.node.d.f);
                NodeUpdater.setIfChanged(boxLocalMap, composer, androidx.compose.ui.node.d.e);
                if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    MathHelper.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setIfChanged);
                }
                NodeUpdater.setIfChanged(boxMaterialized, composer, androidx.compose.ui.node.d.d);
                // Three or more entries use the three-bottle drawable, exactly two use the
                // two-bottle one, and one uses the single-bottle one (an empty list returned
                // earlier).
                ResourcePainter bottlePainter = PainterResources.painterResource(compositions.size() >= 3 ? R.drawable.stone_chemical_composition3 :
                        compositions.size() == 2 ? R.drawable.stone_chemical_composition2 : R.drawable.stone_chemical_composition1,
                        0, composer);
                ContentScaling scale = LayoutDefaults.imageScale;
                ImageComposables.image(bottlePainter, "Chemical Bottles", androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.c(m, 1.0f), 0.0f, 13, 0.0f, 0.0f, 13), null, scale, 0.0f, null, composer, 25008, 104);
                // The density read from the composition local converts pixels to dp.
                float density = ((Density) composer.consume(androidx.compose.ui.platform.i.h)).getDensity();
                // Measured image size in dp: width in the high, height in the low 32 bits
                float width = (int) (((PackedSize) sizeState.getValue()).packedValue >> 32) / density;
                // Each half is read as an integer pixel count, not as float bits, so 900 px at
                // density 3.0 gives 300 dp. Until the first measurement both values are 0, so
                // every scaled anchor comes out as 0, 0.
                float height = (int) (((PackedSize) sizeState.getValue()).packedValue & 0xffffffffL) / density;
                Iterable shown = kotlin.collections.a_2.Q(compositions, 3);
                // A replace group wraps the variable-length label loop and is closed by end(false)
                // right after it.
                composer.startReplaceGroup(901314346);
                Iterator it = shown.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow.
                    if (index < 0) {
                        CollectionUtil.throwIndexOverflow();
                        throw null;
                    }
                    int size = compositions.size();
                    // The anchor list follows the total entry count, not the loop position: size 1
                    // uses oneBottleOffsets, size 2 uses twoBottleOffsets, and any other size uses
                    // threeBottleOffsets. get(index) needs index below that list's length, so at
                    // most three items may be visited when the size is three or more.
                    List<PackedFloats> offsets = size != 1 ? size != 2 ? threeBottleOffsets : twoBottleOffsets : oneBottleOffsets;
                    // Example: with three entries and a 300 by 200 dp image, index 2 passes anchor
                    // 0.63, 0.37, which drawChemicalLabel scales to 189, 74.
                    drawChemicalLabel(offsets.get(index).packedValue, (String) next, width, height, composer, 0);
                    index = nextIndex;
                }
                composer.end(false);
                // Closes the box node opened before the image.
                composer.end(true);
                // Entries beyond three add an 'Other chemicals' heading and a flow row, and the
                // whole list together with 3 is handed to CompositionChipsContent.
                if (compositions.size() > 3) {
                    composer.startReplaceGroup(234707120);
                    TextStyle headingStyle = ((TypographySet) composer.consume(androidx.compose.material3.e0.a)).sectionHeaderStyle;
                    String heading = "Other chemicals";
                    androidx.compose.material3.d0.b(heading, androidx.compose.foundation.layout.c.n(m, 0.0f, 16, 0.0f, 8, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 54, 0, 65532);
                    FlowRowLayout.flowRow(null, ArrangementSpecs.spacedBy(8), ArrangementSpecs.spacedBy(8), null, 0, 0, ComposableLambdas.rememberComposableLambda(706614149, new CompositionChipsContent(compositions, 3), composer), composer, 1573296, 57);
                    composer.end(false);
                } else {
                    // The other branch opens and closes an empty group under a different key,
                    // which keeps the group shape matched between the two cases.
                    composer.startReplaceGroup(235703677);
                    composer.end(false);
                }
            }
            // Closes the column node.
            composer.end(true);
        } else {
            // When inputs are unchanged, the previous output is kept and m takes the caller's
            // modifier so that the restart block stores it.
            composer.skipToGroupEnd();
            m = modifier;
        }
        RecomposeScopeImpl scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            scope2.block = new ShowCompositionRestart(chemicalComposition, m, i, 1);
        }
    }

    /**
     * Each input has a two-bit slot in dirty, marked changed or same: offset 4 or 2, text 32 or
     * 16, width 256 or 128, height 2048 or 1024.
     */
    public static final void drawChemicalLabel(final long offset, final String text, final float width, final float height, Composer consumer, final int i) {
        int dirty;
        String labelName = text;
        ComposerImpl composer = (ComposerImpl) consumer;
        composer.startRestartGroup(-726736312);
        dirty = i | (composer.changed(offset) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | (composer.changed(width) ? 256 : 128) | (composer.changed(height) ? 2048 : 1024);
        // Mask 1171 keeps bit 0 and the 'same' bit of each slot, so all four unchanged with i = 0
        // gives 1170 and allows skipping. If only width changes, dirty is 1298, and 1298 & 1171 =
        // 1042, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object remembered = composer.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.EMPTY;
            // The label's own packed size, starting at 0 and kept across recompositions.
            if (remembered == empty) {
                remembered = androidx.compose.runtime.g.i(new PackedSize(0L));
                composer.updateRememberedValue(remembered);
            }
            MutableState sizeState = (MutableState) remembered;
            Modifier wrapped = androidx.compose.foundation.layout.d.p(Companion.INSTANCE);
            Object sizeCallback = composer.rememberedValue();
            if (sizeCallback == empty) {
                sizeCallback = new SizeChangedRecorder(sizeState, 5);
                composer.updateRememberedValue(sizeCallback);
            }
            // The anchor halves are unpacked as float bits and multiplied by the image size in dp,
            // so anchor 0.21, 0.0 on a 300 by 200 dp image yields 63, 0.
            Modifier labelModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(androidx.compose.foundation.layout.c.g(androidx.compose.ui.layout.e.i(wrapped,
                    (Invokable) sizeCallback), Float.intBitsToFloat((int) (offset >> 32)) * width,
                    Float.intBitsToFloat((int) (offset & 0xffffffffL)) * height), ColorParser.parse("#95D7FF"), RoundedShapes.roundedCorner(16)), 10, 7);
            // Bits 1-3 equal 4 only when offset changed since the last composition.
            boolean offsetChanged = (dirty & 14) == 4;
            Object drawCallback = composer.rememberedValue();
            // LabelConnectorDraw is given offset, so it is rebuilt when offset changes. sizeState
            // is the same remembered object, so a size change needs no rebuild.
            if (offsetChanged || drawCallback == empty) {
                drawCallback = new LabelConnectorDraw(offset, sizeState);
                composer.updateRememberedValue(drawCallback);
            }
            Modifier drawWithCache = androidx.compose.ui.draw.c.a(labelModifier, (Invokable) drawCallback);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, LayoutDefaults.centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            SetAlias localMap = composer.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composer, drawWithCache);
            ScopeUpdateScope nodeFactory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setIfChanged(columnPolicy, composer, androidx.compose.ui.node.d.f);
            NodeUpdater.setIfChanged(localMap, composer, androidx.compose.ui.node.d.e);
            SuspendFunction2 setIfChanged = androidx.compose.ui.node.d.g;
            if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                MathHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setIfChanged);
            }
            NodeUpdater.setIfChanged(materialized, composer, androidx.compose.ui.node.d.d);
            // Put the part from the first ASCII or full-width parenthesis on its own line
            if (text.length() != 0) {
                int bracket = StringSearch.indexOfAny(text, new char[]{'(', '\uff08'}, 0, 6);
                if (bracket >= 0) {
                    // Example: 'Calcium carbonate (CaCO3)' becomes 'Calcium carbonate ', a
                    // newline, then '(CaCO3)', and the space before the bracket stays on the first
                    // line. A bracket at index 0 leaves the first line empty.
                    String name = text.substring(0, bracket);
                    String formula = text.substring(bracket);
                    labelName = StringConcat.concat(name, "\n", formula);
                }
            }
            TextStyle textStyle = ((TypographySet) composer.consume(androidx.compose.material3.e0.a)).labelTextStyle;
            long textColor = LongHolder.textColor;
            long lineHeight = TextUnits.sp(20);
            // labelName is passed with textColor, 14 sp and the 20 sp lineHeight value.
            androidx.compose.material3.d0.b(labelName, null, textColor, TextUnits.sp(14), null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, textStyle, composer, 3456, 6, 64498);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the raw text, not labelName, so a rerun splits it again
            // from scratch.
            scope.block = new ConfigInvoker(offset, text, width, height, i);
        }
    }
}
