/*
 * Emits a Compose section into the given composer. An outer box holds an optional image, then a
 * column with a title, a spacer and a tips text, and, again only when showImage is true, a further
 * box with a hardness label and an icon. Each layout block repeats the same steps, from measure
 * policy and locals through the StateUtils.set calls. At the end, a RestartLambda is stored on the
 * restart scope when one is returned.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

public abstract class MohsHardnessScreen {
    public static final IndexedLambda lambdaCache = new IndexedLambda(11);

    public static final void MohsHardnessSection(boolean showImage, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(1808566317);
        // Example: changed 0 with g returning true gives dirty 4, so the second argument to N is
        // true; g returning false gives dirty 2, and 2 & 3 equals 2 makes it false.
        int dirty = changed | (composerImpl.g(showImage) ? 4 : 2);
        if (composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            Modifier fullWidth = androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f);
            // The same 24 fills the outer box's first two padding values and the spacer between
            // title and tips, so changing it moves both.
            float f = 24;
            Modifier paddedModifier = PaddingHelper.applyPadding(fullWidth, PaddingValuesHelper.create(f, f, 0.0f, 12));
            Modifiercomposed boxPolicy = BoxPolicies.boxMeasurePolicy(LayoutDefaults.boxAlignment, false);
            // The key hash is taken before the node calls and compared with K's value below, so
            // updateKeyHash runs only when S is set or that value differs.
            int keyHash = Long.hashCode(composerImpl.T);
            LocalValues localValues = composerImpl.l();
            Modifier boxModifier = androidx.compose.ui.b_2.c(composerImpl, paddedModifier);
            Supplier1 supplier1 = androidx.compose.ui.node.d.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(supplier1);
            } else {
                composerImpl.k0();
            }
            // Policy, locals and modifier are set in this order; the column and hardness blocks
            // below repeat the same sequence with their own values.
            StateUtils.set(boxPolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.set(localValues, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.g;
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(keyHash))) {
                MathHelper.updateKeyHash(keyHash, composerImpl, keyHash, suspendFunction2);
            }
            StateUtils.set(boxModifier, composerImpl, androidx.compose.ui.node.d.d);
            if (showImage) {
                // Both showImage branches pass their own number to W and then call p(false), so
                // the calls around the content match whichever branch runs.
                composerImpl.W(-705600953);
                RestrictedBitmapFactory.image(SmsRetrieverFeatures.painter(2131231894, 6, composerImpl), null, androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f), null, LayoutDefaults.imageScale, 0.0f, null, composerImpl, 25008, 104);
                composerImpl.p(false);
            } else {
                composerImpl.W(-705347249);
                composerImpl.p(false);
            }
            // This 20 serves as the column's side padding, as its top value when there is no
            // image, and as the hardness label's padding.
            float horizontalPadding = 20;
            // With an image, the column's second padding value is 76 rather than 20.
            Modifier columnModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f), horizontalPadding, showImage ? 76 : horizontalPadding, horizontalPadding, 0);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, LayoutDefaults.columnAlignment, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            LocalValues columnLocals = composerImpl.l();
            Modifier columnMaterialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(supplier1);
            } else {
                composerImpl.k0();
            }
            StateUtils.set(columnPolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.set(columnLocals, composerImpl, androidx.compose.ui.node.d.e);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(columnKeyHash))) {
                MathHelper.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, suspendFunction2);
            }
            StateUtils.set(columnMaterialized, composerImpl, androidx.compose.ui.node.d.d);
            String title = ResourceUtils2.getStringResource(R.string.mohs_content_title1, composerImpl);
            CompositionLocalKey typographyKey = androidx.compose.material3.e0.a;
            TextStyle titleStyle = ((Typography) composerImpl.j(typographyKey)).k;
            // The title passes an 18sp size and a fixed color as arguments next to the style from
            // the typography local; the tips text below uses 22sp.
            long titleSize = TextUnits.sp(18);
            long titleColor = ColorUtils.color(4281381119L);
            androidx.compose.material3.d0.b(title, androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f), titleColor, titleSize, null, null, null, 0L, null, new IntHolder(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 3504, 0, 65008);
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.j(ModifierDefaults.INSTANCE, f));
            String tips = ResourceUtils2.getStringResource(R.string.mohs_tips_content1, composerImpl);
            TextStyle tipsStyle = ((Typography) composerImpl.j(typographyKey)).l;
            long tipsSize = TextUnits.sp(22);
            TextComponents.styledText(null, 0.0f, tips, ColorUtils.color(4285888121L), 0L, 0L, tipsSize, 0, false, 0, 0, tipsStyle, composerImpl, 3072);
            composerImpl.p(true);
            if (showImage) {
                composerImpl.W(-704329364);
                Modifier hardnessBox = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f), 70);
                // This block's measure policy uses overlayAlignment, unlike the outer box's
                // boxAlignment.
                Modifiercomposed overlayPolicy = BoxPolicies.boxMeasurePolicy(LayoutDefaults.overlayAlignment, false);
                int hardnessKeyHash = Long.hashCode(composerImpl.T);
                LocalValues hardnessLocals = composerImpl.l();
                Modifier hardnessMaterialized = androidx.compose.ui.b_2.c(composerImpl, hardnessBox);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(supplier1);
                } else {
                    composerImpl.k0();
                }
                StateUtils.set(overlayPolicy, composerImpl, androidx.compose.ui.node.d.f);
                StateUtils.set(hardnessLocals, composerImpl, androidx.compose.ui.node.d.e);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(hardnessKeyHash))) {
                    MathHelper.updateKeyHash(hardnessKeyHash, composerImpl, hardnessKeyHash, suspendFunction2);
                }
                StateUtils.set(hardnessMaterialized, composerImpl, androidx.compose.ui.node.d.d);
                String hardness = ResourceUtils2.getStringResource(R.string.mohs_hardness, composerImpl);
                TextStyle baseStyle = ((Typography) composerImpl.j(typographyKey)).k;
                long hardnessSize = TextUnits.sp(22);
                // The label's style is made by handing the base typography style, a color and a
                // 22sp size to TextStyle.a.
                TextStyle hardnessStyle = TextStyle.a(baseStyle, ColorUtils.color(4281152821L), hardnessSize, null, null, null, 0L, 0L, 0L, null, null, 16777212);
                androidx.compose.material3.d0.b(hardness, androidx.compose.foundation.layout.c.l(ModifierDefaults.INSTANCE, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hardnessStyle, composerImpl, 48, 0, 65532);
                ImagePainter iconPainter = SmsRetrieverFeatures.painter(2131231517, 6, composerImpl);
                // The icon gets a padding value of 5 and iconAlignment, separate from the label's
                // 20.
                Modifier iconPadding = androidx.compose.foundation.layout.c.l(ModifierDefaults.INSTANCE, 5, 0.0f, 2);
                BoxAlignment iconAlignment = LayoutDefaults.iconAlignment;
                RestrictedBitmapFactory.image(iconPainter, null, androidx.compose.foundation.layout.a_2.a.a(iconPadding, iconAlignment), null, null, 0.0f, null, composerImpl, 48, 120);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.W(-703465425);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            // When N returns false, only Q is called and none of the content is emitted.
            composerImpl.Q();
        }
        // The RestartLambda keeps changed and showImage, the inputs this function was given.
        RestartScope restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(changed, 4, showImage);
        }
    }
}
