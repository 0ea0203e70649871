package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;

import androidx.compose.foundation.layout.LayoutWeightElement;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;

public abstract class ExploreModeComposableKt {
    /**
     * Draws the Lite and Pro chips in one rounded row; the selected chip follows mode, and each
     * chip calls onSelect with its own index (0 for Lite, 1 for Pro).
     */
    public static final void ModeSelector(ExploreChatMode mode, Invokable onSelect, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-814534960);
        int $dirty;
        // Bits 1 to 3 of $changed describe mode; when they are all zero the caller gave no
        // stability info, so the ordinal is compared here and 4 (changed) or 2 (same) is recorded.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInt(mode.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 4 to 6 describe onSelect in the same way, shifted by three, so 32 means changed and
        // 16 means same.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onSelect) ? 32 : 16;
        }
        // Masking with 19 keeps the force bit and the "same" bits of both parameters; 18 means
        // both are known unchanged, so the body can be skipped.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            CornerShape shape = CornerShapes.rounded(16);
            Modifier modifierC = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.d.b(PaddingModifier.withShape(ModifierDefaults.INSTANCE, shape), ColorParser.parse("#D7EFFD"), ShapeDefaults.RECTANGLE), 2);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowMeasurePolicyA = RowMeasurePolicies.create(Arrangements.START, alignment, $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            SetAlias composerControlS = $composer2.currentLocals();
            Modifier modifierC2 = androidx.compose.ui.b_2.c($composer2, modifierC);
            Action factory = androidx.compose.ui.node.d.b;
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            StateUtils.set(rowMeasurePolicyA, $composer2, androidx.compose.ui.node.d.f);
            StateUtils.set(composerControlS, $composer2, androidx.compose.ui.node.d.e);
            SuspendFunction2 setBlock = androidx.compose.ui.node.d.g;
            // The key hash is written only on insert or when the remembered hash differs, so a
            // node that is reused keeps its hash unless it really changed.
            if ($composer2.inserting || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                MathHelper.setCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setBlock);
            }
            StateUtils.set(modifierC2, $composer2, androidx.compose.ui.node.d.d);
            boolean liteSelected = mode == ExploreChatMode.Lite;
            // Isolates the onSelect bits; 32 means the caller passed a different callback, so both
            // remembered chip actions must be rebuilt.
            int onSelectDirty = $dirty & 112;
            boolean onSelectChanged = onSelectDirty == 32;
            // The Lite and Pro actions take two slots in a row, so the order of these reads must
            // match the order of the writes on every pass.
            Object liteAction = $composer2.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (onSelectChanged || liteAction == empty) {
                liteAction = new ModeSelectAction(onSelect, 0);
                $composer2.updateRememberedValue(liteAction);
            }
            // The 6 marks the literal label as static, so ModeChip never compares it.
            ModeChip("Lite", liteSelected, (Action) liteAction, $composer2, 6);
            boolean proSelected = mode == ExploreChatMode.Pro;
            Object proAction = $composer2.rememberedValue();
            if (onSelectChanged || proAction == empty) {
                proAction = new ModeSelectAction(onSelect, 1);
                $composer2.updateRememberedValue(proAction);
            }
            ModeChip("Pro", proSelected, (Action) proAction, $composer2, 6);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the runtime recompose this call alone with the same arguments when its state
            // changes.
            endRestartGroup.updateBlock = new RestartAction(mode, onSelect, $changed, 6);
        }
    }

    /**
     * Header row with a back button, the title, a weighted spacer and the mode selector; bit 4 of
     * $default means mode was not given (Lite is used), bit 16 means onModeChange was not given.
     */
    public static final void ExploreModeSection(Modifier modifier, ExploreChatMode mode, Invokable onModeChange, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(564440051);
        // The 6 treats the first slot as static; modifier is tracked through bits 32 and 16.
        int $dirty = $changed | 6;
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        int modeDefault = $default & 4;
        if (modeDefault != 0) {
            $dirty |= 384;
        } else {
            // A null mode is hashed as -1 so it is still compared with a stable value.
            $dirty |= $composer.changedInt(mode == null ? -1 : mode.ordinal()) ? 256 : 128;
        }
        int callbackDefault = $default & 16;
        Invokable onModeChange2;
        if (callbackDefault != 0) {
            $dirty |= 24576;
            onModeChange2 = onModeChange;
        } else {
            onModeChange2 = onModeChange;
            $dirty |= $composer.changedInstance(onModeChange) ? 16384 : 8192;
        }
        ExploreChatMode exploreChatModeMode$delegate;
        // 9363 covers the force bit and the "same" bits of modifier, mode and the callback; 9362
        // means all three are unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            exploreChatModeMode$delegate = modeDefault != 0 ? ExploreChatMode.Lite : mode;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // With no callback given, a remembered default is kept so its identity holds across
            // recompositions and ModeSelector can still skip.
            if (callbackDefault != 0) {
                Object objVo$iv = $composer.rememberedValue();
                if (objVo$iv == empty) {
                    objVo$iv = new SimpleCallback(19);
                    $composer.updateRememberedValue(objVo$iv);
                }
                onModeChange2 = (Invokable) objVo$iv;
            }
            Activity activity = (Activity) $composer.consume(androidx.activity.compose.b_2.a);
            Modifier modifierK = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.c(modifier, 1.0f), 8, 12);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowMeasurePolicyA = RowMeasurePolicies.create(Arrangements.START, alignment, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            SetAlias composerControlS = $composer.currentLocals();
            Modifier modifierC = androidx.compose.ui.b_2.c($composer, modifierK);
            Action factory = androidx.compose.ui.node.d.b;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            StateUtils.set(rowMeasurePolicyA, $composer, androidx.compose.ui.node.d.f);
            StateUtils.set(composerControlS, $composer, androidx.compose.ui.node.d.e);
            SuspendFunction2 setBlock = androidx.compose.ui.node.d.g;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                MathHelper.setCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setBlock);
            }
            StateUtils.set(modifierC, $composer, androidx.compose.ui.node.d.d);
            // The back action is rebuilt only when the hosting Activity instance changes.
            boolean activityChanged = $composer.changedInstance(activity);
            Object obj2 = $composer.rememberedValue();
            if (activityChanged || obj2 == empty) {
                obj2 = new ActivityCallback(activity, 20);
                $composer.updateRememberedValue(obj2);
            }
            Action onBack = (Action) obj2;
            ModifierDefaults modifierModifier$default = ModifierDefaults.INSTANCE;
            androidx.compose.material3.b_2.c(onBack, androidx.compose.foundation.layout.d.j(modifierModifier$default, 40), false, null, null, Intrinsics.ICON_CONTENT, $composer, 196656, 28);
            Spacers.spacer($composer, androidx.compose.foundation.layout.d.j(modifierModifier$default, 4));
            // This empty group keeps the slot layout fixed between the button and the title.
            $composer.startReplaceGroup(2105215595);
            $composer.end(false);
            String label = StringResources.get(R.string.deep_explore, $composer);
            long size = TextUnits.sp(20);
            TextStyle style = ((Typography) $composer.consume(androidx.compose.material3.e0.a)).titleStyle;
            FontWeight weight = FontWeight.STRONG;
            androidx.compose.material3.d0.b(label, null, ColorParser.parse("#000000"), size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 199680, 0, 65490);
            // A layout weight must be positive; the constant 1.0 always passes this check.
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            Spacers.spacer($composer, new LayoutWeightElement(1.0F, true));
            $composer.startReplaceGroup(2105548070);
            // Moves the mode bits (7 to 9) and the callback bits (13 to 15) into the slots
            // ModeSelector expects for its first two parameters.
            ModeSelector(exploreChatModeMode$delegate, onModeChange2, $composer, ($dirty >> 6) & 14 | ($dirty >> 9) & 112);
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
            // On a skip the given mode is kept as it is, and the restart block captures it without
            // applying the Lite default.
            exploreChatModeMode$delegate = mode;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SectionRestartAction(modifier, exploreChatModeMode$delegate, onModeChange2, $changed, $default, 0);
        }
    }

    /**
     * One selectable pill; the background and text color follow selected, and a click runs
     * onClick.
     */
    public static final void ModeChip(String label, boolean selected, Action onClick, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(2039324462);
        // selected and onClick are always compared here, whatever the caller says about them; 147
        // and 146 hold the force bit and their "same" bits.
        int $dirty = ($composer2.changedBoolean(selected) ? 32 : 16) | $changed | ($composer2.changedInstance(onClick) ? 256 : 128);
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            CornerShape shape = CornerShapes.rounded(14);
            Modifier modifierC = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.d(androidx.compose.foundation.d.b(PaddingModifier.withShape(ModifierDefaults.INSTANCE, shape), selected ? LongHolder.SELECTED_COLOR : LongHolder.UNSELECTED_COLOR, ShapeDefaults.RECTANGLE), false, null, onClick, 15), 10, 5);
            long size = TextUnits.sp(11);
            FontWeight weight = FontWeight.STRONG;
            androidx.compose.material3.d0.b(label, modifierC, ColorParser.parse(selected ? "#1597E5" : "#5A7180"), size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 199686, 0, 131024);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChipRestartAction(label, selected, onClick, $changed);
        }
    }

    public static dramerex.mi3 createDefault() {
        return new dramerex.mi3(new dramerex.ur2(), new dramerex.fh1(), new dramerex.tu2(), new dramerex.s8());
    }
}
