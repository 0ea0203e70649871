/*
 * Composes the auto-layout result screen. An outer column padded by the navigation bar insets
 * holds a box, and that box holds an inner column. The inner column has the scan result card, AI
 * content info, ad slots and one rendered view per component in the state. A recommendation card
 * comes before the first component. One native ad slot follows the component at the configured
 * position, capped at half the list size. A remembered flag, initially false, decides whether a
 * heart Lottie animation is drawn over the box. A launched effect keyed on Unit receives the
 * controller, context, state and character.
 */
package qr.barcode.scanner.anyscan.autolayout.compose;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.c;
import androidx.compose.runtime.g;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.i;

import java.util.List;
import java.util.WeakHashMap;

import app.core.AdConfigs;
import app.core.AdHolderPro;
import app.core.AiContentInfoUi;
import app.core.Alignments;
import app.core.AnimationComposition;
import app.core.AnimationProgress;
import app.core.AnyScanResultAdConf;
import app.core.Arrangements;
import app.core.AutoLayoutController;
import app.core.AutoLayoutState;
import app.core.BiasAlignment;
import app.core.BoxMeasurePolicy;
import app.core.BundleUtils2;
import app.core.CharacterLocals;
import app.core.CollectionUtil;
import app.core.ColumnMeasurePolicy;
import app.core.ColumnPolicies;
import app.core.ComponentViews;
import app.core.ComposeEmpty;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.Density;
import app.core.Effects;
import app.core.EmptyMarker5;
import app.core.HorizontalAlignment;
import app.core.InsetsHolder;
import app.core.InsetsPaddingValues;
import app.core.InsetsRegistry;
import app.core.Intrinsics;
import app.core.LayoutDrawer;
import app.core.MathHelper;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState;
import app.core.ProgressLambda;
import app.core.RawAnimationSpec;
import app.core.RecommendCards;
import app.core.ScanResultComposablesKt;
import app.core.SetAlias;
import app.core.Spacers;
import app.core.StateUtils;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.SystemInsets;
import app.core.Unit;
import app.core.VerticalArrangement;

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;

/**
 * A composable lambda taking the composer and the changed flags; the three fields are values it
 * captured.
 */
public final class AutoLayoutContent implements SuspendFunction2 {
    public final AutoLayoutController $scope;

    public final AutoLayoutState $state;

    /**
     * Used only to draw ad slots: one before the components, one inside the list, one after the
     * box.
     */
    public final AdHolderPro $listState;

    public AutoLayoutContent(AutoLayoutController scope, AutoLayoutState state, AdHolderPro listState) {
        this.$scope = scope;
        this.$state = state;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        Composer composer_2 = (Composer) composer;
        int changed = (Integer) arg1;
        // Unless the low two bits of the flags equal 2, the body must run. Otherwise the composer
        // decides whether it can skip. Example: changed 2 gives (2 & 3) == 2, so shouldRender is
        // false.
        boolean shouldRender = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer_2;
        boolean execute = composerImpl.shouldExecute(skipBit, shouldRender);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // The empty marker means nothing is stored yet, so the heart flag is created as false
            // once and reused on recomposition.
            Object heartValue = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            if (heartValue == empty) {
                heartValue = g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(heartValue);
            }
            MutableState heartVisible = (MutableState) heartValue;
            WeakHashMap insetsViews = InsetsRegistry.viewMap;
            // The navigation bar insets are converted with the current density so the outer
            // column's padding keeps content clear of that bar.
            SystemInsets owner = InsetsHolder.current(composerImpl).navigationBars;
            InsetsPaddingValues navBarInsets = new InsetsPaddingValues(owner, (Density) composerImpl.consume(i.h));
            ModifierDefaults modifierCompanion = ModifierDefaults.INSTANCE;
            Modifier paddedModifier = c.i(modifierCompanion, navBarInsets);
            VerticalArrangement topArrangement = Arrangements.top;
            HorizontalAlignment startAlignment = Alignments.start;
            ColumnMeasurePolicy arrangedColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int cachedCompositeHash = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias compositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier insetsModifier = androidx.compose.ui.b_2.c(composerImpl, paddedModifier);
            BundleUtils2.INSTANCE.getClass();
            Supplier nodeFactory = d.b;
            // Every layout node here follows the same order. A reusable node is started, then
            // created while inserting or reused otherwise. Its measure policy, composition locals,
            // key hash and modifier are set next. The later end(true) calls close the nodes in
            // reverse order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setMeasurePolicy = d.f;
            StateUtils.setIfChanged(arrangedColumnPolicy, composerImpl, setMeasurePolicy);
            SuspendFunction2 setCompositionLocalMap = d.e;
            StateUtils.setIfChanged(compositionLocalMap, composerImpl, setCompositionLocalMap);
            SuspendFunction2 setCachedCompositeHash = d.g;
            // The key hash is written only on insert or when the stored value differs, matching
            // the setIfChanged calls around it.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), cachedCompositeHash)) {
                MathHelper.applyCompositeKeyHash(cachedCompositeHash, composerImpl, cachedCompositeHash, setCachedCompositeHash);
            }
            SuspendFunction2 setInsetsModifier = d.d;
            StateUtils.setIfChanged(insetsModifier, composerImpl, setInsetsModifier);

            // The box stacks the content column and the optional heart overlay in the same area.
            BoxMeasurePolicy centerAlignment = LayoutDrawer.boxMeasurePolicy(Alignments.topStart, false);
            int cachedCompositeHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias compositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.b_2.c(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(centerAlignment, composerImpl, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocalMap2, composerImpl, setCompositionLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), cachedCompositeHash2)) {
                MathHelper.applyCompositeKeyHash(cachedCompositeHash2, composerImpl, cachedCompositeHash2, setCachedCompositeHash);
            }
            StateUtils.setIfChanged(boxModifier, composerImpl, setInsetsModifier);

            // The innermost column uses a fill modifier and holds all result content.
            FillElement wrapContentCell = androidx.compose.foundation.layout.d.c;
            ColumnMeasurePolicy rowPolicy2 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int cachedCompositeHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias compositionLocalMap3 = composerImpl.currentCompositionLocalMap();
            Modifier fillModifier = androidx.compose.ui.b_2.c(composerImpl, wrapContentCell);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(rowPolicy2, composerImpl, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocalMap3, composerImpl, setCompositionLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), cachedCompositeHash3)) {
                MathHelper.applyCompositeKeyHash(cachedCompositeHash3, composerImpl, cachedCompositeHash3, setCachedCompositeHash);
            }
            StateUtils.setIfChanged(fillModifier, composerImpl, setInsetsModifier);

            AutoLayoutState autoLayoutState = this.$state;
            ScanResultComposablesKt.ScanResultCard(autoLayoutState.result, null, composerImpl, 0);
            AiContentInfoUi.showAiContentInfo(autoLayoutState.result.aiInfo, composerImpl, 0);

            AdHolderPro listState = this.$listState;
            // First ad slot, placed before the component list.
            listState.RenderAds(0, 6, composerImpl);

            List components = autoLayoutState.components;
            // The loop's output sits in one replace group so the number of components can change
            // between compositions.
            composerImpl.startReplaceGroup(1407352217);
            int i = 0;
            for (Object next : components) {
                int nextIndex = i + 1;
                // The index can only go negative after an int overflow, which is reported as an
                // index overflow.
                if (i < 0) {
                    CollectionUtil.throwIndexOverflow();
                    throw null;
                }
                ComponentData componentData = (ComponentData) next;
                // Every iteration opens a group in both branches, so the group layout stays the
                // same whichever branch runs.
                if (i == 0) {
                    composerImpl.startReplaceGroup(-157793471);
                    RecommendCards.ResultCard(autoLayoutState, composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-157705059);
                    composerImpl.end(false);
                }
                ComponentViews.renderComponent(componentData, false, composerImpl, 0, 2);
                // The ad goes after the component at index adPosition - 1, where adPosition is the
                // smaller of nativePos and size / 2, but at least 1. Example: 7 components with
                // nativePos 5 gives half 3 and adPosition 3, so the ad follows index 2. With 1
                // component, half is 0, adPosition becomes 1 and the ad follows index 0. An empty
                // list draws no in-list ad.
                int half = components.size() / 2;
                int adPosition = ((AnyScanResultAdConf) AdConfigs.scanResultAdConf.getValue()).nativePos;
                if (half <= adPosition) {
                    adPosition = half;
                }
                if (adPosition < 1) {
                    adPosition = 1;
                }
                if (i == adPosition - 1) {
                    composerImpl.startReplaceGroup(-157394594);
                    // Index 0 is passed as 1; i is overwritten with nextIndex right after, so the
                    // loop count is unaffected.
                    if (i < 1) {
                        i = 1;
                    }
                    listState.RenderAds(i, 0, composerImpl);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-157303299);
                    composerImpl.end(false);
                }
                i = nextIndex;
            }

            // Closes the loop's group, then the content column node.
            composerImpl.end(false);
            composerImpl.end(true);

            // The heart overlay is drawn inside the box only while the remembered flag is true;
            // otherwise an empty group keeps the structure stable.
            if ((Boolean) heartVisible.getValue()) {
                composerImpl.startReplaceGroup(172734789);
                // Loads the heart composition from a raw resource and obtains its progress state.
                com.airbnb.lottie.compose.d composition = com.airbnb.lottie.compose.a_2.e(new RawAnimationSpec(R.raw.collect_heart), composerImpl, 6);
                AnimationProgress progress = com.airbnb.lottie.compose.a_2.c((AnimationComposition) composition.getValue(), false, 1.8F, composerImpl, 990);
                AnimationComposition compositionValue = (AnimationComposition) composition.getValue();
                boolean progressChanged = composerImpl.changed(progress);
                Object progressProvider = composerImpl.rememberedValue();
                // The progress lambda is rebuilt only when the progress object changes or on first
                // use.
                if (progressChanged || progressProvider == empty) {
                    progressProvider = new ProgressLambda(progress, 0);
                    composerImpl.updateRememberedValue(progressProvider);
                }
                Supplier progressSupplier = (Supplier) progressProvider;
                Modifier lottieModifier = c.h(androidx.compose.foundation.layout.d.d(c.n(modifierCompanion, 0.0F, 0.0F, 0.0F, 60, 7), 200), -80, 0.0F,
                        2);
                BiasAlignment heartAlignment = Alignments.overlayAlignment;
                // The animation is placed in the box with overlayAlignment and a size and offset
                // from the modifier above.
                com.airbnb.lottie.compose.a_2.a(compositionValue, progressSupplier, androidx.compose.foundation.layout.a_2.a.a(lottieModifier, heartAlignment), false,
                        false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, 0, 0, 131064);
                Float progressValue = ((Number) ((com.airbnb.lottie.compose.b_2) progress).getValue()).floatValue();
                boolean progressChanged2 = composerImpl.changed(progress);
                Object hideEffect = composerImpl.rememberedValue();
                if (progressChanged2 || hideEffect == empty) {
                    // The effect block receives both the progress and the heart flag, and is
                    // rebuilt when the progress object changes.
                    hideEffect = new AutoLayoutKt$AutoLayout$2$1$1$3$1(progress, heartVisible, null);
                    composerImpl.updateRememberedValue(hideEffect);
                }
                // Keyed on the current progress value, so the effect restarts each time that value
                // changes.
                Effects.launchedEffect(progressValue, composerImpl, (SuspendFunction2) hideEffect);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(173474759);
                composerImpl.end(false);
            }
            // Closes the box node.
            composerImpl.end(true);

            // Ad slot after the box, below all result content.
            listState.RenderAds(-1, 6, composerImpl);

            // A spacer sized 88 ends the outer column.
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.j(modifierCompanion, 88));
            composerImpl.end(true);

            qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character character = (qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character) composerImpl.consume(CharacterLocals.localCharacter);
            AutoLayoutController scope2 = this.$scope;
            // The effect block is rebuilt when the controller, context, state or character
            // instance changes. The launch key is Unit, which never changes.
            boolean invalid = composerImpl.changedInstance(scope2) | composerImpl.changedInstance(context)
                    | composerImpl.changedInstance(autoLayoutState) | composerImpl.changedInstance(character);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                AutoLayoutKt$AutoLayout$2$2$1 loadEffect = new AutoLayoutKt$AutoLayout$2$2$1(scope2, context, autoLayoutState, character, null);
                composerImpl.updateRememberedValue(loadEffect);
                effect = loadEffect;
            }
            Effects.launchedEffect(unit, composerImpl, (SuspendFunction2) effect);
            return unit;
        }
        // Skipped composition: the composer jumps past this group and reuses what was drawn
        // before.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
