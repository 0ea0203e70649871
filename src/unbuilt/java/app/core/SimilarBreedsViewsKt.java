/*
 * Compose UI for a list of similar breeds, plus a small helper that clamps a float and stores it.
 * BreedList lays out a column and emits one BreedItem for each entry of getBreeds(), with a spacer
 * after each. BreedItem draws a box holding an image and the breed name, and it adds a rotated
 * badge with the match percent only when matchPercent is positive. Each composable opens a restart
 * group and asks shouldExecute whether its inputs require work, skipping to the group end if not.
 * When endRestartGroup returns a scope, it receives a restart block holding the same arguments.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.Iterator;
import java.util.List;

import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;

public abstract class SimilarBreedsViewsKt {
    public static final void BreedItem(Modifier modifier, BreedInfo breedInfo, Composer composer, int i) {
        Checks.checkNotNullParameter(breedInfo, "data");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1105872053);
        // Change flags: 32 marks a changed breedInfo and 16 an unchanged one, and 6 is always ORed
        // in. With an unchanged item and i = 0, i2 is 22 and 22 & 19 is 18, so the second argument
        // is false. With a changed item, i2 is 38 and 38 & 19 is 2, so it is true.
        int i2 = (composerImpl.changed(breedInfo) ? 32 : 16) | i | 6;
        Modifier restartModifier;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The outer size value is 79 when a match percent is present and 65 otherwise, so an
            // item with matchPercent 0 uses 65.
            float f = breedInfo.matchPercent > 0 ? 79 : 65;
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier l = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.d(modifierDefaults, f), 16, 0.0f, 2);
            BiasAlignment biasAlignment = Alignments.TOP_START;
            MeasurePolicy d = LayoutDrawer.measurePolicy(biasAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias l2 = composerImpl.currentCompositionLocalMap();
            Modifier c = androidx.compose.ui.b_2.c(composerImpl, l);
            UiNodes.INSTANCE.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            // The node sequence is to open a reusable node, create it while inserting or reuse it
            // otherwise, then set measure policy, local map, key hash and modifier. Each nested
            // node below repeats this, and each must be closed by end(true) in reverse order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(d, composerImpl, suspendFunction2);
            SuspendFunction2 suspendFunction22 = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(l2, composerImpl, suspendFunction22);
            SuspendFunction2 suspendFunction23 = androidx.compose.ui.node.d.g;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.updateNode(hashCode, composerImpl, hashCode, suspendFunction23);
            }
            SuspendFunction2 suspendFunction24 = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(c, composerImpl, suspendFunction24);
            Modifier d2 = ClipModifiers.clip(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), 60), CornerShapes.rounded(24));
            // Light background for the inner rounded box, parsed from a hex string into a packed
            // colour.
            long a = ColorParser.parse("#F5F8FA");
            Modifier a2 = androidx.compose.foundation.layout.a_2.a.a(androidx.compose.foundation.d.b(d2, a, RectangleShapes.INSTANCE), Alignments.BOTTOM_CENTER);
            MeasurePolicy d3 = LayoutDrawer.measurePolicy(Alignments.CENTER_START, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias l3 = composerImpl.currentCompositionLocalMap();
            Modifier c2 = androidx.compose.ui.b_2.c(composerImpl, a2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(d3, composerImpl, suspendFunction2);
            StateUtils.setIfChanged(l3, composerImpl, suspendFunction22);
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), hashCode2)) {
                MathHelper.updateNode(hashCode2, composerImpl, hashCode2, suspendFunction23);
            }
            StateUtils.setIfChanged(c2, composerImpl, suspendFunction24);
            // The image is anchored bottom-start and rotated 30 degrees.
            ImageComposables.image(PainterResources.painterResource(R.drawable.animal_similar_breeds, 6, composerImpl), "Animal", GraphicsModifiers.rotate(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.a_2.a.a(modifierDefaults, Alignments.BOTTOM_START), 37, 43), 30.0f), null, Alignments.IMAGE_SCALE, 0.0f, null, composerImpl, 24624, 104);
            // On the executing path the restart block gets the default modifier, not the caller's.
            // The skip path below keeps the caller's.
            restartModifier = modifierDefaults;
            androidx.compose.material3.d0.b(breedInfo.name, androidx.compose.foundation.layout.c.n(modifierDefaults, 46, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composerImpl.consume(androidx.compose.material3.e0.a)).titleStyle, composerImpl, 48, 0, 65532);
            // Closes the inner background box, so the badge added next sits beside it inside the
            // outer box.
            composerImpl.end(true);
            // Both branches open a group with its own key, so the slot layout stays consistent
            // whether or not the badge appears.
            int i4 = breedInfo.matchPercent;
            if (i4 > 0) {
                composerImpl.startGroup(-998922243);
                Modifier a3 = androidx.compose.foundation.layout.a_2.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(GraphicsModifiers.rotate(androidx.compose.foundation.layout.c.h(restartModifier, 0.0f, 10.0f, 1), 6), ColorParser.parse("#D3EEFF"), CornerShapes.rounded(10.0f)), 10.0f, 5), Alignments.TOP_END);
                MeasurePolicy d4 = LayoutDrawer.measurePolicy(biasAlignment, false);
                int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
                SetAlias l4 = composerImpl.currentCompositionLocalMap();
                Modifier c3 = androidx.compose.ui.b_2.c(composerImpl, a3);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(supplier);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(d4, composerImpl, suspendFunction2);
                StateUtils.setIfChanged(l4, composerImpl, suspendFunction22);
                if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), hashCode3)) {
                    MathHelper.updateNode(hashCode3, composerImpl, hashCode3, suspendFunction23);
                }
                StateUtils.setIfChanged(c3, composerImpl, suspendFunction24);
                // The badge text is the percent followed by "% match", so 87 gives "87% match".
                androidx.compose.material3.d0.b(i4 + "% match", null, ColorParser.parse("#0086D9"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composerImpl.consume(androidx.compose.material3.e0.a)).labelStyle, composerImpl, 0, 0, 65530);
                // end(true) closes the badge node and end(false) closes its group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startGroup(-998389849);
                composerImpl.end(false);
            }
            // Closes the outermost box node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }
        RecomposeScope r = composerImpl.endRestartGroup();
        if (r != null) {
            r.block = new ModifierRestartBlock(restartModifier, breedInfo, i, 15);
        }
    }

    /**
     * Renders the breeds in order inside a column.
     */
    public static final void BreedList(SimilarBreedsData similarBreedsData, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1132353611);
        // 4 marks a changed data instance and 2 an unchanged one. With an unchanged instance and i
        // = 0, i2 is 2 and 2 & 3 is 2, giving false. With a changed instance, i2 is 4 and 4 & 3 is
        // 0, giving true.
        int i2 = (composerImpl.changedInstance(similarBreedsData) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ColumnMeasurePolicy measurePolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias l = composerImpl.currentCompositionLocalMap();
            Modifier c = androidx.compose.ui.b_2.c(composerImpl, ModifierDefaults.INSTANCE);
            UiNodes.INSTANCE.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(measurePolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.setIfChanged(l, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                MathHelper.updateNode(hashCode, composerImpl, hashCode, suspendFunction2);
            }
            StateUtils.setIfChanged(c, composerImpl, androidx.compose.ui.node.d.d);
            // The loop sits in its own group because the number of items emitted can differ
            // between compositions.
            composerImpl.startGroup(-1989176924);
            // The result of getBreeds() is cast to a list, and an empty list leaves the column
            // with no children.
            Iterator<BreedInfo> it = ((List<BreedInfo>) similarBreedsData.getBreeds()).iterator();
            while (it.hasNext()) {
                // Each item gets a null modifier and zero flags, and a spacer built with 6 follows
                // every item, the last included.
                BreedItem(null, it.next(), composerImpl, 0);
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.j(ModifierDefaults.INSTANCE, 6));
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope r = composerImpl.endRestartGroup();
        if (r != null) {
            r.block = new RestartBlock(similarBreedsData, i, 14);
        }
    }

    /**
     * Clamps f to the range 0 to 1, writes the result into fArr[i], and returns 1 for a stored
     * number or 0 for NaN. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final int clampAndStore(float f, float[] fArr, int i) {
        float f2 = f < 0.0f ? 0.0f : f;
        if (f2 > 1.0f) {
            f2 = 1.0f;
        }
        // Values that had to be clamped noticeably are stored as NaN
        if (Math.abs(f2 - f) > 1.05e-6f) {
            f2 = Float.NaN;
        }
        fArr[i] = f2;
        return Float.isNaN(f2) ? 0 : 1;
    }
}
