/*
 * Draws a header row for an explore screen: a back icon button that calls the current Activity's
 * onBackPressed, a bold title from R.string.deep_explore, a weighted spacer, and a two-chip
 * Lite/Pro selector. ExploreModeSection fills in defaults for mode and callback, then hands both
 * to ModeSelector, which builds one ModeChip per mode and maps a tap to index 0 for Lite or 1 for
 * Pro through the Invokable. Each function follows the Compose restart-group protocol: it packs
 * per-parameter change bits into a dirty mask, skips its body when nothing relevant changed, and
 * registers itself to be called again with the same arguments on recomposition. Remembered values
 * are read back by slot position, so the order of rememberedValue calls has to stay fixed.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;

public abstract class ExploreModeComposableKt {
    /**
     * Renders the rounded pill that holds the Lite and Pro chips and marks the chip matching mode
     * as selected; mode must be non-null, since its ordinal is read whenever the caller's bits
     * leave it uncertain.
     */
    public static final void ModeSelector(ExploreChatMode mode, Invokable onSelect, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-814534960);
        int $dirty;
        // Bits 1-3 of $changed carry mode's state; when they are zero the caller gave no
        // information, so the composer compares mode's ordinal and records 4 (different) or 2
        // (same).
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(mode.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 4-6 carry onSelect's state, compared by instance identity, giving 32 for a new
        // instance or 16 for the same one.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onSelect) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and the 'same' bit of each parameter, so the body is skipped
        // only when both parameters read same and nothing forces it. Example: a changed mode sets
        // 4 instead of 2, so $dirty & 19 becomes 16 or 17 rather than 18, and the row is rebuilt.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            androidx.compose.ui.graphics.Shape shape = ComposeBridge.roundedCornerShape(16);
            // Clipping before the background makes the light-blue fill follow the 16 rounded
            // corners even though the fill uses a rectangle shape; the padding of 2 insets the
            // chips from the pill's edge.
            Modifier modifierC = ComposeBridge.padding(ComposeBridge.background(ClipKt.clip(Modifier.Companion, shape), ColorParser.parse("#D7EFFD"), RectangleShapeKt.getRectangleShape()), 2);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, $composer2, 48);
            // The composer's long key hash is folded to an int, and it is stored on the node only
            // when inserting or when it differs from the remembered copy.
            int compositeKeyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap composerControlS = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier($composer2, modifierC);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer2.startNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            StateUtils.setIfChanged(rowMeasurePolicyA, $composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(composerControlS, $composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                $composer2.updateRememberedValue(compositeKeyHash); $composer2.apply(compositeKeyHash, setBlock);
            }
            StateUtils.setIfChanged(modifierC2, $composer2, ComposeUiNode.Companion.getSetModifier());
            boolean liteSelected = mode == ExploreChatMode.Lite;
            int onSelectDirty = $dirty & 112;
            // True only when onSelect was reported as a new instance; both chip lambdas are then
            // rebuilt so they call the current callback rather than a stale one.
            boolean onSelectChanged = onSelectDirty == 32;
            Object liteAction = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A remembered slot equal to Composer.Companion.getEmpty() means nothing was stored
            // yet, so the lambda is created and stored.
            if (onSelectChanged || liteAction == empty) {
                liteAction = (Function0) () -> onSelect.invoke(0);
                $composer2.updateRememberedValue(liteAction);
            }
            // The flags value 6 marks the literal label as static, so ModeChip never compares it.
            ModeChip("Lite", liteSelected, (Function0) liteAction, $composer2, 6);
            boolean proSelected = mode == ExploreChatMode.Pro;
            // Reads the slot after liteAction's, so the two remembered lambdas depend on this
            // fixed order.
            Object proAction = $composer2.rememberedValue();
            if (onSelectChanged || proAction == empty) {
                proAction = (Function0) () -> onSelect.invoke(1);
                $composer2.updateRememberedValue(proAction);
            }
            ModeChip("Pro", proSelected, (Function0) proAction, $composer2, 6);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // When this scope recomposes, the function runs again with the captured arguments;
            // OR-ing in 1 sets the force bit so the body is not skipped.
            endRestartGroup.updateScope((c, changed) -> {
                ModeSelector(mode, onSelect, (Composer) c, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Top-level header. $default bit 4 means mode was omitted, so Lite is used, and bit 16 means
     * onModeChange was omitted, so a remembered no-op is used. modifier is required and checked
     * non-null.
     */
    public static final void ExploreModeSection(Modifier modifier, ExploreChatMode mode, Invokable onModeChange, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer $composer = composer;
        $composer.startRestartGroup(564440051);
        // Slot 0 is forced to static (6). modifier's change bits live in slot 1 (mask 48), mode's
        // in slot 2 (128/256) and onModeChange's in slot 4 (8192/16384).
        int $dirty = $changed | 6;
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        // A defaulted mode is marked static (384) because it is always Lite; otherwise a null mode
        // is compared as ordinal -1.
        int modeDefault = $default & 4;
        if (modeDefault != 0) {
            $dirty |= 384;
        } else {
            $dirty |= $composer.changed(mode == null ? -1 : mode.ordinal()) ? 256 : 128;
        }
        int callbackDefault = $default & 16;
        Invokable onModeChange2;
        if (callbackDefault != 0) {
            // A defaulted callback is marked static (24576), so it never causes this body to
            // rerun.
            $dirty |= 24576;
            onModeChange2 = onModeChange;
        } else {
            onModeChange2 = onModeChange;
            $dirty |= $composer.changedInstance(onModeChange) ? 16384 : 8192;
        }
        ExploreChatMode exploreChatModeMode$delegate;
        // Skips only when the masked bits equal 9362, which requires the force bit to be clear;
        // otherwise the row is rebuilt with defaults applied.
        if ($composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            exploreChatModeMode$delegate = modeDefault != 0 ? ExploreChatMode.Lite : mode;
            Object empty = Composer.Companion.getEmpty();
            if (callbackDefault != 0) {
                Object objVo$iv = $composer.rememberedValue();
                if (objVo$iv == empty) {
                    // The no-op callback is remembered once so its instance stays the same across
                    // recompositions and never reads as changed in ModeSelector.
                    objVo$iv = (Invokable) index -> Unit.INSTANCE;
                    $composer.updateRememberedValue(objVo$iv);
                }
                onModeChange2 = (Invokable) objVo$iv;
            }
            // The back button uses the Activity from LocalActivity; the onBack lambda below is
            // re-created whenever that Activity instance changes.
            Activity activity = (Activity) $composer.consume(androidx.activity.compose.LocalActivityKt.getLocalActivity());
            // Fills the full width of the incoming modifier before adding padding of 8 and 12.
            Modifier modifierK = ComposeBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 8, 12);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap composerControlS = $composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier($composer, modifierK);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            StateUtils.setIfChanged(rowMeasurePolicyA, $composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            StateUtils.setIfChanged(composerControlS, $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                $composer.updateRememberedValue(compositeKeyHash); $composer.apply(compositeKeyHash, setBlock);
            }
            StateUtils.setIfChanged(modifierC, $composer, ComposeUiNode.Companion.getSetModifier());
            boolean activityChanged = $composer.changedInstance(activity);
            Object obj2 = $composer.rememberedValue();
            if (activityChanged || obj2 == empty) {
                obj2 = (Function0) () -> {
                    activity.onBackPressed();
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(obj2);
            }
            Function0 onBack = (Function0) obj2;
            Modifier modifierModifier$default = Modifier.Companion;
            // The IconButton, sized 40, draws the back_btn drawable tinted opaque black with
            // content description "back".
            IconButtonKt.IconButton(onBack, ComposeBridge.size(modifierModifier$default, 40), false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1208543811, false, (Function2<Composer, Integer, Unit>) (c, flags) -> {
                ComposeBridge.icon(PainterResources_androidKt.painterResource(R.drawable.back_btn, c, 0), "back", Modifier.Companion, ColorKt.Color(0xFF000000L), c, 48);
                return Unit.INSTANCE;
            }, $composer, 54), $composer, 196656, 28);
            SpacerKt.Spacer(ComposeBridge.width(modifierModifier$default, 4), $composer, 0);
            $composer.startReplaceGroup(2105215595);
            $composer.endReplaceGroup();
            String label = StringResources_androidKt.stringResource(R.string.deep_explore, $composer, 0);
            float size = 20;
            TextStyle style = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
            FontWeight weight = FontWeight.Companion.getBold();
            ComposeBridge.text(label, Modifier.Companion, ComposeBridge.textStyle(style, ColorParser.parse("#000000"), size, weight), $composer, 0);
            // Precondition taken from the weight modifier; with the constant weight 1.0 it can
            // never throw.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weight-1 spacer with fill set to true takes all leftover width, which pushes the
            // mode selector to the row's end.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), $composer, 0);
            $composer.startReplaceGroup(2105548070);
            // Shifts mode's bits (7-9) down to slot 0 and the callback's bits (13-15) down to slot
            // 1 for ModeSelector. Example: a changed mode sets 256, and 256 >> 6 & 14 = 4, so
            // ModeSelector sees mode as different.
            ModeSelector(exploreChatModeMode$delegate, onModeChange2, $composer, ($dirty >> 6) & 14 | ($dirty >> 9) & 112);
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            // When skipping, the raw arguments are kept; because $default is passed on at restart,
            // omitted values are filled in again then.
            exploreChatModeMode$delegate = mode;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved mode and callback, and together with the
            // original $default bits these reproduce this call.
            final ExploreChatMode restartMode = exploreChatModeMode$delegate;
            final Invokable restartChange = onModeChange2;
            endRestartGroup.updateScope((c, changed) -> {
                ExploreModeSection(modifier, restartMode, restartChange, (Composer) c, $changed | 1, $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A single clickable text chip: a selected chip gets a white background and blue text, an
     * unselected one a fully transparent background and gray text.
     */
    public static final void ModeChip(String label, boolean selected, Function0 onClick, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(2039324462);
        // label's bits come only from $changed (callers pass 6, static); selected uses 32/16 and
        // onClick uses 256/128.
        int $dirty = ($composer2.changed(selected) ? 32 : 16) | $changed | ($composer2.changedInstance(onClick) ? 256 : 128);
        // Mask 147 checks the force bit plus the same-bits of all three slots; 146 means nothing
        // changed.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            androidx.compose.ui.graphics.Shape shape = ComposeBridge.roundedCornerShape(14);
            // The order is clip, background, clickable, then padding. The padding sits inside the
            // clickable, so the whole padded area (10 by 5) responds to taps, and the background
            // follows the 14 rounded corners.
            Modifier modifierC = ComposeBridge.padding(ComposeBridge.clickable(ComposeBridge.background(ClipKt.clip(Modifier.Companion, shape), selected ? ColorKt.Color(0xFFFFFFFFL) : ColorKt.Color(0x00FFFFFFL), RectangleShapeKt.getRectangleShape()), true, onClick), 10, 5);
            float size = 11;
            FontWeight weight = FontWeight.Companion.getBold();
            // Starts from the theme's labelSmall style and overrides its color, sets size 11 and
            // makes it bold.
            ComposeBridge.text(label, modifierC, ComposeBridge.textStyle(((Typography) $composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall(), ColorParser.parse(selected ? "#1597E5" : "#5A7180"), size, weight), $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, changed) -> {
                ModeChip(label, selected, onClick, (Composer) c, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

}
