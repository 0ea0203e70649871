package qr.barcode.scanner.anyscan.guide;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.material3.d0;
import androidx.compose.ui.platform.l;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.core.AnimatableFloat;
import app.core.Arrangements;
import app.core.ButtonColors;
import app.core.ButtonDefaults;
import app.core.CollectionUtil;
import app.core.Colors;
import app.core.ColumnDefaults;
import app.core.ColumnMeasurePolicy;
import app.core.ComposeEmpty;
import app.core.ComposeEmptyKey;
import app.core.ComposeImage;
import app.core.ComposeLambda2;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CornerShape;
import app.core.DialogDefaults;
import app.core.DrawLambda;
import app.core.EffectUtils;
import app.core.EmptyModifier;
import app.core.FailureClassifier;
import app.core.HorizontalAlignment;
import app.core.Intrinsics;
import app.core.LayoutDefaults;
import app.core.LayoutDrawer;
import app.core.LocalValueMap;
import app.core.MathHelper;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.PaddingValues;
import app.core.PainterResources;
import app.core.RecomposeScopeImpl;
import app.core.RoundedShapes;
import app.core.RowDefaults;
import app.core.RowMeasurePolicy;
import app.core.ShapeHolder;
import app.core.SpacerComposable;
import app.core.StateUtils;
import app.core.StringHelper;
import app.core.StringResources;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.TextUnitUtils;
import app.core.UnaryFunction;
import app.core.VerticalAlignment;

/**
 * Compose version of the rescan tips. It shows a large first image, a row of three captioned
 * examples, a row of two, and an action button.
 */
public abstract class ScanTipOldContentKt {
    /**
     * category picks the image set. initialProgress is the starting value of the animatable, and
     * defaults to 0 when bit 2 of defaults is set. animate defaults to false when bit 4 is set.
     * onAction is the button handler and is also passed to the launched effect.
     */
    public static final void ScanTipOldDialog(String category, float initialProgress, boolean animate, Supplier onAction,
            Composer composer, int changed, int defaults) {
        String imageCategory = category;
        VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
        // Drawable IDs of the generic tip images, used when a category has no image set of its
        // own. 2131231705 is the generic first image.
        Integer tipImage5 = 2131231710;
        Integer tipImage4 = 2131231709;
        Integer tipImage3 = 2131231708;
        Integer tipImage2 = 2131231707;
        Integer tipImage1 = 2131231706;
        HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1523583766);
        // The dirty bits use 2 bits per parameter: category at 0x6, initialProgress at 0x30,
        // animate at 0x180, onAction at 0xc00. The higher value in each pair means "changed".
        int dirty = (composerImpl.changed(category) ? 4 : 2) | changed;
        int progressDefault = defaults & 2;
        if (progressDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedFloat(initialProgress) ? 32 : 16;
        }
        int animateDefault = defaults & 4;
        if (animateDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(animate) ? 256 : 128;
        }
        int dirtyAll = dirty | (composerImpl.changedInstance(onAction) ? 2048 : 1024);
        // Skips the body only on recomposition when every parameter is marked unchanged. 0x493
        // masks the low bit of each pair, and 1170 is that mask when all of them read "unchanged".
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (progressDefault != 0) {
                initialProgress = 0.0F;
            }
            if (animateDefault != 0) {
                animate = false;
            }
            boolean inspectionMode = (Boolean) composerImpl.consume(l.a);
            Object rememberedAnimatable = composerImpl.rememberedValue();
            ComposeEmpty empty = ComposeEmptyKey.empty;
            if (rememberedAnimatable == empty) {
                // In inspection mode the animatable starts at 1, so previews show the final state
                // without running the animation.
                rememberedAnimatable = AnimatableFloat.of(inspectionMode ? 1.0F : initialProgress);
                composerImpl.updateRememberedValue(rememberedAnimatable);
            }
            Animatable animatable = (Animatable) rememberedAnimatable;
            Boolean animateKey = animate;
            // The effect lambda is rebuilt when onAction or animate changes, or when the
            // animatable is a different instance. The effect itself is keyed only on animate.
            boolean effectChanged = (dirtyAll & 0x1c00) == 2048
                    | ((dirtyAll & 0x380) == 256 | composerImpl.changedInstance(animatable));
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ScanTipOldContentKt$ScanTipOldDialog$1$1(animate, animatable, onAction, null);
                composerImpl.updateRememberedValue(effect);
            }
            // Relaunches the effect only when animate changes value. Other changes just swap in
            // the remembered lambda.
            EffectUtils.launchedEffect(animateKey, composerImpl, (SuspendFunction2) effect);
            // The image list is recomputed only when category or inspection mode changes.
            boolean imagesChanged = (dirtyAll & 0xe) == 4 | composerImpl.changedBoolean(inspectionMode);
            Object images = composerImpl.rememberedValue();
            if (imagesChanged || images == empty) {
                // Previews skip the resource lookup by name and show the generic set.
                if (inspectionMode) {
                    List previewImages = CollectionUtil.listOf(
                            new Integer[]{2131231705, tipImage1, tipImage2, tipImage3, tipImage4, tipImage5});
                    Object firstImage = CollectionsKt.first(previewImages);
                    List otherImages = CollectionsKt.drop((Iterable) previewImages, 1);
                    images = new Pair<>(firstImage, otherImages);
                } else {
                    // Without a category-specific first image the generic tip images are used.
                    if (FailureClassifier.getDrawableId("rescan_tip_" + category + "_img") == 0) {
                        imageCategory = "";
                    }
                    Iterable imageNames = (Iterable) CollectionUtil.listOf(new String[]{
                            StringHelper.concat("rescan_tip_", imageCategory, "_img"),
                            StringHelper.concat("rescan_tip_", imageCategory, "_img1"),
                            StringHelper.concat("rescan_tip_", imageCategory, "_img2"),
                            StringHelper.concat("rescan_tip_", imageCategory, "_img3"),
                            StringHelper.concat("rescan_tip_", imageCategory, "_img4"),
                            StringHelper.concat("rescan_tip_", imageCategory, "_img5")});
                    ArrayList imageIds = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(imageNames, 10));
                    for (String imageName : (Iterable<String>) imageNames) {
                        imageIds.add(Integer.valueOf(FailureClassifier.getDrawableId(imageName)));
                    }
                    // Images whose name has no drawable (ID 0) are dropped. Gaps shift later
                    // images forward instead of leaving holes.
                    ArrayList foundIds = new ArrayList<>();
                    int size = imageIds.size();
                    int index = 0;
                    while (index < size) {
                        Object imageId = imageIds.get(index);
                        index++;
                        if (((Number) imageId).intValue() != 0) {
                            foundIds.add(imageId);
                        }
                    }
                    Integer firstFound = (Integer) CollectionsKt.firstOrNull(foundIds);
                    // With no image found, the generic first image is used.
                    int firstImage = firstFound != null ? firstFound.intValue() : 2131231705;
                    // With one or no image found, the five generic examples are used. For example,
                    // if only _img and _img1 exist, the result is the first image plus a list
                    // holding just _img1.
                    List otherImages = foundIds.size() > 1 ? CollectionsKt.drop(foundIds, 1)
                            : CollectionUtil.listOf(new Integer[]{tipImage1, tipImage2, tipImage3, tipImage4, tipImage5});
                    Integer firstImageId = firstImage;
                    images = new Pair<>(firstImageId, otherImages);
                }
                composerImpl.updateRememberedValue(images);
            }
            Pair pair = (Pair) images;
            int mainImage = ((Number) pair.getFirst()).intValue();
            List exampleImages = (List) pair.getSecond();
            FillElement fillMaxSize = d.c;
            boolean animatableChanged = composerImpl.changedInstance(animatable);
            Object drawBlock = composerImpl.rememberedValue();
            if (animatableChanged || drawBlock == empty) {
                drawBlock = new DrawLambda(animatable, 2);
                composerImpl.updateRememberedValue(drawBlock);
            }
            // Draws over the full screen with an 80% alpha scrim. The draw block reads the
            // animatable, which lets the progress change what is drawn.
            Modifier boxModifier = androidx.compose.foundation.d.b(
                    androidx.compose.ui.draw.c.c(fillMaxSize, (UnaryFunction) drawBlock),
                    Colors.copyWithAlpha(Colors.scrimColor, 0.8F), ShapeHolder.rectangle);
            MeasurePolicy boxPolicy = LayoutDrawer.boxMeasurePolicy(LayoutDefaults.center, false);
            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.b_2.c(composerImpl, boxModifier);
            Supplier constructor = androidx.compose.ui.node.d.b;
            // Each layout node follows the same order: create or reuse the node, then set the
            // measure policy, locals, key hash and modifier. The end(true) calls must match these
            // starts.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(boxPolicy, composerImpl, setMeasurePolicy);
            SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(boxLocals, composerImpl, setLocals);
            SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
                MathHelper.apply(boxHash, composerImpl, boxHash, setKeyHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(boxMaterialized, composerImpl, setModifier);
            EmptyModifier modifier = EmptyModifier.instance;
            // Horizontal padding of 26 on the content column.
            Modifier columnModifier = androidx.compose.foundation.layout.c.l(modifier, 26, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                    composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(columnPolicy, composerImpl, setMeasurePolicy);
            StateUtils.setIfChanged(columnLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                MathHelper.apply(columnHash, composerImpl, columnHash, setKeyHash);
            }
            StateUtils.setIfChanged(columnMaterialized, composerImpl, setModifier);
            ComposeImage.image(PainterResources.painterResource(mainImage, 0, composerImpl), null, d.j(modifier, 138),
                    null, null, 0.0F, null, composerImpl, 432, 120);
            float sectionSpacing = 24;
            SpacerComposable.spacer(composerImpl, d.d(modifier, sectionSpacing));
            Modifier firstRowModifier = d.c(modifier, 1.0F);
            RowMeasurePolicy firstRowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.spaceEvenly, centerVertically,
                    composerImpl, 54);
            int firstRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap firstRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier firstRowMaterialized = androidx.compose.ui.b_2.c(composerImpl, firstRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(firstRowPolicy, composerImpl, setMeasurePolicy);
            StateUtils.setIfChanged(firstRowLocals, composerImpl, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), firstRowHash)) {
                MathHelper.apply(firstRowHash, composerImpl, firstRowHash, setKeyHash);
            }
            StateUtils.setIfChanged(firstRowMaterialized, composerImpl, setModifier);
            Iterable exampleIterable = (Iterable) exampleImages;
            // The first row takes up to three examples. The captions list has exactly three
            // entries, so firstIndex never goes past it.
            List firstRowImages = CollectionsKt.take(exampleIterable, 3);
            List firstRowTexts = CollectionUtil.listOf(
                    new Integer[]{R.string.scan_tip_1, R.string.scan_tip_2, R.string.scan_tip_3});
            // Group keys keep the per-item slots stable between recompositions. Each start must be
            // closed by end(false) after its loop.
            composerImpl.startReplaceGroup(-671564759);
            int firstIndex = 0;
            for (Object firstItem : firstRowImages) {
                int nextIndex = firstIndex + 1;
                // Index overflow guard of the kind used in indexed loops. It fires only if the
                // counter wraps past Integer.MAX_VALUE.
                if (firstIndex < 0) {
                    CollectionUtil.throwIndexOverflow();
                    throw null;
                }
                int imageId = ((Number) firstItem).intValue();
                ColumnMeasurePolicy itemPolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                        composerImpl, 48);
                int itemHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap itemLocals = composerImpl.currentCompositionLocalMap();
                Modifier itemMaterialized = androidx.compose.ui.b_2.c(composerImpl, modifier);
                Supplier itemConstructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(itemPolicy, composerImpl, androidx.compose.ui.node.d.f);
                StateUtils.setIfChanged(itemLocals, composerImpl, androidx.compose.ui.node.d.e);
                SuspendFunction2 itemSetKeyHash = androidx.compose.ui.node.d.g;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemHash)) {
                    MathHelper.apply(itemHash, composerImpl, itemHash, itemSetKeyHash);
                }
                StateUtils.setIfChanged(itemMaterialized, composerImpl, androidx.compose.ui.node.d.d);
                ComposeImage.image(PainterResources.painterResource(imageId, 0, composerImpl), null, d.j(modifier, 76),
                        null, null, 0.0F, null, composerImpl, 432, 120);
                SpacerComposable.spacer(composerImpl, d.d(modifier, 8));
                d0.b(StringResources.stringResource(((Number) firstRowTexts.get(firstIndex)).intValue(), composerImpl),
                        null, Colors.textColor, TextUnitUtils.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 3456, 0, 131058);
                composerImpl.end(true);
                firstIndex = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
            SpacerComposable.spacer(composerImpl, d.d(modifier, sectionSpacing));
            Modifier secondRowModifier = d.c(modifier, 1.0F);
            RowMeasurePolicy secondRowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.center, centerVertically,
                    composerImpl, 54);
            int secondRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap secondRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier secondRowMaterialized = androidx.compose.ui.b_2.c(composerImpl, secondRowModifier);
            Supplier secondRowConstructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(secondRowConstructor);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(secondRowPolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.setIfChanged(secondRowLocals, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 secondRowSetKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), secondRowHash)) {
                MathHelper.apply(secondRowHash, composerImpl, secondRowHash, secondRowSetKeyHash);
            }
            StateUtils.setIfChanged(secondRowMaterialized, composerImpl, androidx.compose.ui.node.d.d);
            // The second row takes examples 4 and 5. Captions exist for only two, which take(…, 2)
            // keeps within bounds.
            List secondRowImages = CollectionsKt.take((Iterable) CollectionsKt.drop(exampleIterable, 3), 2);
            List secondRowTexts = CollectionUtil.listOf(new Integer[]{R.string.scan_tip_4, R.string.scan_tip_5});
            composerImpl.startReplaceGroup(-1281147251);
            int secondIndex = 0;
            for (Object secondItem : secondRowImages) {
                int nextIndex = secondIndex + 1;
                if (secondIndex < 0) {
                    CollectionUtil.throwIndexOverflow();
                    throw null;
                }
                int imageId = ((Number) secondItem).intValue();
                // A 30-wide spacer goes only before the second item. Both branches open a group
                // with its own key, so slot positions stay consistent whether or not the spacer is
                // emitted.
                if (secondIndex == 1) {
                    composerImpl.startReplaceGroup(1601328513);
                    SpacerComposable.spacer(composerImpl, d.m(modifier, 30));
                } else {
                    composerImpl.startReplaceGroup(-1898385207);
                }
                composerImpl.end(false);
                ColumnMeasurePolicy itemPolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                        composerImpl, 48);
                int itemHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap itemLocals = composerImpl.currentCompositionLocalMap();
                Modifier itemMaterialized = androidx.compose.ui.b_2.c(composerImpl, modifier);
                Supplier itemConstructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(itemConstructor);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(itemPolicy, composerImpl, androidx.compose.ui.node.d.f);
                StateUtils.setIfChanged(itemLocals, composerImpl, androidx.compose.ui.node.d.e);
                SuspendFunction2 itemSetKeyHash = androidx.compose.ui.node.d.g;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemHash)) {
                    MathHelper.apply(itemHash, composerImpl, itemHash, itemSetKeyHash);
                }
                StateUtils.setIfChanged(itemMaterialized, composerImpl, androidx.compose.ui.node.d.d);
                ComposeImage.image(PainterResources.painterResource(imageId, 0, composerImpl), null, d.j(modifier, 78),
                        null, null, 0.0F, null, composerImpl, 432, 120);
                SpacerComposable.spacer(composerImpl, d.d(modifier, 8));
                d0.b(StringResources.stringResource(((Number) secondRowTexts.get(secondIndex)).intValue(), composerImpl),
                        null, Colors.textColor, TextUnitUtils.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 3456, 0, 131058);
                composerImpl.end(true);
                secondIndex = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
            SpacerComposable.spacer(composerImpl, d.d(modifier, 27));
            // Full-width button, 56 high, with radius 28 corners, so the ends are fully round.
            Modifier buttonModifier = d.d(d.c(modifier, 1.0F), 56);
            CornerShape buttonShape = RoundedShapes.roundedCornerShape(28);
            PaddingValues defaultPadding = ButtonDefaults.contentPadding;
            ButtonColors buttonColors = ButtonDefaults.buttonColors(Colors.buttonColor, composerImpl);
            float noPadding = 0;
            androidx.compose.material3.b_2.a(onAction, buttonModifier, false, buttonShape, buttonColors, null, null,
                    new PaddingValues(noPadding, noPadding, noPadding, noPadding), null, DialogDefaults.buttonContent,
                    composerImpl, dirtyAll >> 9 & 0xe | 0x30c00030, 356);
            SpacerComposable.spacer(composerImpl, d.d(modifier, 14));
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Registers a restart lambda with the same arguments, so that this scope alone can be
        // recomposed later.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda2(category, initialProgress, animate, onAction, changed, defaults);
        }
    }
}
