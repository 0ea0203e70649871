/*
 * Builds a scan-result card with the composer API. ScanResultCard emits a full-width column
 * holding a spacer, an auto-sized title row, a subtitle and image-URL row when both are present, a
 * NotWhatIScannedButton unless the object is a feature category, and a flow row of recognized
 * content. Each composable opens a restart group under a fixed key, folds its arguments' change
 * state into a $dirty mask, then either emits nodes or skips to the group end, and finally stores
 * its arguments in the restart scope. PropertyItem follows the same pattern for a single
 * icon-and-title row.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;

import androidx.compose.foundation.layout.LayoutWeightElement;

import qr.barcode.scanner.anyscan.AnyscanViewModel;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.extension.AppExtensionsKt;

public abstract class ScanResultComposablesKt {
    /**
     * Throws NullPointerException for the first null among the first length elements. length must
     * not exceed array.length, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static void checkAllNotNull(final int length, Object[] array) {
        for (int index = 0; index < length; index++) {
            if (array[index] == null) {
                // The capacity covers the 9-character prefix plus the digits of the index, so
                // index 12 gives 2 + 9 = 11.
                int capacity = String.valueOf(index).length() + 9;
                String message = StringBuilders.appendIndexed(index, "at index ", new StringBuilder(capacity));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Emits one row, an icon chosen from item.name followed by item.title, inside a rounded,
     * clickable, backgrounded container that calls onItemClick.
     */
    public static final void PropertyItem(final PropertyData item, final NoArgFunction onItemClick, UiComposer composer, final int $changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1556690644);
        // Only item is checked here: 4 if it changed and 2 if not, ORed with the caller's
        // $changed. The bits for onItemClick come from $changed alone.
        int $dirty = (impl.changed(item) ? 4 : 2) | $changed;
        // With $changed = 0 and item unchanged, $dirty is 2 and 2 & 19 = 2, which is not 18, so
        // the second argument is true. It is false only when the masked bits equal exactly 18.
        if (impl.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            VerticalAlignment centerVertically = Alignments.centerVertically;
            SpacedArrangement spacedBy = Arrangements.spacedBy(4);
            float end = 10;
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            float top = 6;
            // The same end (10) and top (6) values feed both the first and the last modifier in
            // this chain, and the 100 passed to Shapes.rounded sets the clip shape.
            UiModifier chipModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(
                    androidx.compose.foundation.d.d(Clipping.clip(androidx.compose.foundation.layout.c.n(modifier,
                            0.0F, 0.0F, end, top, 3), Shapes.rounded(100)), false, null, onItemClick, 15),
                    ColorParser.parse(""), BasicShapes.rectangle), end, top);
            RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(spacedBy, centerVertically, impl, 54);
            int compoundKey = Long.hashCode(impl.compoundKeyHash);
            LocalsMap currentLocals = impl.currentLocals();
            UiModifier materialized = androidx.compose.ui.b_2.c(impl, chipModifier);
            UiNode.Companion.getClass();
            NoArgFunction factory = androidx.compose.ui.node.d.b;
            // Every node emitted in this file uses this sequence: create the node while inserting,
            // otherwise reuse the existing one, then update its measure policy, locals, key hash
            // and modifier.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(measurePolicy, impl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(currentLocals, impl, androidx.compose.ui.node.d.e);
            TwoArgFunction setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only on first insertion or when the remembered value no
            // longer equals the current key, which avoids redundant updates.
            if (impl.inserting || !ParamChecks.areEqual(impl.rememberedValue(), compoundKey)) {
                CommonUtils.applyCompositeKeyHash(compoundKey, impl, compoundKey, setKeyHash);
            }
            NodeUpdater.set(materialized, impl, androidx.compose.ui.node.d.d);
            // The icon resource is looked up from item.name, and the icon is drawn with the 14
            // size modifier and BaseColors.iconTint.
            ImagePainter icon = Painters.painterResource(PropertyIcons.iconFor(item.name, impl), 0, impl);
            long tint = BaseColors.iconTint;
            androidx.compose.material3.l.c(icon, null, androidx.compose.foundation.layout.d.j(modifier, 14), tint, impl, 3504, 0);
            String title = item.title;
            TextAppearance textStyle = ((TypeScale) impl.consume(androidx.compose.material3.e0.a)).bodyStyle;
            androidx.compose.material3.d0.b(title, null, ColorParser.parse(""), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, impl, 0, 0, 65530);
            // Closes the row node started above, and the children emitted since then belong to it.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the arguments are stored in the
        // scope's update block for a later rerun.
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartBlock(item, onItemClick, $changed, 12);
        }
    }

    /**
     * Lays out the card for one recognized object. viewModel is resolved from the current
     * ViewModelStoreOwner unless defaults are being skipped.
     */
    public static final void ScanResultCard(final RecognizeObject recognizeObject, AnyscanViewModel anyscanViewModel, UiComposer composer, final int $changed) {
        ParamChecks.checkNotNull(recognizeObject, "recognizeObject");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-106582541);
        // 16 is always ORed in, so with $changed = 0 an unchanged recognizeObject gives 18 and 18
        // & 19 = 18, making the second argument false. A changed one gives 20 & 19 = 16, making it
        // true.
        int $dirty = $changed | (impl.changed(recognizeObject) ? 4 : 2) | 16;
        AnyscanViewModel viewModel;
        if (impl.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            impl.startDefaults();
            int $dirty2;
            // When the caller's bit 1 is set and defaults are still valid, the default block is
            // skipped and the passed viewModel is kept. Otherwise the parameter is replaced by a
            // view model obtained from the store owner.
            if (($changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // -113 is ~112, so it clears the bits with values 16, 32 and 64 and leaves the
                // recognizeObject bits that are tested further down.
                $dirty2 = $dirty & -113;
                viewModel = anyscanViewModel;
            } else {
                StoreOwner localViewModelStoreOwner = ViewModelOwners.current(impl);
                // A missing owner is a hard error, because the view model cannot be obtained
                // without one.
                if (localViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that supply default extras pass them on, and all others fall back to the
                // empty extras instance.
                ViewModelExtras createExtras = localViewModelStoreOwner instanceof DefaultExtrasOwner
                        ? ((DefaultExtrasOwner) localViewModelStoreOwner).defaultExtras()
                        : EmptyViewModelExtras.INSTANCE;
                viewModel = (AnyscanViewModel) ViewModels.viewModel(ClassRefs.kotlinClass(AnyscanViewModel.class),
                        localViewModelStoreOwner, createExtras, impl);
                $dirty2 = $dirty & -113;
            }
            impl.endDefaults();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier fillWidth = androidx.compose.foundation.layout.d.c(modifier, 1.0F);
            // The outer column stacks its children using the top arrangement and start alignment,
            // and it fills the width.
            ColumnPolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int columnKey = Long.hashCode(impl.compoundKeyHash);
            LocalsMap columnLocals = impl.currentLocals();
            UiModifier columnMaterialized = androidx.compose.ui.b_2.c(impl, fillWidth);
            UiNode.Companion.getClass();
            NoArgFunction factory = androidx.compose.ui.node.d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            TwoArgFunction setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(columnMeasurePolicy, impl, setMeasurePolicy);
            TwoArgFunction setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(columnLocals, impl, setLocals);
            TwoArgFunction setKeyHash = androidx.compose.ui.node.d.g;
            if (impl.inserting || !ParamChecks.areEqual(impl.rememberedValue(), columnKey)) {
                CommonUtils.applyCompositeKeyHash(columnKey, impl, columnKey, setKeyHash);
            }
            TwoArgFunction setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(columnMaterialized, impl, setModifier);
            // Leaves 24 of space above the title row.
            Spacers.spacer(impl, androidx.compose.foundation.layout.d.j(modifier, 24));
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The title row fills the width with 58 passed for its height and 18 of horizontal
            // padding. The value 18 is reused by the details row.
            UiModifier titleRowSize = androidx.compose.foundation.layout.d.f(
                    androidx.compose.foundation.layout.d.c(modifier, 1.0F), 0.0F, 58, 1);
            float horizontalPadding = 18;
            UiModifier titleRowModifier = androidx.compose.foundation.layout.c.l(titleRowSize, horizontalPadding, 0.0F, 2);
            HorizontalArrangement startArrangement = Arrangements.start;
            RowPolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
            int titleRowKey = Long.hashCode(impl.compoundKeyHash);
            LocalsMap titleRowLocals = impl.currentLocals();
            UiModifier titleRowMaterialized = androidx.compose.ui.b_2.c(impl, titleRowModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(titleRowPolicy, impl, setMeasurePolicy);
            NodeUpdater.set(titleRowLocals, impl, setLocals);
            if (impl.inserting || !ParamChecks.areEqual(impl.rememberedValue(), titleRowKey)) {
                CommonUtils.applyCompositeKeyHash(titleRowKey, impl, titleRowKey, setKeyHash);
            }
            NodeUpdater.set(titleRowMaterialized, impl, setModifier);
            // The entity passes through normalizeSpaces before it is displayed.
            String entityText = AppExtensionsKt.normalizeSpaces(recognizeObject.entity);
            long minFontSize = TextUnits.sp(24);
            long maxFontSize = TextUnits.sp(34);
            long stepSize = TextUnits.em(0.25);
            // The font size may vary from 24 sp to 34 sp in 0.25 em steps.
            AutoSizeSteps autoSize = new AutoSizeSteps(minFontSize, maxFontSize, stepSize);
            if (!(1.0F > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill set to true makes the title take the row's remaining width.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
            TypeFace fontFamily = AppFonts.main;
            long lineHeight = TextUnits.sp(26);
            TextWeight fontWeight = TextWeight.heading;
            long letterSpacing = TextUnits.sp(0);
            long textColor = BaseColors.primaryText;
            BasicTexts.basicText(entityText, weightElement, new TextAppearance(textColor, 0L, fontWeight, fontFamily,
                    letterSpacing, 0, lineHeight, 16645978), null, 0, false, 2, 0, null, autoSize, impl,
                    1572864, 440);
            // Closes the title row node.
            impl.end(true);
            String subtitle = recognizeObject.subtitle;
            String imageUrl;
            // The details row appears only when subtitle and imageUrl are both non-null and
            // non-blank. A null or blank value for either one falls through to the empty group
            // below.
            if (subtitle != null && !Strings.isBlank(subtitle) && (imageUrl = recognizeObject.imageUrl) != null
                    && !Strings.isBlank(imageUrl)) {
                // Each branch opens a replace group with its own key, so switching branches
                // replaces the other branch's content rather than reusing it.
                impl.startReplaceGroup(-982241360);
                float verticalPadding = 6;
                UiModifier detailsModifier = androidx.compose.foundation.layout.c.m(modifier, horizontalPadding,
                        verticalPadding, horizontalPadding, verticalPadding);
                RowPolicy detailsPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
                int detailsKey = Long.hashCode(impl.compoundKeyHash);
                LocalsMap detailsLocals = impl.currentLocals();
                UiModifier detailsMaterialized = androidx.compose.ui.b_2.c(impl, detailsModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(detailsPolicy, impl, setMeasurePolicy);
                NodeUpdater.set(detailsLocals, impl, setLocals);
                if (impl.inserting || !ParamChecks.areEqual(impl.rememberedValue(), detailsKey)) {
                    CommonUtils.applyCompositeKeyHash(detailsKey, impl, detailsKey, setKeyHash);
                }
                NodeUpdater.set(detailsMaterialized, impl, setModifier);
                // The subtitle, the middle text and the image URL all use the same ARGB color
                // value and the body style from the typography local.
                String subtitleText = recognizeObject.subtitle;
                LocalKey typographyKey = androidx.compose.material3.e0.a;
                TextAppearance subtitleStyle = ((TypeScale) impl.consume(typographyKey)).bodyStyle;
                androidx.compose.material3.d0.b(subtitleText, null, ColorValues.fromArgb(4287995811L), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, impl, 384, 0, 65530);
                UiModifier separatorModifier = androidx.compose.foundation.layout.c.l(modifier, 1, 0.0F, 2);
                TextAppearance separatorStyle = ((TypeScale) impl.consume(typographyKey)).bodyStyle;
                androidx.compose.material3.d0.b("", separatorModifier, ColorValues.fromArgb(4287995811L), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, separatorStyle, impl, 438, 0, 65528);
                String imageUrlText = recognizeObject.imageUrl;
                TextAppearance imageUrlStyle = ((TypeScale) impl.consume(typographyKey)).bodyStyle;
                androidx.compose.material3.d0.b(imageUrlText, null, ColorValues.fromArgb(4287995811L), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, imageUrlStyle, impl, 384, 0, 65530);
                // end(true) closes the details row node, and end(false) closes the replace group
                // opened for this branch.
                impl.end(true);
                impl.end(false);
            } else {
                // The empty branch still opens and closes its own group, which keeps the group
                // structure consistent between recompositions.
                impl.startReplaceGroup(-981371655);
                impl.end(false);
            }
            // The report button is shown only when the object is not a feature category.
            if (!recognizeObject.isFeatureCategory()) {
                impl.startReplaceGroup(-981305098);
                Activity activity = (Activity) impl.consume(androidx.activity.compose.b_2.a);
                // The callback is rebuilt when the activity or viewModel instance changes, or when
                // ($dirty2 & 14) == 4, which is the value set when recognizeObject changed.
                boolean invalid = impl.changedInstance(activity) | ($dirty2 & 14) == 4 | impl.changedInstance(viewModel);
                Object remembered = impl.rememberedValue();
                // EMPTY means nothing is stored yet, so the first composition always creates the
                // task.
                if (invalid || remembered == ComposerSlots.EMPTY) {
                    remembered = new ActivityTask(6, activity, recognizeObject, viewModel);
                    impl.updateRememberedValue(remembered);
                }
                NotWhatIScannedButton((NoArgFunction) remembered, impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-980810183);
                impl.end(false);
            }
            float bottomSpacing = 6;
            // Flow row with 16 and 6 passed as its spacing. Its content lambda is remembered under
            // a fixed key and captures recognizeObject.
            FlowRows.flowRow(androidx.compose.foundation.layout.c.k(modifier, 16, bottomSpacing), null, null, null, 0, 0,
                    ComposableLambdas.remember(-520093938, new RecognizeContent(recognizeObject, 7), impl), impl,
                    1572870, 62);
            // Leaves 6 of trailing space, reusing bottomSpacing.
            Spacers.spacer(impl, androidx.compose.foundation.layout.d.j(modifier, bottomSpacing));
            // Closes the outer column node.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
            // When the body is skipped, the passed viewModel is kept so the restart block below
            // receives it.
            viewModel = anyscanViewModel;
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The resolved viewModel, which is not necessarily the argument, is the one stored for
            // the rerun.
            scope.updateBlock = new RestartBlock(recognizeObject, viewModel, $changed, 11);
        }
    }

    /**
     * Emits a rounded, clickable pill containing the localized label and a small arrow. onClick
     * must be non-null.
     */
    public static final void NotWhatIScannedButton(final NoArgFunction onClick, UiComposer composer, final int $changed) {
        ParamChecks.checkNotNull(onClick, "onClick");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-806537114);
        int $dirty = (impl.changedInstance(onClick) ? 4 : 2) | $changed;
        // Only the onClick bits are masked. $changed = 0 with the same onClick instance gives 2 &
        // 3 = 2, making the second argument false, while a new instance gives 4 & 3 = 0 and the
        // argument is true.
        if (impl.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            // Applies outer spacing of 18 and 6, a clip with corner value 19 and the background
            // color before the click handler is added.
            UiModifier background = androidx.compose.foundation.d.b(Clipping.clip(
                    androidx.compose.foundation.layout.c.k(modifier, 18, 6), Shapes.rounded(19)),
                    ColorValues.fromArgb(4294961369L), BasicShapes.rectangle);
            // The wrapper is rebuilt only when onClick is flagged as changed or nothing is
            // remembered yet. Otherwise the same instance is kept across recompositions.
            int invalid = ($dirty & 14) == 4 ? 1 : 0;
            Object remembered = impl.rememberedValue();
            if (invalid != 0 || remembered == ComposerSlots.EMPTY) {
                remembered = new ClickForwarder(8, onClick);
                impl.updateRememberedValue(remembered);
            }
            UiModifier clickable = androidx.compose.foundation.d.d(background, false, null, (NoArgFunction) remembered, 15);
            float horizontalPadding = 10;
            // Inner spacing uses 10 and 4, and the value 10 is reused for the gap before the
            // arrow.
            UiModifier padded = androidx.compose.foundation.layout.c.k(clickable, horizontalPadding, 4);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            int compoundKey = Long.hashCode(impl.compoundKeyHash);
            LocalsMap rowLocals = impl.currentLocals();
            UiModifier rowMaterialized = androidx.compose.ui.b_2.c(impl, padded);
            UiNode.Companion.getClass();
            NoArgFunction factory = androidx.compose.ui.node.d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(rowMeasurePolicy, impl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(rowLocals, impl, androidx.compose.ui.node.d.e);
            TwoArgFunction setKeyHash = androidx.compose.ui.node.d.g;
            if (impl.inserting || !ParamChecks.areEqual(impl.rememberedValue(), compoundKey)) {
                CommonUtils.applyCompositeKeyHash(compoundKey, impl, compoundKey, setKeyHash);
            }
            NodeUpdater.set(rowMaterialized, impl, androidx.compose.ui.node.d.d);
            // The label text and the arrow tint use the same ARGB color value.
            androidx.compose.material3.d0.b(StringResources.stringResource(R.string.not_what_i_scanned, impl), null,
                    ColorValues.fromArgb(4294595612L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) impl.consume(androidx.compose.material3.e0.a)).bodyStyle, impl, 384, 0, 65530);
            Spacers.spacer(impl, androidx.compose.foundation.layout.d.m(modifier, horizontalPadding));
            ImagePainter arrow = Painters.painterResource(R.drawable.arrow_small, 6, impl);
            long arrowTint = ColorValues.fromArgb(4294595612L);
            androidx.compose.material3.l.c(arrow, null, androidx.compose.foundation.layout.d.j(modifier, 12), arrowTint,
                    impl, 3504, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Stores onClick and $changed for a rerun when a restart scope is returned.
            scope.updateBlock = new ClickRestartBlock(onClick, $changed, 5);
        }
    }
}
