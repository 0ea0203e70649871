/*
 * Two composables for a deep-explore section. DeepExploreComponent can get a ChatViewModel from
 * the current ViewModelStoreOwner. It reads the auto-layout state, character and context from
 * composition locals. It launches an effect keyed on Unit that receives the state, the view model
 * and two remembered states: a nullable selection and a ready flag. The wrapped content is
 * animated in only when ready is true and a selection exists. SuggestionRow draws a single
 * tappable suggestion: a star icon, a rounded chip holding the text, and an arrow. Its click
 * handler is built from the given supplier.
 */
package qr.barcode.scanner.anyscan.autolayout.compose;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;

import androidx.compose.animation.e;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.material3.d0;
import androidx.compose.material3.l;
import androidx.compose.runtime.g;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.Alignments;
import app.core.AnimationSpec;
import app.core.AnimationSpecs;
import app.core.Arrangements;
import app.core.AutoLayoutState;
import app.core.BundleUtils2;
import app.core.CharacterLocals;
import app.core.ClickLambda;
import app.core.ColorUtils;
import app.core.ComposableLambdas;
import app.core.ComposableRestartLambda;
import app.core.ComponentViews;
import app.core.ComposeEmpty;
import app.core.ComposeLambda;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CreationExtras;
import app.core.DeepExploreContent;
import app.core.DefaultExtrasProvider;
import app.core.Effects;
import app.core.EmptyCreationExtras;
import app.core.EmptyMarker5;
import app.core.ExploreSelection;
import app.core.FontFamilies;
import app.core.FontFamily;
import app.core.FontWeight;
import app.core.FunctionLambda;
import app.core.ImagePainter;
import app.core.Intrinsics;
import app.core.Invokable;
import app.core.LocalOwners;
import app.core.LongHolder;
import app.core.MathHelper;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState;
import app.core.PaddingModifier;
import app.core.RecomposeScopeImpl;
import app.core.RectangleShapes;
import app.core.Reflection;
import app.core.RoundedShapes;
import app.core.RowMeasurePolicy;
import app.core.RowPolicies;
import app.core.RowScopeModifiers;
import app.core.SetAlias;
import app.core.SmsRetrieverFeatures;
import app.core.Spacers;
import app.core.State;
import app.core.StateUtils;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.TextStyle;
import app.core.TextUnits;
import app.core.Unit;
import app.core.VerticalAlignment;
import app.core.ViewModelOwner;
import app.core.ViewModels;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel;

public abstract class DeepExploreComponentKt {
    /**
     * Shows the explore content once loading marks it ready with a selection. On a restart, the
     * composer calls this again with the same arguments.
     */
    public static final void DeepExploreComponent(Modifier modifier, androidx.compose.runtime.internal.a_2 content, ChatViewModel chatViewModel, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1808951536);
        // The fixed bits force execution when the caller sends no flags. Example: changed 0 gives
        // dirty 0x86, and 0x86 & 0x93 is 130, not 146, so the body runs. With changed 0x10, the
        // masked value is 146 and the composer may skip.
        int dirty = changed | 0x86;
        boolean visible = false;
        Modifier modifier2;
        ChatViewModel chatViewModel2;
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer2.startDefaults();
            // When the caller's bit 0 is set and defaults are still valid, the given modifier and
            // view model are kept. Otherwise a view model comes from the owner and the modifier is
            // replaced with the empty default.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                modifier2 = modifier;
                chatViewModel2 = chatViewModel;
            } else {
                ViewModelOwner owner = LocalOwners.current(composer2);
                // Without a ViewModelStoreOwner in composition there is nothing to scope the view
                // model to, so composing fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that supply default creation extras pass them to the view model lookup;
                // all others get empty extras.
                CreationExtras defaultViewModelCreationExtras = owner instanceof DefaultExtrasProvider
                        ? ((DefaultExtrasProvider) owner).getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
                chatViewModel2 = (ChatViewModel) ViewModels.get(Reflection.getOrCreateKotlinClass(ChatViewModel.class), owner, defaultViewModelCreationExtras, composer2);
                modifier2 = ModifierDefaults.INSTANCE;
            }
            composer2.endDefaults();
            AutoLayoutState state = (AutoLayoutState) composer2.consume(ComponentViews.localAutoLayoutState);
            qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character character = (qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character) composer2.consume(CharacterLocals.localCharacter);
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.b);
            Object selectionValue = composer2.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.empty;
            // Selection starts as null and ready as false; both are stored once and kept across
            // recompositions.
            if (selectionValue == empty) {
                selectionValue = g.i(null);
                composer2.updateRememberedValue(selectionValue);
            }
            MutableState selection = (MutableState) selectionValue;
            Object readyValue = composer2.rememberedValue();
            if (readyValue == empty) {
                readyValue = g.i(Boolean.FALSE);
                composer2.updateRememberedValue(readyValue);
            }
            MutableState ready = (MutableState) readyValue;
            // The effect block is rebuilt when the state or view model instance changes, but its
            // Unit key keeps it from restarting.
            boolean invalid = composer2.changedInstance(state) | composer2.changedInstance(chatViewModel2);
            Object effect = composer2.rememberedValue();
            State readyState;
            if (!invalid && effect != empty) {
                readyState = ready;
            } else {
                DeepExploreComponentKt$DeepExploreComponent$1$1 selectionComponent = new DeepExploreComponentKt$DeepExploreComponent$1$1(state,
                        chatViewModel2, selection, ready, null);
                readyState = ready;
                composer2.updateRememberedValue(selectionComponent);
                effect = selectionComponent;
            }
            SuspendFunction2 loadEffect = (SuspendFunction2) effect;
            Effects.launchedEffect(Unit.INSTANCE, composer2, loadEffect);
            // Both conditions are needed: a ready flag with no selection, or a selection before
            // ready, keeps the section hidden.
            if ((Boolean) readyState.getValue() && (ExploreSelection) selection.getValue() != null) {
                visible = true;
            }
            AnimationSpec enterSpec = AnimationSpecs.tween(400, 6, null);
            // The offset lambda passed with the 400 ms enter spec is created once and remembered.
            Object initialOffset = composer2.rememberedValue();
            if (initialOffset == empty) {
                initialOffset = new FunctionLambda(15);
                composer2.updateRememberedValue(initialOffset);
            }
            // The 400 ms transition is combined with one that uses a 300 ms tween. The content
            // lambda is remembered under a fixed key, with its captured values passed through
            // DeepExploreContent.
            androidx.compose.animation.b_2.c(visible, null, e.i(enterSpec, (Invokable) initialOffset).a(e.d(AnimationSpecs.tween(300, 6, null), 2)), null, null,
                    ComposableLambdas.remember(-1611277368, new DeepExploreContent(content, modifier2, state, selection, context, character), composer2), composer2, 196608, 26);
        } else {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            chatViewModel2 = chatViewModel;
        }
        // The restart block recomposes with the original arguments and flags, not the resolved
        // defaults.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeLambda(modifier2, content, chatViewModel2, changed);
        }
    }

    /**
     * Draws one suggestion line: a star icon, a chip with the text and an arrow. The outer row
     * fills the available width.
     */
    public static final void SuggestionRow(String s, Supplier supplier, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(738524076);
        // Marks each argument as changed (4 for s, 32 for supplier) or unchanged (2, 16). Example:
        // both unchanged with i 0 gives n = 18, and 18 & 0x13 == 18, so the composer may skip.
        int n = i | (composer2.changed(s) ? 4 : 2) | (composer2.changedInstance(supplier) ? 32 : 16);
        if (composer2.shouldExecute(n & 1, (n & 0x13) != 18)) {
            ModifierDefaults aVar = ModifierDefaults.INSTANCE;
            Modifier fillWidth = d.c(aVar, 1.0f);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            ComposeEmpty horizontalArrangement = Arrangements.start;
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, 48);
            int cachedCompositeHash = Long.hashCode(composer2.compoundKeyHash);
            SetAlias compositionLocalMap = composer2.currentCompositionLocalMap();
            Modifier modifier2 = androidx.compose.ui.b_2.c(composer2, fillWidth);
            BundleUtils2.INSTANCE.getClass();
            Supplier nodeFactory = androidx.compose.ui.node.d.b;
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(rowMeasurePolicy, composer2, setMeasurePolicy);
            SuspendFunction2 setCompositionLocalMap = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(compositionLocalMap, composer2, setCompositionLocalMap);
            SuspendFunction2 setCachedCompositeHash = androidx.compose.ui.node.d.g;
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), cachedCompositeHash)) {
                MathHelper.applyCompositeKeyHash(cachedCompositeHash, composer2, cachedCompositeHash, setCachedCompositeHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(modifier2, composer2, setModifier);
            ImagePainter starPainter = SmsRetrieverFeatures.painterResource(R.drawable.suggest_question_star, 6, composer2);
            long starTint = LongHolder.tintColor;
            // Star icon, size 26, shifted 3 units left and tinted.
            l.c(starPainter, null, c.h(d.j(aVar, 26), -3, 0.0F, 2), starTint, composer2, 3504, 0);
            Spacers.spacer(composer2, d.j(aVar, 3));
            Modifier weighted = RowScopeModifiers.weighted();
            float radius = 24;
            // The chip takes the remaining row width and is clipped to 24-unit rounded corners.
            // The clip comes before the click and background, so both are confined to that shape.
            Modifier clipped = PaddingModifier.clip(weighted, RoundedShapes.roundedCorner(radius, radius, radius, radius));
            // True only when the supplier was flagged as changed; the click handler is then
            // rebuilt.
            int supplierChanged = (n & 0x70) == 32 ? 1 : 0;
            Object onClick = composer2.rememberedValue();
            if (supplierChanged != 0 || onClick == EmptyMarker5.empty) {
                onClick = new ClickLambda(6, supplier);
                composer2.updateRememberedValue(onClick);
            }
            // The padding is applied after the background, so it insets the text inside the chip
            // colour.
            Modifier chipModifier = c.k(androidx.compose.foundation.d.b(androidx.compose.foundation.d.d(clipped, false, null, (Supplier) onClick, 15),
                    ColorUtils.toColor(4293918207L), RectangleShapes.rectangle), 14, 17);
            RowMeasurePolicy chipMeasurePolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, 48);
            int cachedCompositeHash2 = Long.hashCode(composer2.compoundKeyHash);
            SetAlias compositionLocalMap2 = composer2.currentCompositionLocalMap();
            Modifier chipMaterialized = androidx.compose.ui.b_2.c(composer2, chipModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            StateUtils.setIfChanged(chipMeasurePolicy, composer2, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocalMap2, composer2, setCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), cachedCompositeHash2)) {
                MathHelper.applyCompositeKeyHash(cachedCompositeHash2, composer2, cachedCompositeHash2, setCachedCompositeHash);
            }
            StateUtils.setIfChanged(chipMaterialized, composer2, setModifier);
            long fontSize = TextUnits.sp(14);
            FontFamily fontFamily = FontFamilies.defaultFamily;
            FontWeight fontWeight = new FontWeight(400);
            long textColor = ColorUtils.toColor(4281679939L);
            TextStyle textStyle = new TextStyle(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176);
            // The text takes the chip's remaining width, styled at 14 sp weight 400. Only s's own
            // change bits (n & 0xe) are passed on.
            d0.b(s, RowScopeModifiers.weighted(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, n & 0xe, 0,
                    65532);
            // A small spacer separates the text from the 20-unit arrow icon.
            Spacers.spacer(composer2, d.m(aVar, 4));
            ImagePainter arrowPainter = SmsRetrieverFeatures.painterResource(R.drawable.arrow_right, 6, composer2);
            long arrowTint = ColorUtils.toColor(4281381119L);
            l.c(arrowPainter, null, d.j(aVar, 20), arrowTint, composer2, 3504, 0);
            // Closes the chip row, then the outer row.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }

        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes this with the same text, supplier and flags.
            endRestartGroup.updateBlock = new ComposableRestartLambda(s, supplier, i, 8);
        }
    }
}
