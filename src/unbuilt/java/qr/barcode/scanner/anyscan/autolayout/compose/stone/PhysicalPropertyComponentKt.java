/*
 * Composes a section with a header, then a row of two value cards for tenacity and crystal system,
 * then a full-width card whose body is HardnessScaleContent, and then a density card. The
 * section's layout bounds are kept in a remembered state that is handed to a callback object on
 * the column's modifier. Whenever those bounds or the view model's scroll info change, the code
 * recomputes whether the section overlaps the viewport. A launched effect keyed on that result
 * receives it along with a remembered textOverflow state, and the hardness and density bodies
 * receive the same state. Each card's click handler is a remembered object built from the view
 * model and the data.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.stone;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.res.Resources;
import android.view.View;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.runtime.g;
import androidx.compose.ui.layout.e;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import app.core.Alignments;
import app.core.Arrangements;
import app.core.Checks;
import app.core.ComposableLambdas;
import app.core.ComposeEmpty;
import app.core.ComposeEmptyKey;
import app.core.ComposeNodes;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CompositionLocal;
import app.core.CreationExtras;
import app.core.EffectsKt;
import app.core.EmptyExtras;
import app.core.ExtrasProvider;
import app.core.Invokable;
import app.core.KotlinClasses;
import app.core.LayoutBounds;
import app.core.LayoutMeasure;
import app.core.Layouts;
import app.core.MathHelper;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState2;
import app.core.NodeUpdater;
import app.core.PlantIcons;
import app.core.PropertyCards;
import app.core.PropertyRange;
import app.core.RowColumnLayout;
import app.core.RowWeights;
import app.core.ScopeUpdate;
import app.core.ScrollStateInfo;
import app.core.SectionHeader;
import app.core.SetAlias;
import app.core.SpacerHelper;
import app.core.StateHolder;
import app.core.StoneViewModel;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.ViewModelHelper;
import app.core.ViewModelStoreOwner;
import app.core.ViewModels;
import app.core.bg;
import app.core.ch;
import app.core.kb0;
import app.core.vp4;

import qr.barcode.scanner.anyscan.autolayout.data.PhysicalPropertyData;

public abstract class PhysicalPropertyComponentKt {
    /**
     * i carries the incoming change flags. The caller's modifier and view model are used only when
     * bit 0 of those flags is set and the defaults are still valid. The restart scope at the end
     * lets this function run again with the same arguments.
     */
    public static final void PhysicalPropertyComponent(PhysicalPropertyData physicalProperty, Modifier modifier, StoneViewModel viewModel, Composer composer, int i) {
        Modifier modifier2;
        StoneViewModel viewModel2;
        int i2;
        int changed = i;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(563474907);
        // The physicalProperty slot gets 4 when the composer reports it changed and 2 otherwise,
        // and 176 is OR'd in for the other slots. The body runs unless the flags masked with 147
        // equal exactly 146.
        int $changed = changed | ($composer.changed(physicalProperty) ? 4 : 2) | 176;
        if (!$composer.shouldExecute($changed & 1, ($changed & 147) != 146)) {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            viewModel2 = viewModel;
        } else {
            $composer.startDefaults();
            Modifier base = ModifierDefaults.INSTANCE;
            // When defaults must be computed, the view model is fetched from the current
            // ViewModelStoreOwner. It uses the owner's default creation extras if the owner
            // provides them, and empty extras otherwise. The modifier becomes the default
            // modifier. With no owner, an IllegalStateException is thrown.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                ViewModelStoreOwner current$iv = ViewModelHelper.currentOwner($composer);
                if (current$iv != null) {
                    CreationExtras extras = current$iv instanceof ExtrasProvider ? ((ExtrasProvider) current$iv).getDefaultExtras() : EmptyExtras.INSTANCE;
                    StoneViewModel viewModel3 = (StoneViewModel) ViewModels.get(KotlinClasses.of(StoneViewModel.class), current$iv, extras, $composer);
                    modifier2 = base;
                    // Masking with -897 clears bits 7 to 9 (896 = 0x380), the view model slot's
                    // change bits, because that value was resolved here rather than passed in.
                    i2 = $changed & -897;
                    viewModel2 = viewModel3;
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                // Defaults were computed on an earlier pass, so the passed modifier and view model
                // are used as they are.
                $composer.skipToGroupEnd();
                modifier2 = modifier;
                i2 = $changed & -897;
                viewModel2 = viewModel;
            }
            $composer.endDefaults();
            // Scroll info comes from the view model's state. Its height is the viewport limit used
            // in the visibility test below.
            ScrollStateInfo scrollState = (ScrollStateInfo) ((MutableState2) viewModel2.scrollInfo).getValue();
            Object rectValue = $composer.rememberedValue();
            ComposeEmpty empty = ComposeEmptyKey.Empty;
            if (rectValue == empty) {
                // The bounds start as null, and while they are null the visibility test gives
                // false. This state object is handed to the callback attached to the column's
                // modifier.
                rectValue = g.i(null);
                $composer.updateRememberedValue(rectValue);
            }
            StateHolder componentRect = (StateHolder) rectValue;
            Object overflowValue = $composer.rememberedValue();
            if (overflowValue == empty) {
                // textOverflow starts false. The visibility effect, the hardness body and the
                // density body all receive this same state object.
                overflowValue = g.i(Boolean.FALSE);
                $composer.updateRememberedValue(overflowValue);
            }
            StateHolder textOverflow = (StateHolder) overflowValue;
            LayoutBounds p1 = (LayoutBounds) componentRect.getValue();
            // Visibility is recomputed only when the scroll info or the stored bounds differ from
            // the previous composition. Otherwise the remembered Boolean is reused.
            boolean changed$iv$iv = $composer.changed(scrollState);
            boolean changed$iv$iv2 = $composer.changed(p1) | changed$iv$iv;
            Object it$iv$iv = $composer.rememberedValue();
            if (changed$iv$iv2 || it$iv$iv == empty) {
                LayoutBounds componentRect2 = (LayoutBounds) componentRect.getValue();
                boolean visible;
                if (componentRect2 != null) {
                    // The lower 32 bits of the packed offset and size hold the vertical component.
                    float top = Float.intBitsToFloat((int) (componentRect2.toRootOffset(0L) & 0xffffffffL));
                    // The size holds integers, so its low half is cast directly, whereas the
                    // offset's low half above is reinterpreted as float bits.
                    float height = (int) (componentRect2.size() & 0xffffffffL);
                    // The section counts as visible when its bottom (top + height) is above 0 and
                    // its top is below the viewport height. For example, top = -50 and height = 80
                    // gives 30 > 0, so a section that is partly scrolled off still counts as
                    // visible. Top = 900 with a viewport height of 800 gives false.
                    visible = height + top > 0.0f && top < scrollState.height;
                } else {
                    visible = false;
                }
                it$iv$iv = visible;
                $composer.updateRememberedValue(it$iv$iv);
            }
            Boolean bool$iv = (Boolean) it$iv$iv;
            boolean booleanValue = bool$iv;
            boolean key2$iv = $composer.changedBoolean(booleanValue);
            Object it$iv = $composer.rememberedValue();
            // The effect block is rebuilt when visibility flips. The effect is keyed on the same
            // Boolean, so it restarts each time the result changes between true and false.
            if (key2$iv || it$iv == empty) {
                it$iv = new PhysicalPropertyComponentKt$PhysicalPropertyComponent$1$1(booleanValue, textOverflow, null);
                $composer.updateRememberedValue(it$iv);
            }
            EffectsKt.launchedEffect(bool$iv, $composer, (SuspendFunction2) it$iv);
            Modifier modifier$iv = c.n(d.c(modifier2, 1.0f), 16, 0.0f, 16, 0.0f, 10);
            Object it$iv2 = $composer.rememberedValue();
            // Remembered without keys, so the same callback object is reused for the life of this
            // call site.
            if (it$iv2 == empty) {
                it$iv2 = new ch(componentRect, 14);
                $composer.updateRememberedValue(it$iv2);
            }
            Modifier contMod = e.g(modifier$iv, (Invokable) it$iv2);
            MeasurePolicy col$iv$iv = RowColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int currentCompositeKeyHash$iv$iv = Long.hashCode($composer.compoundKeyHash);
            SetAlias localMap$iv$iv = $composer.currentCompositionLocalMap();
            Modifier materialized$iv$iv = androidx.compose.ui.b_2.c($composer, contMod);
            ComposeNodes.Companion.getClass();
            Supplier factory$iv$iv$iv = androidx.compose.ui.node.d.b;
            // Emits the outer column node, reusing the existing node after the first composition.
            // The key hash is rewritten only when inserting or when it no longer matches.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            SuspendFunction2 this_$iv$iv$iv = androidx.compose.ui.node.d.f;
            NodeUpdater.set(col$iv$iv, $composer, this_$iv$iv$iv);
            SuspendFunction2 value$iv$iv$iv = androidx.compose.ui.node.d.e;
            NodeUpdater.set(localMap$iv$iv, $composer, value$iv$iv$iv);
            SuspendFunction2 block$iv$iv$iv = androidx.compose.ui.node.d.g;
            if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv$iv))) {
                MathHelper.updateHash(currentCompositeKeyHash$iv$iv, $composer, currentCompositeKeyHash$iv$iv, block$iv$iv$iv);
            }
            SuspendFunction2 modifier$iv$iv$iv = androidx.compose.ui.node.d.d;
            NodeUpdater.set(materialized$iv$iv, $composer, modifier$iv$iv$iv);
            String title = physicalProperty.getName();
            CompositionLocal localView = AndroidCompositionLocals_androidKt.f;
            // In edit mode, such as a layout preview, the header gets no icon name. Otherwise it
            // gets "search".
            String iconName = ((View) $composer.consume(localView)).isInEditMode() ? null : "search";
            float spacing = 8;
            SectionHeader.header(c.n(base, 0.0f, 0.0f, 0.0f, spacing, 7), title, iconName, $composer, 6, 0);
            SpacerHelper.spacer($composer, d.j(base, spacing));
            Modifier h$iv = d.c(base, 1.0f);
            IntrinsicSize size = IntrinsicSize.Min;
            Modifier modifier$iv2 = c.e(h$iv);
            // The two value cards in this row are spaced 8 apart, and each gets the modifier from
            // RowWeights.equalWeight.
            LayoutMeasure row$iv = Layouts.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.top, $composer, 6);
            int currentCompositeKeyHash$iv2 = Long.hashCode($composer.compoundKeyHash);
            SetAlias localMap$iv2 = $composer.currentCompositionLocalMap();
            Modifier materialized$iv2 = androidx.compose.ui.b_2.c($composer, modifier$iv2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(row$iv, $composer, this_$iv$iv$iv);
            NodeUpdater.set(localMap$iv2, $composer, value$iv$iv$iv);
            if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv2))) {
                MathHelper.updateHash(currentCompositeKeyHash$iv2, $composer, currentCompositeKeyHash$iv2, block$iv$iv$iv);
            }
            NodeUpdater.set(materialized$iv2, $composer, modifier$iv$iv$iv);
            String tenacityStat = physicalProperty.getTenacity().label;
            String tenacityValue = physicalProperty.getTenacity().value;
            Modifier weightModifier = RowWeights.equalWeight();
            // i5 holds the physicalProperty slot's change bits, and 4 means the composer saw it
            // change. Each click handler below is rebuilt when that happens or when a different
            // view model instance arrives.
            int i5 = i2 & 14;
            boolean changed$iv2 = $composer.changedInstance(viewModel2) | i5 == 4;
            Object it$iv4 = $composer.rememberedValue();
            if (changed$iv2 || it$iv4 == empty) {
                // The three vp4 handlers are built from the same view model and data and differ
                // only in the last argument: 0, 1 and 2.
                it$iv4 = new vp4(viewModel2, physicalProperty, 0);
                $composer.updateRememberedValue(it$iv4);
            }
            Supplier onClick = (Supplier) it$iv4;
            PropertyCards.valueCard(weightModifier, tenacityStat, tenacityValue, R.drawable.stone_tenacity, R.drawable.stone_tenacity_image, 5, onClick, $composer, 224256, 0);
            String crystalStat = physicalProperty.getCrystalSystem().label;
            String crystalValue = physicalProperty.getCrystalSystem().value;
            int image;
            // In edit mode a fixed crystal-system drawable is used. Otherwise the drawable is
            // looked up by name; for example, an id of 3 yields "crystal_system_3". Distinct
            // replace-group keys keep the two branches apart in the slot table.
            if (((View) $composer.consume(localView)).isInEditMode()) {
                $composer.startReplaceGroup(-1279013665);
                $composer.end(false);
                image = R.drawable.stone_crystalsystem_image;
            } else {
                $composer.startReplaceGroup(859825115);
                image = PlantIcons.drawableByName("crystal_system_" + physicalProperty.getCrystalSystem().id, $composer);
                $composer.end(false);
            }
            Modifier weightModifier2 = RowWeights.equalWeight();
            boolean changed$iv3 = $composer.changedInstance(viewModel2) | i5 == 4;
            Object it$iv5 = $composer.rememberedValue();
            if (changed$iv3 || it$iv5 == empty) {
                it$iv5 = new vp4(viewModel2, physicalProperty, 1);
                $composer.updateRememberedValue(it$iv5);
            }
            Supplier onClick2 = (Supplier) it$iv5;
            PropertyCards.valueCard(weightModifier2, crystalStat, crystalValue, R.drawable.stone_crystal_system, image, 0, onClick2, $composer, 3072, 32);
            // Closes the row that holds the tenacity and crystal-system cards.
            $composer.end(true);
            Modifier h$iv2 = d.d(base, spacing);
            SpacerHelper.spacer($composer, h$iv2);
            Modifier weightModifier3 = d.c(base, 1.0f);
            String hardnessStat = physicalProperty.getMohsHardness().label;
            boolean changed$iv4 = $composer.changedInstance(viewModel2) | i5 == 4;
            Object it$iv6 = $composer.rememberedValue();
            if (changed$iv4 || it$iv6 == empty) {
                it$iv6 = new vp4(viewModel2, physicalProperty, 2);
                $composer.updateRememberedValue(it$iv6);
            }
            Supplier onClick3 = (Supplier) it$iv6;
            // The hardness card's body is a HardnessScaleContent built from the data and the
            // textOverflow state, so that state's value is what keys the pointer effect inside it.
            // The body is passed through ComposableLambdas.rememberLambda under a fixed key.
            HardnessScaleContent row$0$42 = new HardnessScaleContent(physicalProperty, textOverflow);
            PropertyCards.contentCard(weightModifier3, hardnessStat, R.drawable.stone_mohs_hardness, onClick3, ComposableLambdas.rememberLambda(-1690588392, row$0$42, $composer), $composer, 24966, 0);
            SpacerHelper.spacer($composer, d.d(base, spacing));
            PropertyRange density = physicalProperty.getDensity();
            Object[] objArr = {density.min, density.max};
            // The density text comes from the stone_density_range resource, formatted with min and
            // max as its two arguments, passed as a copy of the argument array.
            String range = ((Resources) $composer.consume(AndroidCompositionLocals_androidKt.c)).getString(R.string.stone_density_range, Arrays.copyOf(objArr, objArr.length));
            String label = density.label;
            // The density handler is rebuilt when the view model instance or the formatted range
            // text changes, so it is built from the current text.
            boolean changed$iv5 = $composer.changedInstance(viewModel2) | $composer.changed(range);
            Object it$iv7 = $composer.rememberedValue();
            if (changed$iv5 || it$iv7 == empty) {
                it$iv7 = new bg(26, viewModel2, range);
                $composer.updateRememberedValue(it$iv7);
            }
            Supplier onClick4 = (Supplier) it$iv7;
            // The density body receives the density data, the range text and the textOverflow
            // state. null is passed for this card's modifier.
            kb0 row$0$45 = new kb0(7, density, range, textOverflow);
            PropertyCards.contentCard((Modifier) null, label, R.drawable.stone_density, onClick4, ComposableLambdas.rememberLambda(-752477297, row$0$45, $composer), $composer, 24960, 1);
            // Closes the outer column node opened for the whole section.
            $composer.end(true);
        }
        // A scope is returned only when this group can be restarted. Its update block then holds
        // the data, the resolved modifier and view model, and the original flags, so a restart
        // runs with the same inputs.
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new kb0(physicalProperty, modifier2, viewModel2, changed, 8);
        }
    }
}
