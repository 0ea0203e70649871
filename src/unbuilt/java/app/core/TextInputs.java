/*
 * A composable text field that takes plain text and keeps the selection and composition range in
 * remembered state across recompositions. It hands a full text value to the foundation text field.
 * Each call opens a restart group and packs per-parameter change bits. It skips the body when
 * nothing tracked changed, and resolves defaults for the parameters flagged in defaults. Finally
 * it registers a restart block that calls it again with the resolved arguments.
 */
package app.core;

public abstract class TextInputs {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        float size = 40;
        SizeFactory.of(size, size);
    }

    public static final void textField(String text, Invokable onValueChange, ElementModifier modifier, boolean enabled, boolean readOnly, TextAppearance textStyle, InputOptions inputOptions, InputActions inputActions, boolean singleLine, int maxLines, int minLines, OutputTransform transform, Invokable onTextLayout, InteractionState interactionState, FieldDecoration decoration, androidx.compose.runtime.internal.a_2 decorationBox, ComposeHost composer, int changed, int defaults) {
        ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
        composerImpl.startRestart(2026950908);
        // Change-tracking bits per parameter, in the layout the Compose compiler uses.
        int dirty0 = changed | (composerImpl.changed(text) ? 4 : 2);
        int dirty1 = ((changed & 0x30) == 0 ? dirty0 | (composerImpl.changedInstance(onValueChange) ? 32 : 16) : dirty0) | (composerImpl.changed(modifier) ? 256 : 128) | (composerImpl.changedBoolean(enabled) ? 2048 : 1024);
        // A set bit in defaults means the caller omitted that parameter, so its slot is marked
        // with both bits (0x6000 for readOnly) instead of being compared.
        int readOnlyDefault = defaults & 0x10;
        int dirty2 = (readOnlyDefault != 0 ? dirty1 | 0x6000 : dirty1 | (composerImpl.changedBoolean(readOnly) ? 16384 : 8192)) | (composerImpl.changed(textStyle) ? 131072 : 65536);
        int optionsDefault = defaults & 0x40;
        int dirty3;
        InputOptions options;
        if (optionsDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            options = inputOptions;
        } else {
            options = inputOptions;
            dirty3 = dirty2 | (composerImpl.changed(inputOptions) ? 1048576 : 524288);
        }
        int actionsDefault = defaults & 0x80;
        int dirty4;
        InputActions actions;
        if (actionsDefault != 0) {
            dirty4 = dirty3 | 0xc00000;
            actions = inputActions;
        } else {
            actions = inputActions;
            dirty4 = dirty3 | (composerImpl.changed(inputActions) ? 8388608 : 4194304);
        }
        int singleLineDefault = defaults & 0x100;
        int dirty;
        if (singleLineDefault != 0) {
            dirty = dirty4 | 0x6000000;
        } else {
            dirty = dirty4 | (composerImpl.changedBoolean(singleLine) ? 67108864 : 33554432);
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInt(maxLines) ? 536870912 : 268435456;
        }
        int minLinesDefault = defaults & 0x400;
        int dirtyB;
        if (minLinesDefault != 0) {
            // minLines and the later parameters fill a second word of slots; 0x30000 always marks
            // decorationBox's slot as unchanging, and a defaulted minLines gets 6.
            dirtyB = 196614;
        } else {
            dirtyB = 0x30000 | (composerImpl.changedInt(minLines) ? 4 : 2);
        }
        int transformDefault = defaults & 0x800;
        int dirtyC;
        if (transformDefault != 0) {
            dirtyC = dirtyB | 0x30;
        } else {
            dirtyC = dirtyB | (composerImpl.changed(transform) ? 32 : 16);
        }
        int interactionDefault = defaults & 0x2000;
        // onTextLayout's slot gets 0x180 in both branches, so it never reads as changed; whenever
        // defaults are resolved, the passed onTextLayout is replaced by a remembered SwitchLambda.
        int dirtyD = (interactionDefault != 0 ? dirtyC | 0xd80 : dirtyC | 0x180 | (composerImpl.changed(interactionState) ? 2048 : 1024)) | (composerImpl.changed(decoration) ? 16384 : 8192);
        OutputTransform resolvedTransform;
        Invokable resolvedOnTextLayout;
        InteractionState resolvedInteraction;
        // The body runs unless every tracked slot reads unchanged or static: each mask keeps the
        // low bit of every slot, which is set for codes 2 and 6 and clear for 4, and the first
        // pattern also needs bit 0 clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyD & 0x12493) != 74898)) {
            composerImpl.startDefaults();
            SentinelValue empty = ComposeSentinels.EMPTY;
            // With bit 0 of changed set and defaults still valid, default resolution is skipped
            // and the passed values are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedTransform = transform;
                resolvedInteraction = interactionState;
                resolvedOnTextLayout = onTextLayout;
            } else {
                // Omitted parameters fall back to readOnly false, default options and actions,
                // singleLine false, minLines 1, no output transform and no interaction state.
                if (readOnlyDefault != 0) {
                    readOnly = false;
                }
                if (optionsDefault != 0) {
                    options = InputOptions.DEFAULT;
                }
                if (actionsDefault != 0) {
                    actions = InputActions.DEFAULT;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                minLines = minLinesDefault != 0 ? 1 : minLines;
                resolvedTransform = transformDefault != 0 ? Transforms.NONE : transform;
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    remembered = new SwitchLambda(20);
                    composerImpl.updateRememberedValue(remembered);
                }
                resolvedOnTextLayout = (Invokable) remembered;
                resolvedInteraction = interactionDefault != 0 ? null : interactionState;
            }
            composerImpl.endDefaults();
            // The remembered state keeps the last Segment, so selection and composition survive
            // recompositions while the text comes fresh from the argument each time.
            Object stateValue = composerImpl.rememberedValue();
            if (stateValue == empty) {
                stateValue = androidx.compose.runtime.g.i(new Segment(text, 0L, 6));
                composerImpl.updateRememberedValue(stateValue);
            }
            ValueHolder state = (MutableValueHolder) stateValue;
            Segment current = (Segment) state.getValue();
            long selection = current.selection;
            CompositionRange composition = current.composition;
            AnnotatedText annotatedText = new AnnotatedText(text);
            Segment value = new Segment(annotatedText, selection, composition);
            boolean valueChanged = composerImpl.changed(value);
            Object effect = composerImpl.rememberedValue();
            // The effect is rebuilt whenever the combined value differs, then handed to
            // Effects.sideEffect along with the state.
            if (valueChanged || effect == empty) {
                effect = new EffectLambda(4, value, state);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.sideEffect((Producer) effect, composerImpl);
            // lastTextState is recreated only when the text slot reads changed (4) or nothing is
            // remembered yet.
            boolean textChanged = (dirty & 0xe) == 4;
            Object lastText = composerImpl.rememberedValue();
            if (textChanged || lastText == empty) {
                lastText = androidx.compose.runtime.g.i(text);
                composerImpl.updateRememberedValue(lastText);
            }
            MutableValueHolder lastTextState = (MutableValueHolder) lastText;
            options.getClass();
            Object defaultImeOptions = ImeOptions.DEFAULT;
            int imeCode = options.type;
            ImeAction imeAction = new ImeAction(imeCode);
            // An options type of -1 means no IME action, which falls back to action value 1.
            if (imeCode == -1) {
                imeAction = null;
            }
            int actionValue = imeAction != null ? imeAction.value : 1;
            ItemList emptyItems = ItemList.EMPTY;
            ImeOptions imeOptions = new ImeOptions(singleLine, 0, true, 1, actionValue, emptyItems);
            // singleLine forces one line as both minimum and maximum and turns soft wrap off,
            // overriding minLines and maxLines.
            boolean softWrap = !singleLine;
            int lineMin = singleLine ? 1 : minLines;
            int lineMax = singleLine ? 1 : maxLines;
            // The change callback is rebuilt when lastTextState changes or when onValueChange's
            // slot reads changed (32).
            boolean callbackChanged = composerImpl.changed(lastTextState) | (dirty & 0x70) == 32;
            Object callback = composerImpl.rememberedValue();
            if (callbackChanged || callback == empty) {
                callback = new ValueChangeLambda(0, onValueChange, state, lastTextState);
                composerImpl.updateRememberedValue(callback);
            }
            Invokable onChange = (Invokable) callback;
            // Moves this function's change bits into the slot positions of the inner call's two
            // change words; the 0x30000 in each marks one slot as unchanging.
            int shifted = dirtyD << 9;
            androidx.compose.foundation.text.c.a(value, onChange, modifier, textStyle, resolvedTransform, resolvedOnTextLayout, resolvedInteraction, decoration, softWrap, lineMax, lineMin, imeOptions, actions, enabled, readOnly, decorationBox, composerImpl,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x30000);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedTransform = transform;
            resolvedInteraction = interactionState;
            resolvedOnTextLayout = onTextLayout;
        }
        // Lets the runtime call textField again with the resolved values and the original changed
        // and defaults words.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TextFieldRestart(text, onValueChange, modifier, enabled, readOnly, textStyle, options, actions, singleLine, maxLines, minLines, resolvedTransform, resolvedOnTextLayout, resolvedInteraction, decoration, decorationBox, changed, defaults);
        }
    }
}
