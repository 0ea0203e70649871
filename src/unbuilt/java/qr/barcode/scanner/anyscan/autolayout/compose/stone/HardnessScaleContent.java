/*
 * Draws the Mohs hardness panel shown inside a property card: a fixed scale image with a pointer
 * image over it, and below them the average hardness and, when the data gives a real span, the
 * min-to-max range. The pointer's offset lives in a remembered animatable that starts at -65. A
 * launched effect keyed on the value of hardnessState receives that animatable, the target offset
 * computed from the average, and a remembered scaleReady flag. scaleReady sets the alpha of the
 * text row, so the numbers stay invisible but still take up space while it is false.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.stone;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.material3.d0;
import androidx.compose.material3.e0;
import androidx.compose.runtime.g;

import app.core.Alignments;
import app.core.AnimationValue;
import app.core.Arrangements;
import app.core.BiasAlignment;
import app.core.Checks;
import app.core.ColorUtil;
import app.core.ComposeEmpty;
import app.core.ComposeEmptyKey;
import app.core.ComposeNodes;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CompositionLocal;
import app.core.EffectsKt;
import app.core.FloatConverter;
import app.core.FormatUtil;
import app.core.HorizontalAlignment;
import app.core.ImageComposables;
import app.core.ImagePainter;
import app.core.Invokable;
import app.core.LayoutDrawer;
import app.core.LayoutMeasure;
import app.core.Layouts;
import app.core.MathHelper;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.NodeUpdater;
import app.core.PainterResources;
import app.core.PropertyRange;
import app.core.RowColumnLayout;
import app.core.ScaleFactorStrategy;
import app.core.SetAlias;
import app.core.SpacerHelper;
import app.core.StateHolder;
import app.core.StringResources;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.Typography;
import app.core.Unit;
import app.core.VerticalArrangement;
import app.core.ViewUtils;
import app.core.wp4;

import qr.barcode.scanner.anyscan.autolayout.data.PhysicalPropertyData;

/**
 * Holds the hardness data and the state whose value keys the pointer effect. The composer calls
 * invoke with a Composer and the change flags, and every call returns Unit.INSTANCE.
 */
public final class HardnessScaleContent implements SuspendFunction2 {
    public final PhysicalPropertyData data;
    public final StateHolder hardnessState;

    public HardnessScaleContent(PhysicalPropertyData data, StateHolder hardnessState) {
        this.data = data;
        this.hardnessState = hardnessState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed = (Integer) obj2;
        ComposerImpl $composer = (ComposerImpl) composer;
        // The second argument is true unless the low two flag bits are exactly 2. When the body
        // does not run, skipToGroupEnd keeps what was emitted last time.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            PhysicalPropertyData physicalProperty = this.data;
            PropertyRange mohsHardness = physicalProperty.getMohsHardness();
            // Remembered once per call site, so the flag keeps its value across recompositions. It
            // starts false, so the text row below starts at alpha 0.
            Object scaleReadyValue = $composer.rememberedValue();
            ComposeEmpty empty = ComposeEmptyKey.Empty;
            if (scaleReadyValue == empty) {
                scaleReadyValue = g.i(Boolean.FALSE);
                $composer.updateRememberedValue(scaleReadyValue);
            }
            StateHolder scaleReady = (StateHolder) scaleReadyValue;
            Modifier base = ModifierDefaults.INSTANCE;
            Modifier boxModifier = d.d(d.c(base, 1.0f), 86);
            float f = -65.0f;
            // The box stacks its children from the top-start corner. The two images then place
            // themselves with their own top-center and bottom-center alignment, so the pointer
            // lies over the lower part of the scale.
            BiasAlignment boxPolicy = LayoutDrawer.boxMeasurePolicy(Alignments.topStart, false);
            int hash = Long.hashCode($composer.compoundKeyHash);
            SetAlias it = $composer.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c($composer, boxModifier);
            ComposeNodes.Companion.getClass();
            Supplier factory = androidx.compose.ui.node.d.b;
            // Emits the box's layout node. A new node is created while inserting and the existing
            // node is reused afterwards. Then its measure policy, composition locals, key hash and
            // modifier are set in that order. The hash is written only when inserting or when it
            // differs from the remembered one.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(boxPolicy, $composer, setMeasurePolicy);
            SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(it, $composer, setLocals);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), hash)) {
                MathHelper.updateHash(hash, $composer, hash, setHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(materialized, $composer, setModifier);
            // Maps the hardness range 1..10 linearly onto -65..65.
            float fraction = (FloatConverter.toFloat(mohsHardness.average) - 1.0f) / 9.0f * 130.0f + f;
            Object obj3 = $composer.rememberedValue();
            if (obj3 == empty) {
                // Starts at -65, the same value a hardness of 1 maps to. It is kept for the life
                // of this call site, so its current value survives recomposition.
                obj3 = AnimationValue.animatable(f);
                $composer.updateRememberedValue(obj3);
            }
            androidx.compose.animation.core.a_2 pointerAnimatable = (androidx.compose.animation.core.a_2) obj3;
            StateHolder stateHolder = this.hardnessState;
            Object value = stateHolder.getValue();
            // The effect block is rebuilt when a different animatable instance arrives or the
            // target offset changes. The effect itself is keyed only on the current value of
            // hardnessState.
            boolean invalid$iv$iv = $composer.changedInstance(pointerAnimatable) | $composer.changedFloat(fraction);
            Object it$ = $composer.rememberedValue();
            if (invalid$iv$iv || it$ == empty) {
                it$ = new PhysicalPropertyComponentKt$PhysicalPropertyComponent$3$3$1$1$1(stateHolder, pointerAnimatable, fraction, scaleReady, null);
                $composer.updateRememberedValue(it$);
            }
            EffectsKt.launchedEffect(value, $composer, (SuspendFunction2) it$);
            // The scale image is aligned to the top center and uses the fit strategy, so the whole
            // image is scaled to stay within the space it is given.
            int i = R.drawable.stone_hardness_scale;
            int $changed$iv = 6;
            ImagePainter painterResource = PainterResources.painterResource(i, $changed$iv, $composer);
            ScaleFactorStrategy scaleFactorStrategy = Alignments.fit;
            Modifier a = androidx.compose.foundation.layout.a_2.a.a(d.d(base, 69), Alignments.topCenter);
            ImageComposables.image(painterResource, "Mohs Hardness scale", a, null, scaleFactorStrategy, 0.0f, null, $composer, 24624, 104);
            ImagePainter painterResource2 = PainterResources.painterResource(R.drawable.stone_hardness_scale_pointer, 6, $composer);
            Modifier a2 = androidx.compose.foundation.layout.a_2.a.a(d.d(base, 62), Alignments.bottomCenter);
            // The pointer's layer block is built from the animatable and rebuilt only when a
            // different animatable instance is passed.
            boolean invalid$iv$iv2 = $composer.changedInstance(pointerAnimatable);
            Object it3 = $composer.rememberedValue();
            if (invalid$iv$iv2 || it3 == empty) {
                it3 = new wp4(pointerAnimatable, 0);
                $composer.updateRememberedValue(it3);
            }
            ImageComposables.image(painterResource2, "Mohs Hardness scale pointer", androidx.compose.ui.graphics.b_2.a(a2, (Invokable) it3), null, null, 0.0f, null, $composer, 48, 120);
            // Closes the box node opened above. The text row that follows is a sibling of the box,
            // not a child of it.
            $composer.end(true);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            float p = 16;
            // The row is centered horizontally and gets 16 of top padding. Its alpha is 1 when
            // scaleReady is true and 0 otherwise, so the labels switch between hidden and shown
            // while always keeping their place in the layout.
            Modifier k0 = c.n(androidx.compose.ui.graphics.b_2.c(new HorizontalAlignElement(centerHorizontally), 0.0f, 0.0f, ((Boolean) scaleReady.getValue()).booleanValue() ? 1.0f : 0.0f, 0.0f, 0.0f, null, 524283), 0.0f, p, 0.0f, 0.0f, 13);
            LayoutMeasure h = Layouts.rowMeasurePolicy(Arrangements.start, Alignments.top, $composer, 0);
            int hash2 = Long.hashCode($composer.compoundKeyHash);
            SetAlias it4 = $composer.currentCompositionLocalMap();
            Modifier c2 = androidx.compose.ui.b_2.c($composer, k0);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(h, $composer, setMeasurePolicy);
            NodeUpdater.set(it4, $composer, setLocals);
            if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), hash2)) {
                MathHelper.updateHash(hash2, $composer, hash2, setHash);
            }
            NodeUpdater.set(c2, $composer, setModifier);
            VerticalArrangement top = Arrangements.top;
            // Each value/caption pair is its own column, centered horizontally, with the value
            // above the caption.
            MeasurePolicy m = RowColumnLayout.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
            int hash3 = Long.hashCode($composer.compoundKeyHash);
            SetAlias it5 = $composer.currentCompositionLocalMap();
            Modifier c3 = androidx.compose.ui.b_2.c($composer, base);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(m, $composer, setMeasurePolicy);
            NodeUpdater.set(it5, $composer, setLocals);
            if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), hash3)) {
                MathHelper.updateHash(hash3, $composer, hash3, setHash);
            }
            NodeUpdater.set(c3, $composer, setModifier);
            // The average is printed with String.valueOf on a float, so an average of 6 shows as
            // "6.0". The range below goes through ViewUtils.formatNumber instead.
            String obj5 = String.valueOf(FloatConverter.toFloat(mohsHardness.average));
            CompositionLocal typographyLocal = e0.a;
            d0.b(obj5, base, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).m, $composer, 48, 0, 65532);
            // The caption uses a fixed grey color and a different typography entry than the value
            // above it.
            d0.b(StringResources.stringResource(R.string.average_value, $composer), base, ColorUtil.parseColor("#959FA3"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).o, $composer, 48, 0, 65528);
            $composer.end(true);
            // The range column is composed only when min is strictly less than max. A
            // single-valued hardness, such as min = max = 7, shows only the average. The two
            // branches use different replace-group keys so the composer can tell which one was
            // emitted last time.
            if (physicalProperty.getMohsHardness().min < physicalProperty.getMohsHardness().max) {
                $composer.startReplaceGroup(-626513711);
                // A spacer of 24 separates the range column from the average column.
                SpacerHelper.spacer($composer, d.j(base, 24));
                MeasurePolicy m2 = RowColumnLayout.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
                int hash4 = Long.hashCode($composer.compoundKeyHash);
                SetAlias it6 = $composer.currentCompositionLocalMap();
                Modifier c4 = androidx.compose.ui.b_2.c($composer, base);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(m2, $composer, setMeasurePolicy);
                NodeUpdater.set(it6, $composer, setLocals);
                if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), hash4)) {
                    MathHelper.updateHash(hash4, $composer, hash4, setHash);
                }
                NodeUpdater.set(c4, $composer, setModifier);
                // Joins the formatted min and max with " ~ " between them.
                d0.b(FormatUtil.concat(ViewUtils.formatNumber(mohsHardness.min), " ~ ", ViewUtils.formatNumber(mohsHardness.max)), base, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).m, $composer, 48, 0, 65532);
                d0.b(StringResources.stringResource(R.string.range_value, $composer), base, ColorUtil.parseColor("#959FA3"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).o, $composer, 48, 0, 65528);
                $composer.end(true);
                // The first end closes the range column node, and the second closes the replace
                // group opened for this branch.
                $composer.end(false);
            } else {
                // The else branch opens and closes an empty group under its own key, so the slot
                // table still records which branch ran.
                $composer.startReplaceGroup(-625778546);
                $composer.end(false);
            }
            // Closes the row node that holds the average and range columns.
            $composer.end(true);
        } else {
            // Nothing is re-emitted, and the composer keeps the previous output of this group.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
