package qr.barcode.scanner.anyscan.guide;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.material3.d0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;

import kotlin.Pair;

import app.core.Composer;
import app.core.AdConfig;
import app.core.Alignments;
import app.core.AlignmentHolder;
import app.core.Animatables;
import app.core.AnimationComposition;
import app.core.AnimationProgress;
import app.core.Arrangements;
import app.core.ComposeEmpty;
import app.core.ComposeLambda;
import app.core.ComposerImpl;
import app.core.ComposeUiNodeCompanion;
import app.core.CollectionUtil;
import app.core.ColumnLayout;
import app.core.ColumnPolicy;
import app.core.Effects;
import app.core.LayoutDrawer;
import app.core.LongHolder;
import app.core.StateHolder;
import app.core.Intrinsics;
import app.core.Supplier;
import app.core.Invokable;
import app.core.SuspendFunction2;
import app.core.EmptyMarker5;
import app.core.Modifier;
import app.core.ModifierCompanion;
import app.core.ModifierDefaults;
import app.core.StateUtils;
import app.core.MathHelper;
import app.core.TextStyle;
import app.core.ColorUtils;
import app.core.SetAlias;
import app.core.ScopeUpdateScope;
import app.core.FeatureCategoryMappings;
import app.core.EnumEntries;
import app.core.EntryIterator;
import app.core.FeatureCategoryUtils;
import app.core.FontFamilyHandle;
import app.core.FontWeight;
import app.core.Gradients;
import app.core.HorizontalAlignment;
import app.core.RawResSpec;
import app.core.StringResources;
import app.core.TextUnitKt;
import app.core.FontFamilyDefaults;
import app.core.Shape;
import app.core.ShapeKt;
import app.core.Spacers;
import app.core.ButtonColors;
import app.core.ButtonColorsKt;
import app.core.PaddingValues;
import app.core.ButtonDefaults;
import app.core.ScanTipVisibleLambda;
import app.core.ScanTipDismissLambda;
import app.core.ScanTipContentLambda;
import app.core.ScanTipContentLambdaHolder;
import app.core.ScanTipLottieLambda;
import app.core.ScanTipDrawLambda;
import app.core.ScanTipLambda3;
import app.core.ComposableLambdas;

import qr.barcode.scanner.camerax.feature.FeatureCategory;
import qr.barcode.scanner.widgets.BubbleTooltip;

public abstract class ScanTipContent {
    /**
     * Shared, process-wide visibility flag starting false; being static, it outlives any single
     * composition.
     */
    public static final MutableState tipVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Whether the in-camera tip is shown expanded; the camera sets it when a tip opens or closes.
     */
    public static final MutableState expanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static final void ScanTipPopup(Rect rect, Supplier onDismiss, Supplier onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(696503497);
        // Each parameter takes two bits: the higher bit means changed, the lower bit unchanged,
        // e.g. rect changed gives 4, unchanged gives 2.
        int flags = changed | (impl.changedInstance(rect) ? 4 : 2) | (impl.changedInstance(onDismiss) ? 32 : 16) | (impl.changedInstance(onAction) ? 256 : 128);
        boolean z = true;
        // Composition may be skipped only when all three parameter slots report unchanged (0x93
        // masked equals 146).
        if (impl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Object o = impl.rememberedValue();
            ComposeEmpty a2 = EmptyMarker5.EMPTY;
            if (o == a2) {
                o = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(o);
            }
            StateHolder q = (StateHolder) o;
            // The action wrapper is rebuilt only when onAction changed, so the remembered lambda
            // never calls a stale callback.
            int i4 = (flags & 0x380) == 256 ? 1 : 0;
            Object o1 = impl.rememberedValue();
            if (i4 != 0 || o1 == a2) {
                o1 = new ScanTipVisibleLambda(onAction, q, 1);
                impl.updateRememberedValue(o1);
            }
            Supplier ij3 = (Supplier) o1;
            // The tooltip is drawn only until the local flag turns true; the empty group keeps
            // slot positions stable in both branches.
            if (!(Boolean) q.getValue()) {
                impl.startReplaceableGroup(549025243);
                float f = 10;
                boolean z1 = impl.changed(ij3) | ((flags & 0x70) != 32 ? false : z);
                Object o2 = impl.rememberedValue();
                if (z1 || o2 == a2) {
                    o2 = new ScanTipDismissLambda(ij3, onDismiss, 1);
                    impl.updateRememberedValue(o2);
                }
                BubbleTooltip.drawBubbleTooltip(rect, f, 0.0F, 0.0F, (Supplier) o2, ij3, ComposableLambdas.composableLambda(-1063132614, new ScanTipContentLambda(1, ij3, onDismiss), impl), impl, flags & 0xe | 0x180030);
                impl.end(false);
            } else {
                impl.startReplaceableGroup(550591673);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope h = impl.endRestartGroup();
        if (h != null) {
            h.block = new ComposeLambda(changed, 10, rect, onDismiss, onAction);
        }
    }

    public static final void ScanTip(String s, boolean visible, Supplier onDismiss, Supplier onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2120605446);
        // The 0x30 and 0x6000 bits are forced, treating those slots as already known, so only s,
        // visible and onDismiss take part in the skip check.
        int flags = changed | (impl.changed(s) ? 4 : 2) | 0x30 | (impl.changed(visible) ? 256 : 128) | (impl.changedInstance(onDismiss) ? 2048 : 1024) | 0x6000;
        int i4 = 0;
        Supplier ij3;
        if (impl.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Object o = impl.rememberedValue();
            ComposeEmpty a2 = EmptyMarker5.EMPTY;
            if (o == a2) {
                o = new AdConfig(14);
                impl.updateRememberedValue(o);
            }
            // Remembered once and later passed as the dialog's dismiss callback.
            ij3 = (Supplier) o;
            Object o1 = impl.rememberedValue();
            if (o1 == a2) {
                o1 = new AdConfig(15);
                impl.updateRememberedValue(o1);
            }
            // Registers a back handler that is disabled (first argument false).
            androidx.activity.compose.a_2.a(false, (Supplier) o1, impl, 48, 1);
            // The category lookup repeats only when s changed, since it walks every enum entry.
            int i5 = (flags & 0xe) == 4 ? 1 : i4;
            Object o2 = impl.rememberedValue();
            Integer integer = null;
            if (i5 != 0 || o2 == a2) {
                EnumEntries e = (EnumEntries) FeatureCategory.ENTRIES;
                e.getClass();
                EntryIterator z1 = new EntryIterator(e, 0);
                Object o3;
                String s1;
                String s2;
                // Linear search for the entry whose key equals s lowercased with the root locale;
                // no match leaves the category null.
                do {
                    if (!z1.hasNext()) {
                        o3 = null;
                        break;
                    }
                    o3 = z1.next();
                    s1 = FeatureCategoryUtils.getKey((FeatureCategory) o3);
                    s2 = s.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(s2, "toLowerCase(...)");
                } while (!s1.equals(s2));
                o2 = (FeatureCategory) o3;
                impl.updateRememberedValue(o2);
            }
            FeatureCategory category = (FeatureCategory) o2;
            int i6 = -1;
            int i7;
            // A null category maps to -1, which takes the default branches: no animation and the
            // generic title and description.
            if (category == null) {
                i7 = -1;
            } else {
                i7 = FeatureCategoryMappings.$SwitchMap$qr$barcode$scanner$camerax$feature$FeatureCategory[category.ordinal()];
            }
            if (i7 != 1) {
                if (i7 != 2) {
                    if (i7 == 3) {
                        integer = R.raw.scantip_homework;
                    }
                } else {
                    integer = R.raw.scantip_translation;
                }
            } else {
                integer = R.raw.scantip_imagetotext;
            }
            if (category != null) {
                i6 = FeatureCategoryMappings.$SwitchMap$qr$barcode$scanner$camerax$feature$FeatureCategory[category.ordinal()];
            }
            Pair pair;
            if (i6 != 1) {
                if (i6 != 2) {
                    if (i6 != 3) {
                        Integer integer1 = R.string.scan_tip_title;
                        Integer integer2 = R.string.scan_tip_description;
                        pair = new Pair<>(integer1, integer2);
                    } else {
                        Integer integer1 = R.string.scan_tip_title_homework;
                        Integer integer2 = R.string.scan_tip_description_homework;
                        pair = new Pair<>(integer1, integer2);
                    }
                } else {
                    Integer integer1 = R.string.scan_tip_title_translation;
                    Integer integer2 = R.string.scan_tip_description_translation;
                    pair = new Pair<>(integer1, integer2);
                }
            } else {
                Integer integer1 = R.string.scan_tip_title_document;
                Integer integer2 = R.string.scan_tip_description_document;
                pair = new Pair<>(integer1, integer2);
            }
            // Shifting flags left by 6 moves this function's change bits into the callee's slot
            // layout, and the mask keeps only the forwarded slots.
            ScanTipDialogContent(integer, ((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), visible, onDismiss, ij3, impl, flags << 6 & 0x3ffc00);
        } else {
            impl.skipToGroupEnd();
            // When skipped, the stored onAction stands in so the restart lambda still receives a
            // non-null callback.
            ij3 = onAction;
        }
        ScopeUpdateScope h = impl.endRestartGroup();
        if (h != null) {
            h.block = new ScanTipLambda3(s, visible, onDismiss, ij3, changed, 4);
        }
    }

    public static final void ScanTipDialogContent(Integer integer, int i, int i1, boolean z, Supplier onAction, Supplier onDismiss, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        ComposerImpl i3 = (ComposerImpl) composer;
        i3.startRestartGroup(372409593);
        int i5;
        // A slot is checked only when the caller left its two bits at zero (uncertain); otherwise
        // the caller's value is kept.
        if ((i2 & 6) == 0) {
            i5 = (i3.changed(integer)? 4 : 2) | i2;
        } else {
            i5 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i5 |= i3.changed(i) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i5 |= i3.changed(i1) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            i5 |= i3.changed(0.0F) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            i5 |= i3.changed(z) ? 16384 : 8192;
        }
        if ((0x30000 & i2) == 0) {
            i5 |= i3.changedInstance(onAction) ? 131072 : 65536;
        }
        int i6 = (0x180000 & i2) == 0 ? i5 | (i3.changedInstance(onDismiss) ? 1048576 : 524288) : i5;
        if (i3.shouldExecute(i6 & 1, (0x92493 & i6) != 599186)) {
            boolean inEditMode = ((View) i3.consume(AndroidCompositionLocals_androidKt.f)).isInEditMode();
            Object o = i3.rememberedValue();
            ComposeEmpty a2 = EmptyMarker5.EMPTY;
            if (o == a2) {
                // In edit mode the animation starts fully visible, so previews show the content
                // without running the effect.
                o = Animatables.create(inEditMode ? 1.0F : 0.0F);
                i3.updateRememberedValue(o);
            }
            androidx.compose.animation.core.a_2 a_ = (androidx.compose.animation.core.a_2) o;
            Object o1 = i3.rememberedValue();
            if (o1 == a2) {
                o1 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                i3.updateRememberedValue(o1);
            }
            StateHolder q = (StateHolder) o1;
            Boolean b = z;
            // The effect is relaunched when visible, the animatable or either callback changes, so
            // it never runs with stale inputs.
            boolean z1 = (i6 & 0xe000) == 16384 | i3.changedInstance(a_) | (i6 & 0x70000) == 131072 | (i6 & 0x380000) == 1048576;
            Object o2 = i3.rememberedValue();
            Object o3;
            androidx.compose.animation.core.a_2 a_1;
            StateHolder q1;
            if (!z1 && o2 != a2) {
                o3 = o2;
                a_1 = a_;
                q1 = q;
            } else {
                o3 = new ScanTipContentKt$ScanTipDialogContent$2$1(z, a_1 = a_, onAction, onDismiss, q1 = q, null);
                i3.updateRememberedValue(o3);
            }
            // Keyed on visible: each toggle cancels the running effect and starts a new one.
            Effects.launchedEffect(b, i3, (SuspendFunction2) o3);
            FillElement c2 = d.c;
            boolean h = i3.changedInstance(a_1);
            Object o4 = i3.rememberedValue();
            if (h || o4 == a2) {
                o4 = new ScanTipDrawLambda(a_1, 1);
                i3.updateRememberedValue(o4);
            }
            Modifier o5 = androidx.compose.ui.draw.c.c(c2, (Invokable) o4);
            LayoutDrawer mz = ModifierDefaults.boxMeasurePolicy(Alignments.TopStart, false);
            int hashCode = Long.hashCode(i3.compoundKeyHash);
            SetAlias ko = i3.currentCompositionLocalScope();
            Modifier o6 = androidx.compose.ui.b_2.c(i3, o5);
            ComposeUiNodeCompanion.Companion.getClass();
            Supplier b1 = androidx.compose.ui.node.d.b;
            // Node set-up order is fixed: measure policy, locals, compound key hash, then
            // modifier. Each later node repeats it.
            i3.startNode();
            if (i3.inserting) {
                i3.createNode(b1);
            } else {
                i3.useNode();
            }
            SuspendFunction2 f = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(mz, i3, f);
            SuspendFunction2 e = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(ko, i3, e);
            SuspendFunction2 g1 = androidx.compose.ui.node.d.g;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids redundant updates.
            if (i3.inserting || !Intrinsics.areEqual(i3.rememberedValue(), hashCode)) {
                MathHelper.setIfChangedHash(hashCode, i3, hashCode, g1);
            }
            SuspendFunction2 d1 = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(o6, i3, d1);
            ModifierCompanion a3 = ModifierCompanion.INSTANCE;
            // No animation resource means an empty group, so the slot table keeps the same shape
            // either way.
            if (integer != null) {
                i3.startReplaceableGroup(242871626);
                int intValue = integer;
                com.airbnb.lottie.compose.d d2 = com.airbnb.lottie.compose.a_2.e(new RawResSpec(intValue), i3, 0);
                // Playback follows the remembered flag q1, which starts false and is changed
                // inside the launched effect.
                AnimationProgress tq = com.airbnb.lottie.compose.a_2.c((AnimationComposition) d2.getValue(), (Boolean) q1.getValue(), 0.0F, i3, 956);
                AnimationComposition value = (AnimationComposition) d2.getValue();
                boolean f1 = i3.changed(tq);
                Object o7 = i3.rememberedValue();
                if (f1 || o7 == a2) {
                    o7 = new ScanTipLottieLambda(tq, 2);
                    i3.updateRememberedValue(o7);
                }
                com.airbnb.lottie.compose.a_2.a(value, (Supplier) o7, d.c(a3, 1.0F), false, false, false, false, null, false, null, Alignments.Center, false, false, null, null, false, i3, 384, 48, 129016);
                i3.end(false);
            } else {
                i3.startReplaceableGroup(243418435);
                i3.end(false);
            }
            Modifier o7 = d.d(d.c(a3, 1.0F), 338);
            AlignmentHolder j = Alignments.BottomCenter;
            Modifier o8 = androidx.compose.foundation.layout.a_2.a.a(o7, j);
            LongHolder[] gxs = new LongHolder[2];
            long h1 = LongHolder.TRANSPARENT;
            gxs[0] = new LongHolder(h1);
            // The bottom overlay fades from transparent to 80% black, keeping the white text
            // readable over the animation.
            long b2 = LongHolder.copyWithAlpha(LongHolder.BLACK, 0.8F);
            gxs[1] = new LongHolder(b2);
            Modifier o9 = androidx.compose.foundation.d.a(o8, Gradients.vertical(CollectionUtil.listOf(gxs)), null, 6);
            LayoutDrawer mz1 = ModifierDefaults.boxMeasurePolicy(j, false);
            int hashCode1 = Long.hashCode(i3.compoundKeyHash);
            SetAlias ko1 = i3.currentCompositionLocalScope();
            Modifier o10 = androidx.compose.ui.b_2.c(i3, o9);
            i3.startNode();
            if (i3.inserting) {
                i3.createNode(b1);
            } else {
                i3.useNode();
            }
            StateUtils.setIfChanged(mz1, i3, f);
            StateUtils.setIfChanged(ko1, i3, e);
            if (i3.inserting || !Intrinsics.areEqual(i3.rememberedValue(), hashCode1)) {
                MathHelper.setIfChangedHash(hashCode1, i3, hashCode1, g1);
            }
            StateUtils.setIfChanged(o10, i3, d1);
            Modifier o11 = androidx.compose.foundation.layout.c.k(d.c(a3, 1.0F), 24, 14);
            HorizontalAlignment p = Alignments.CenterHorizontally;
            ColumnPolicy yx = ColumnLayout.measurePolicy(Arrangements.spacedBy(12), p, i3, 54);
            int hashCode2 = Long.hashCode(i3.compoundKeyHash);
            SetAlias ko2 = i3.currentCompositionLocalScope();
            Modifier o12 = androidx.compose.ui.b_2.c(i3, o11);
            i3.startNode();
            if (i3.inserting) {
                i3.createNode(b1);
            } else {
                i3.useNode();
            }
            StateUtils.setIfChanged(yx, i3, f);
            StateUtils.setIfChanged(ko2, i3, e);
            if (i3.inserting || !Intrinsics.areEqual(i3.rememberedValue(), hashCode2)) {
                MathHelper.setIfChangedHash(hashCode2, i3, hashCode2, g1);
            }
            StateUtils.setIfChanged(o12, i3, d1);
            String s = StringResources.stringResource(i, i3);
            long d2 = TextUnitKt.sp(20);
            FontFamilyHandle a4 = FontFamilyDefaults.DEFAULT;
            FontWeight gg = new FontWeight(600);
            // The ARGB value 0xFFFFFFFF is opaque white.
            long c4 = ColorUtils.Color(4294967295L);
            TextStyle se;
            se = new TextStyle(c4, d2, gg, a4, 0L, 3, 0L, 16744408);
            d0.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, se, i3, 0, 0, 65534);
            String s1 = StringResources.stringResource(i1, i3);
            long d3 = TextUnitKt.sp(14);
            FontWeight gg1 = new FontWeight(400);
            long c5 = ColorUtils.Color(4294967295L);
            d0.b(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(c5, d3, gg1, a4, 0L, 3, 0L, 16744408), i3, 0, 0, 65534);
            Spacers.spacer(i3, d.d(a3, 8));
            Modifier o13 = d.d(d.c(a3, 1.0F), 56);
            Shape ge = ShapeKt.RoundedCornerShape(28);
            ButtonColors gd = ButtonColorsKt.buttonColors(h1, i3);
            float f1 = 0;
            // Shifting right by 15 picks the onAction change bits out of slot 5 as the button's
            // first slot.
            androidx.compose.material3.b_2.a(onAction, o13, false, ge, gd, null, null, new PaddingValues(f1, f1, f1, f1), null, ButtonDefaults.buttonContent, i3, 0xe & i6 >> 15 | 0x30c00030, 356);
            // Three ends close, innermost first, the column, the gradient box and the outer box
            // opened above.
            i3.end(true);
            i3.end(true);
            i3.end(true);
        } else {
            i3.skipToGroupEnd();
        }
        ScopeUpdateScope h = i3.endRestartGroup();
        if (h != null) {
            h.block = new ScanTipContentLambdaHolder(integer, i, i1, z, onAction, onDismiss, i2);
        }
    }
}
