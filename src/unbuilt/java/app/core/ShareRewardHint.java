/*
 * Draws a share-reward hint bubble with Jetpack Compose and offers a recursive file delete. render
 * builds a horizontally centered column holding an arrow drawable and, below it, a row inside a
 * rounded, shadowed bubble with an icon, a spacer and the hint string styled at 14sp, weight 400.
 * The node start, set and end calls must stay paired in this order for the composer to keep its
 * tree consistent.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.ui.ZIndexElement;

import java.io.File;

public abstract class ShareRewardHint {
    public static final void render(Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup at the end, on both the
        // execute and the skip paths.
        composerImpl.startRestartGroup(-404100859);
        // Bit 4 marks the modifier as changed and bit 2 as unchanged, OR-ed with the caller's
        // bits. Example: with i = 0, a changed modifier gives 4, and 4 & 3 = 0, not 2, so the body
        // must run; an unchanged one gives 2 and lets the composer skip.
        int i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Modifier fillWidth = androidx.compose.foundation.layout.d.c(modifier, 1.0f);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.b_2.c(composerImpl, fillWidth);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            // A first composition creates the node; a recomposition reuses the existing one.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = androidx.compose.ui.node.d.f;
            Updater.set(columnPolicy, composerImpl, setMeasurePolicy);
            NodeSetter setLocalMap = androidx.compose.ui.node.d.e;
            Updater.set(localMap, composerImpl, setLocalMap);
            NodeSetter setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is stored only when inserting or when the remembered value differs,
            // avoiding a rewrite on every recomposition.
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), hashCode)) {
                ComposeHelpers.setCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeSetter setModifier = androidx.compose.ui.node.d.d;
            Updater.set(columnModifier, composerImpl, setModifier);
            ResourcePainter arrowPainter = PainterResources.painterResource(R.drawable.bubble_arrow_up, 6, composerImpl);
            long bubbleColor = Palette.bubbleColor;
            androidx.compose.material3.l.c(arrowPainter, null,
                    androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.m(androidx.compose.foundation.layout.c.n(new ZIndexElement(),
                    0.0f, 6, 18, 0.0f, 9), 15), 0.0f, 1, 1), bubbleColor, composerImpl, 3504, 0);
            // The same radius-30 shape is used for the shadow and the clip, so both follow the
            // same corners.
            float radius = 30;
            RoundedShape shadowShape = RoundedShapes.rounded(radius);
            long ambientColor = ColorUtil.toColor(2150839091L);
            long spotColor = ColorUtil.toColor(2855482163L);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier bubbleModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(ClipModifier.clip(ShadowModifier.shadow(baseModifier, 20, shadowShape, ambientColor,
                    spotColor, 4), RoundedShapes.rounded(radius)), bubbleColor, Shapes.RECTANGLE), 12, 8);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int rowHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.b_2.c(composerImpl, bubbleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(rowPolicy, composerImpl, setMeasurePolicy);
            Updater.set(rowLocalMap, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), rowHashCode)) {
                ComposeHelpers.setCompositeKeyHash(rowHashCode, composerImpl, rowHashCode, setKeyHash);
            }
            Updater.set(rowModifier, composerImpl, setModifier);
            ImageComposable.image(PainterResources.painterResource(R.drawable.share_hint_icon, 6, composerImpl), null, null, null, null, 0.0f, null, composerImpl, 48, 124);
            SpacerComposable.spacer(composerImpl, androidx.compose.foundation.layout.d.j(baseModifier, 5));
            String hintText = StringResources.stringResource(R.string.share_reward_hint, composerImpl);
            long fontSize = TextUnits.sp(14);
            FontFamilyRef fontFamily = AppFonts.defaultFamily;
            FontWeightSpec fontWeight = new FontWeightSpec(400);
            long textColor = ColorUtil.toColor(4281545523L);
            androidx.compose.material3.d0.b(hintText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyleSpec(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176), composerImpl, 0, 0, 65534);
            // The first end closes the row node and the second the column node, matching the two
            // startReusableNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Skipping jumps over the group, keeping whatever was composed last time.
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored lambda captures modifier and i so the composer can rerun this function on
            // its own during recomposition.
            scope.updateBlock = new RestartLambda(modifier, i, 2);
        }
    }

    /**
     * Deletes a file or, for a directory, each file beneath it, leaving the directories themselves
     * in place. It returns false only when some directory, at any depth, cannot be listed; for a
     * non-directory it returns true whatever delete reports.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return false;
        }
        boolean z = true;
        for (File file2 : listFiles) {
            // The recursive call comes before && so every child is visited even after an earlier
            // one failed.
            z = deleteRecursively(file2) && z;
        }
        return z;
    }
}
