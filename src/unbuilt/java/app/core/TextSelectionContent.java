/*
 * Composable content lambda for a text field. Each pass builds one modifier from the field size,
 * line-range limits, a scroll node chosen by orientation, the handle, cursor and overlay modifiers
 * and a bring-into-view spec. The selection content is then laid out inside it. All inputs are
 * captured at construction. The only state it writes is the drag state's previousSelection and a
 * remembered StateCallback.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.NoWhenBranchMatchedException;

public final class TextSelectionContent implements Action2 {
    public final FieldState state;
    public final TypeStyle textStyle;
    public final int startOffset;
    public final int endOffset;
    public final ScrollerState dragState;
    public final Segment selection;
    public final VisualTransform layoutResult;
    public final UiModifier startHandleModifier;
    public final UiModifier endHandleModifier;
    public final UiModifier cursorModifier;
    public final UiModifier overlayModifier;
    public final MarkerInterface2 bringIntoViewSpec;
    public final androidx.compose.foundation.text.selection.g selectionContainer;
    public final boolean enabled;
    public final boolean showHandles;
    public final Invokable onTap;
    public final LayoutCache textLayout;
    public final ScreenDensity overlayEffect;

    public TextSelectionContent(FieldState state, TypeStyle textStyle, int startOffset, int endOffset, ScrollerState dragState, Segment selection, VisualTransform layoutResult, UiModifier startHandleModifier, UiModifier endHandleModifier, UiModifier cursorModifier, UiModifier overlayModifier, MarkerInterface2 bringIntoViewSpec, androidx.compose.foundation.text.selection.g selectionContainer, boolean enabled, boolean showHandles, Invokable onTap, LayoutCache textLayout, ScreenDensity overlayEffect) {
        this.state = state;
        this.textStyle = textStyle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.dragState = dragState;
        this.selection = selection;
        this.layoutResult = layoutResult;
        this.startHandleModifier = startHandleModifier;
        this.endHandleModifier = endHandleModifier;
        this.cursorModifier = cursorModifier;
        this.overlayModifier = overlayModifier;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.selectionContainer = selectionContainer;
        this.enabled = enabled;
        this.showHandles = showHandles;
        this.onTap = onTap;
        this.textLayout = textLayout;
        this.overlayEffect = overlayEffect;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // (flags & 3) == 2 means no input changed, and the second argument to shouldExecute is
        // then false.
        boolean shouldRun = (flags & 3) != 2;
        int forced = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, shouldRun)) {
            FieldState state = this.state;
            // The size is read from the field's sizeState on every pass, so a change in that state
            // is picked up on the next run.
            float size = ((DpValue) ((MutableState2) state.sizeState).getValue()).value;
            UiModifier sized = androidx.compose.foundation.layout.d.f(ModifierDefaults.base, size, 0.0F, 2);
            int layoutFlag = LayoutFlags.flag;
            int startOffset = this.startOffset;
            int endOffset = this.endOffset;
            TypeStyle textStyle = this.textStyle;
            // startOffset, endOffset and the text style are passed together to LineRangeModifier.
            UiModifier limited = androidx.compose.ui.b_2.a(sized, new LineRangeModifier(startOffset, endOffset, textStyle));
            Segment selection = this.selection;
            // range packs one selection offset in the high 32 bits and the other in the low 32
            // bits.
            long range = selection.range;
            boolean stateChanged = composerImpl.hasInstanceChanged(state);
            Object remembered = composerImpl.rememberedValue();
            // A new StateCallback is remembered when the state instance changed or nothing was
            // stored yet, so the callback always wraps the current state.
            if (stateChanged || remembered == EmptyMarker5.EMPTY) {
                remembered = new StateCallback(state, 13);
                composerImpl.updateRememberedValue(remembered);
            }
            Action0 callback = (Action0) remembered;
            ScrollerState dragState = this.dragState;
            Orientation orientation = (Orientation) ((MutableState2) dragState.orientationState).getValue();
            int marker = RangeUtil.marker;
            // Offset of the selection end that moved since the last pass.
            int offset = (int) (range >> 32);
            long previous = dragState.previousSelection;
            // If the high offset is unchanged the low one is taken, and if both are unchanged
            // RangeUtil.resolve decides; e.g. previous (3,7), range (3,9): the high offsets match,
            // the low ones differ, so offset = 9.
            if (offset == (int) (previous >> 32)) {
                offset = (int) (range & 0xffffffffL);
                if (offset == (int) (previous & 0xffffffffL)) {
                    offset = RangeUtil.resolve(range);
                }
            }
            // Stored after the comparison so that the next pass compares against this range.
            dragState.previousSelection = range;
            StyledText text = selection.text;
            MappedText mapped = Transforms.apply(this.layoutResult, text);
            // Ordinal 0 builds the vertical scroll node and 1 the horizontal one; any other
            // ordinal throws.
            int ordinal = orientation.ordinal();
            UiModifier scroll;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                scroll = new HorizontalScrollNode(dragState, offset, mapped, callback);
            } else {
                scroll = new VerticalScrollNode(dragState, offset, mapped, callback);
            }
            // The then calls fix the chain order: layer, scroll, start handle, end handle, style
            // callback, cursor, overlay. The whole chain is then passed with bringIntoViewSpec to
            // relocation's b_2.a.
            UiModifier combined = androidx.compose.foundation.relocation.b_2.a(androidx.compose.ui.b_2.a(ModifierOps.layer(limited).then(scroll).then(this.startHandleModifier)
                    .then(this.endHandleModifier), new StyleCallback(textStyle, 4)).then(this.cursorModifier).then(this.overlayModifier), this.bringIntoViewSpec);
            // The inner content gets the same selection and endOffset that were used to build the
            // modifier, so the layout and its content agree.
            ComposeAndBigIntUtil.ComposeLayout(combined, SupportLibraryList.composableLambda(1412697320, new SelectionContentInner(this.selectionContainer, state, this.enabled, this.showHandles, this.onTap, selection, this.textLayout, this.overlayEffect, this.endOffset), composerImpl), composerImpl, 48);
        } else {
            // When shouldExecute returns false, the group is skipped and previousSelection is left
            // unchanged.
            composerImpl.skipGroup();
        }

        return UnitValue.INSTANCE;
    }
}
