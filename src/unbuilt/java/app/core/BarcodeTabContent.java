/*
 * Composes one row for a single entry in a list of barcode tabs. invoke reads the barcode type
 * stored at the item position and remembers a LanguageDialogSelectAction built from that type and
 * four captured values. It attaches that action to the row's modifier and emits a row node holding
 * the type's label and a spacer. When LanguageSelectorKt.languageOptions has an entry for the
 * type, a smaller second label follows. The fields are read on every call, and the composer
 * compares them so that the action is rebuilt only when one of its inputs changes.
 */
package app.core;

import java.util.List;
import java.util.Map;
import qr.barcode.scanner.camerax.feature.LanguageDialogSelectAction;
import qr.barcode.scanner.camerax.feature.LanguageSelectorKt;

public final class BarcodeTabContent implements ContentRenderer4 {
    /**
     * Each element is a Number whose int value is a barcode type, and invoke reads the element at
     * the item index.
     */
    public final List tabs;
    /**
     * This is compared with the barcode type value, not with the list position, so a row is
     * highlighted only when selectedIndex equals tabs.get(index).
     */
    public final int selectedIndex;
    public final Invokable onTabSelected;
    public final CoroutineScope colors;
    public final androidx.compose.material3.y scanner;
    public final Invokable onScan;

    public BarcodeTabContent(List tabs, int selectedIndex, Invokable onTabSelected, CoroutineScope colors, androidx.compose.material3.y scanner, Invokable onScan) {
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.onTabSelected = onTabSelected;
        this.colors = colors;
        this.scanner = scanner;
        this.onScan = onScan;
    }

    /**
     * The arguments arrive untyped and are cast to the row item scope, the item position, the
     * composer and a bit mask of change flags supplied by the caller.
     */
    @Override
    public final Object invoke(Object $this$Row, Object indexObj, Object composer, Object changedObj) {
        ItemScope $this$item = (ItemScope) $this$Row;
        int index = ((Number) indexObj).intValue();
        Composer $composer = (Composer) composer;
        int changed = ((Number) changedObj).intValue();

        // Bits 1 and 2 describe the item scope. When neither is set, the composer is asked, and 4
        // marks the scope as changed while 2 marks it unchanged. The next check does the same for
        // index in bits 4 and 5, using 32 or 16.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) $composer).changed($this$item) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) $composer).changedInt(index) ? 32 : 16;
        }

        // The body may be skipped only when the masked flags equal 146, meaning bit 0 is clear and
        // bits 1, 4 and 7 are set. For example, with both inputs unchanged the flags are 2 | 16 =
        // 18, and 18 & 0x93 = 18, so rebuild stays true unless the caller also set bit 7.
        boolean rebuild = (changed & 0x93) != 146;

        // When the composer decides not to run the body, skipToGroupEnd keeps this item's earlier
        // output in place.
        if (((ComposerImpl) $composer).shouldExecute(changed & 1, rebuild)) {
            int barcodeType = ((Number) this.tabs.get(index)).intValue();

            ((ComposerImpl) $composer).startReplaceGroup(1654293067);
            int selected = (this.selectedIndex == barcodeType) ? 1 : 0;

            Modifier itemMod = androidx.compose.foundation.layout.d.c(ModifierDefaults.EMPTY, 1.0F);

            // The non-short-circuit | makes all five composer checks run on every pass, even after
            // an earlier one has already reported a change.
            boolean invalidated = ((ComposerImpl) $composer).changed(this.onTabSelected) | ((ComposerImpl) $composer).changedInt(barcodeType) | ((ComposerImpl) $composer).changedInstance(this.colors) | ((ComposerImpl) $composer).changed(this.scanner) | ((ComposerImpl) $composer).changed(this.onScan);
            Object existingListener = ((ComposerImpl) $composer).rememberedValue();
            // A new action is created on first composition, when nothing is remembered yet and the
            // value is EMPTY, or when any checked input changed. Otherwise the remembered instance
            // is reused.
            if (invalidated || existingListener == EmptyMarker5.EMPTY) {
                existingListener = new LanguageDialogSelectAction(barcodeType, this.scanner, this.colors, this.onTabSelected, this.onScan);
                ((ComposerImpl) $composer).updateRememberedValue(existingListener);
            }

            itemMod = androidx.compose.foundation.d.d(itemMod, false, null, (Supplier) existingListener, 15);
            itemMod = androidx.compose.foundation.layout.c.k(itemMod, 16, 12);

            float vertPad = 12;
            VerticalAlignment centerY = AlignmentValues.centerVertically;
            // The row lays out its children from the start edge and centres them vertically.
            RowMeasurePolicy placement = RowPolicies.rowMeasurePolicy(Arrangements.start, centerY, (ComposerImpl) $composer, 48);
            int hashCode = Long.hashCode(((ComposerImpl) $composer).compoundKeyHash);
            SetAlias superView = ((ComposerImpl) $composer).currentCompositionLocalMap();
            Modifier composed = androidx.compose.ui.b_2.c((ComposerImpl) $composer, itemMod);
            UiNodeCompanion.INSTANCE.getClass();
            Supplier ctor = androidx.compose.ui.node.d.b;
            ((ComposerImpl) $composer).startReusableNode();

            // A node is created with ctor only while the composer is inserting, and on
            // recomposition the existing node is reused.
            if (((ComposerImpl) $composer).inserting) {
                ((ComposerImpl) $composer).createNode(ctor);
            } else {
                ((ComposerImpl) $composer).useNode();
            }

            StateUtils.set(placement, (ComposerImpl) $composer, androidx.compose.ui.node.d.f);
            StateUtils.set(superView, (ComposerImpl) $composer, androidx.compose.ui.node.d.e);
            SuspendFunction2 setSlot = androidx.compose.ui.node.d.g;
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash.
            if (((ComposerImpl) $composer).inserting || !Checks.areEqual(((ComposerImpl) $composer).rememberedValue(), hashCode)) {
                MathHelper.updateCompositeKey(hashCode, (ComposerImpl) $composer, hashCode, setSlot);
            }

            StateUtils.set(composed, (ComposerImpl) $composer, androidx.compose.ui.node.d.d);

            String descriptor = BarcodeLabels.labelFor(barcodeType, (ComposerImpl) $composer);
            long fontSize = TextUnits.sp(16);
            FontWeightValue weight = FontWeightValue.TITLE_WEIGHT;
            // Only the selected row gets the fixed ARGB colour, and every other row uses
            // LongHolder.defaultValue.
            long color = selected != 0 ? ColorUtils.fromArgb(4283218687L) : LongHolder.defaultValue;

            androidx.compose.material3.d0.b(descriptor, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(color, fontSize, weight, null, 0L, 0, 0L, 16777208), (ComposerImpl) $composer, 0, 0, 65534);

            Spacers.spacer((ComposerImpl) $composer, androidx.compose.foundation.layout.d.m(ModifierDefaults.EMPTY, vertPad));

            // languageOptions is read as a Map keyed by the boxed barcode type, and a missing
            // entry gives null, which leaves out the second label.
            String recognizerName = (String) ((Map) LanguageSelectorKt.languageOptions).get(barcodeType);
            // Both branches open a replace group under different keys, so the presence or absence
            // of the second label stays distinct even when the else branch emits nothing.
            if (recognizerName != null) {
                ((ComposerImpl) $composer).startReplaceGroup(200633071);
                long labelSize = TextUnits.sp(14);
                FontWeightValue labelWeight = FontWeightValue.LABEL_WEIGHT;
                long labelColor = ColorUtils.fromArgb(4287995811L);
                androidx.compose.material3.d0.b(recognizerName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, new TextStyle(labelColor, labelSize, labelWeight, null, 0L, 0, 0L, 16777208), (ComposerImpl) $composer, 0, 3120, 55294);
                ((ComposerImpl) $composer).endGroup(false);
            } else {
                ((ComposerImpl) $composer).startReplaceGroup(200633070);
                ((ComposerImpl) $composer).endGroup(false);
            }

            ((ComposerImpl) $composer).endGroup(true);
            ((ComposerImpl) $composer).endGroup(false);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
