/*
 * Compose UI for an auto-laid-out result screen: AdSection supplies the plan, a standalone flag
 * and a text style through composition locals and then hosts the plan's content, while
 * ComponentContent picks a renderer for each kind of component data. Both follow the Compose
 * restartable-function pattern: they open a restart group, compute change bits for their
 * parameters, skip the body when nothing changed, and register an updater so the runtime can
 * invoke them again with the same arguments. Most component kinds are drawn in a shared card with
 * contentModifier and a short tag; a few render directly, ad data draws nothing, and unknown kinds
 * throw.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import qr.barcode.scanner.anyscan.autolayout.compose.AutoLayoutContent;
import qr.barcode.scanner.anyscan.autolayout.data.AdData;
import qr.barcode.scanner.anyscan.autolayout.data.CardData;
import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.ConditionData;
import qr.barcode.scanner.anyscan.autolayout.data.DebugData;
import qr.barcode.scanner.anyscan.autolayout.data.DiagnoseData;
import qr.barcode.scanner.anyscan.autolayout.data.GroupData;
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.anyscan.autolayout.data.PhysicalPropertyData;
import qr.barcode.scanner.anyscan.autolayout.data.PlantCycleData;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyListData;
import qr.barcode.scanner.anyscan.autolayout.data.QAData;
import qr.barcode.scanner.anyscan.autolayout.data.SearchData;
import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;
import qr.barcode.scanner.anyscan.autolayout.data.TableData;
import qr.barcode.scanner.anyscan.autolayout.data.TextData;
import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

public abstract class AdComponents {

    /**
     * Composition locals built around ConfigSupplier instances 15, 16 and 17; AdSection binds the
     * first to the plan and the third to the standalone flag, so composables below read those
     * values.
     */
    public static final CompositionLocal roundedShapeSmall = new CompositionLocal(new ConfigSupplier(15));
    public static final CompositionLocal roundedShapeMedium = new CompositionLocal(new ConfigSupplier(16));
    public static final CompositionLocal roundedShapeLarge = new CompositionLocal(new ConfigSupplier(17));

    /**
     * Hosts the plan's layout beneath locals carrying the plan, the standalone flag and a text
     * style chosen from the recognized object's type; the viewModel argument is replaced by one
     * loaded from the store owner whenever defaults are recomputed.
     */
    public static final void AdSection(AutoLayoutPlan plan, boolean isStandalone, AdHolderPro adHolder, ScrollViewModel viewModel, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1578273367);
        // Two bits per parameter: 4 or 2 for plan depending on whether its instance changed, 32 or
        // 16 for the flag, 256 or 128 for the holder, and always 1024 for the view model, whose
        // value comes from the defaults block.
        int i3 = (composerImpl.changedInstance(plan) ? 4 : 2) | i | (composerImpl.changedBoolean(isStandalone) ? 32 : 16) | (composerImpl.changedInstance(adHolder) ? 256 : 128) | 1024;
        ScrollViewModel viewModel2 = viewModel;
        // 1170 is the sum of every unchanged bit (2 + 16 + 128 + 1024), so the second argument is
        // false only when all parameters report unchanged; a changed plan gives 4 + 16 + 128 +
        // 1024 = 1172, and 1172 & 1171 = 1168, which differs from 1170.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            composerImpl.startDefaults();
            // Defaults are recomputed when bit 1 of i is clear or the composer marks them invalid;
            // otherwise the defaults group is skipped and viewModel keeps the caller's value.
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                StoreOwner owner = LocalStoreOwner.current(composerImpl);
                if (owner == null) {
                    // Loading requires a ViewModelStoreOwner in the composition; without one,
                    // rendering fails here.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that carry default creation extras hand them to the loader; all other
                // owners get the empty extras.
                CreationExtras extras = owner instanceof ExtrasOwner ? ((ExtrasOwner) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
                viewModel2 = (ScrollViewModel) ViewModelLoader.load(Registry.classOf(ScrollViewModel.class), owner, extras, composerImpl);
            } else {
                composerImpl.skipToGroupEnd();
            }
            final ScrollViewModel viewModel3 = viewModel2;
            composerImpl.endDefaults();

            // With no plan, nothing is provided or drawn: the restart group is closed early and an
            // updater is registered, and the return prevents the group from being ended a second
            // time at the bottom.
            if (plan == null) {
                RestartScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new AdSectionUpdater(plan, isStandalone, adHolder, viewModel3, i, 0);
                    return;
                }
                return;
            }

            // Order matches the bindings: the plan, then the standalone flag, then a text style
            // looked up from plan.recognizeObject.type.
            ProvidedValue[] providedValues = {
                    roundedShapeSmall.provides(plan),
                    roundedShapeLarge.provides(isStandalone),
                    LocalTextStyle.LOCAL.provides(LocalTextStyle.forType(plan.recognizeObject.type))
            };
            // AutoLayoutContent renders with the view model, plan and holder while the three
            // locals above are in scope.
            LocalsProvider.provide(providedValues, ComposableLambdas.create(-1544106601, new AutoLayoutContent(viewModel3, plan, adHolder), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reached both after drawing and after skipping; the updater captures viewModel2, which is
        // the caller's value unless defaults were recomputed.
        RestartScope restartScope2 = composerImpl.endRestartGroup();
        if (restartScope2 != null) {
            restartScope2.block = new AdSectionUpdater(plan, isStandalone, adHolder, viewModel2, i, 1);
        }
    }

    /**
     * Shared modifier for the cards in ComponentContent, built once in the static block below.
     */
    public static final Modifier contentModifier;

    static {
        int i = 16;
        float f = i;
        // Starts from the empty modifier, passes 16 for two of the helper's arguments, then clips
        // the result to CornerShapes.rounded(24).
        Modifier paddedModifier = androidx.compose.foundation.layout.c.n(ModifierDefaults.INSTANCE, f, 0.0f, f, 0.0f, 10);
        Modifier modifierA = PaddingModifier.clip(paddedModifier, CornerShapes.rounded(24));
        // Three gradient stops, each a fraction paired with a color: the base color at 0.2 and two
        // colors parsed from hex strings at 0.3 and 0.65; createPairBrush combines them into one
        // brush.
        Pair[] pairArr = new Pair[3];
        Float fValueOf = Float.valueOf(0.2f);
        long jA = LongHolder.BASE_COLOR;
        pairArr[0] = new Pair(fValueOf, new LongHolder(jA));
        Float fValueOf2 = Float.valueOf(0.3f);
        long jA2 = ColorParser.parse("#D4F5F8FA");
        pairArr[1] = new Pair(fValueOf2, new LongHolder(jA2));
        Float fValueOf3 = Float.valueOf(0.65f);
        long jA3 = ColorParser.parse("#F5F8FA");
        pairArr[2] = new Pair(fValueOf3, new LongHolder(jA3));
        // The brush is applied to the clipped modifier, and the first helper is then applied again
        // with 26 as one of its values.
        contentModifier = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.d.a(modifierA, AppHelper.createPairBrush(pairArr), null, 6), 0.0f, 26, 0.0f, 0.0f, 13);
    }

    /**
     * Renders one component according to its runtime class. Bit 2 of i2 marks z as omitted; in
     * that case z is forced to false and its change bits are set to 48 instead of being compared.
     */
    public static final void ComponentContent(ComponentData componentData, boolean z, Composer composer, int i, int i2) {
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1805607329);
        // i3 merges the caller's flags with componentData's change bits, 4 or 2; i3 & 14 later
        // passes exactly those bits to the direct renderers.
        i3 = (composerImpl.changed(componentData) ? 4 : 2) | i;
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changedBoolean(z) ? 32 : 16;
        }
        // 18 is the two unchanged bits (2 + 16): when both parameters are unchanged, i3 & 19
        // equals 18 and the second argument is false.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            if ((i2 & 2) != 0) {
                z = false;
            }
            // Each branch opens its own replace group with a distinct key, so a change in the
            // data's class replaces the old subtree instead of reusing its slots.
            if (componentData instanceof TextData) {
                composerImpl.startReplaceGroup(-677370334);
                boolean z3 = !z;
                TextData textData = (TextData) componentData;
                String title = textData.getTitle();
                String contentType;
                // The tag is "text" only for a non-null, non-blank title; a null title or one like
                // "   " gives "info".
                if (title != null && !StringUtils.isBlank(title)) {
                    contentType = "text";
                } else {
                    contentType = "info";
                }
                // The second ComponentSlot argument selects what the slot draws; the card branches
                // each use a distinct value from 0 to 10.
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(1899774996, new ComponentSlot(componentData, 0), composerImpl);
                // Cards take the shared modifier, the tag, a flag and the slot; the flag is !z for
                // text, list, QA, table and chemical composition data and false for all other card
                // kinds.
                SectionCard.show(contentModifier, contentType, z3, null, content, composerImpl, 24582, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof TextListData) {
                composerImpl.startReplaceGroup(-676903753);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(1340693437, new ComponentSlot(componentData, 5), composerImpl);
                SectionCard.show(contentModifier, "list", !z, null, content, composerImpl, 24630, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof GroupData) {
                composerImpl.startReplaceGroup(-21828413);
                // Group, diagnose, debug and search data skip the card and render directly,
                // receiving only componentData's change bits.
                GroupSection.render((GroupData) componentData, composerImpl, i3 & 14);
                composerImpl.endGroup(false);
            } else if (componentData instanceof MarkdownData) {
                composerImpl.startReplaceGroup(-21826202);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-2007235973, new ComponentSlot(componentData, 6), composerImpl);
                SectionCard.show(contentModifier, "md", false, null, content, composerImpl, 24630, 12);
                composerImpl.endGroup(false);
            } else if (componentData instanceof QAData) {
                composerImpl.startReplaceGroup(-676422881);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-1533717030, new ComponentSlot(componentData, 7), composerImpl);
                SectionCard.show(contentModifier, "qa", !z, null, content, composerImpl, 24630, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof TableData) {
                composerImpl.startReplaceGroup(-676201479);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-1060198087, new ComponentSlot(componentData, 8), composerImpl);
                SectionCard.show(contentModifier, "table", !z, null, content, composerImpl, 24630, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof DiagnoseData) {
                composerImpl.startReplaceGroup(-21805722);
                DiagnoseSection.render((DiagnoseData) componentData, composerImpl, i3 & 14);
                composerImpl.endGroup(false);
            } else if (componentData instanceof CardData) {
                composerImpl.startReplaceGroup(-21803538);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-113160201, new ComponentSlot(componentData, 9), composerImpl);
                SectionCard.show(contentModifier, "symbol", false, null, content, composerImpl, 24630, 12);
                composerImpl.endGroup(false);
            } else if (componentData instanceof PlantCycleData) {
                composerImpl.startReplaceGroup(-675704580);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(360358742, new ComponentSlot(componentData, 10), composerImpl);
                SectionCard.show(contentModifier, "cycle", false, null, content, composerImpl, 25014, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof PropertyListData) {
                composerImpl.startReplaceGroup(-21789102);
                PropertyListData propertyListData = (PropertyListData) componentData;
                // The callback is created once and stored in the composition slot, so later
                // recompositions return the same object instead of allocating a new one.
                Object objK = composerImpl.rememberedValue();
                if (objK == EmptyMarker5.EMPTY) {
                    objK = new IndexedLambda(18);
                    composerImpl.updateRememberedValue(objK);
                }
                PropertyComposables.PropertyList(propertyListData, (ValueCallback) objK, composerImpl, (i3 & 14) | 48);
                composerImpl.endGroup(false);
            } else if (componentData instanceof ConditionData) {
                composerImpl.startReplaceGroup(-21769522);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(1826252805, new ComponentSlot(componentData, 1), composerImpl);
                SectionCard.show(contentModifier, "condition", false, null, content, composerImpl, 24630, 12);
                composerImpl.endGroup(false);
            } else if (componentData instanceof SimilarBreedsData) {
                composerImpl.startReplaceGroup(-21762802);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-1995195548, new ComponentSlot(componentData, 2), composerImpl);
                SectionCard.show(contentModifier, "breed", false, null, content, composerImpl, 24630, 12);
                composerImpl.endGroup(false);
            } else if (componentData instanceof PhysicalPropertyData) {
                composerImpl.startReplaceGroup(-21755986);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-1521676605, new ComponentSlot(componentData, 3), composerImpl);
                SectionCard.show(contentModifier, "pp", false, null, content, composerImpl, 24630, 12);
                composerImpl.endGroup(false);
            } else if (componentData instanceof ChemicalComposition) {
                composerImpl.startReplaceGroup(-674225074);
                androidx.compose.runtime.internal.a_2 content = ComposableLambdas.create(-1048157662, new ComponentSlot(componentData, 4), composerImpl);
                SectionCard.show(contentModifier, "cc", !z, null, content, composerImpl, 24630, 8);
                composerImpl.endGroup(false);
            } else if (componentData instanceof DebugData) {
                composerImpl.startReplaceGroup(-21740381);
                DebugSection.render((DebugData) componentData, composerImpl, i3 & 14);
                composerImpl.endGroup(false);
            } else if (componentData instanceof SearchData) {
                composerImpl.startReplaceGroup(-21738364);
                ImageSaver.render((SearchData) componentData, composerImpl, i3 & 14);
                composerImpl.endGroup(false);
            } else if (componentData instanceof AdData) {
                // Ad data opens and closes an empty group and draws nothing here.
                composerImpl.startReplaceGroup(-673828708);
                composerImpl.endGroup(false);
            } else {
                // Any other class still closes its group before throwing, which keeps the
                // composer's group nesting balanced.
                composerImpl.startReplaceGroup(-21848903);
                composerImpl.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Registered whether the body ran or was skipped, so the runtime can invoke this again
        // with the same data, flag and masks.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComponentContentUpdater(componentData, z, i, i2);
        }
    }
}
