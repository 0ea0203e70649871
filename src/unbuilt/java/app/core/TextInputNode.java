/*
 * Compose modifier node that claims a text input state while attached and releases it through k on
 * detach. It also records its latest positioning value in observable state.
 */
package app.core;

public final class TextInputNode extends ModifierNodeBase implements CompositionLocalReader, PlacementAware, TextInputHost, FocusAwareNode {

    /**
     * Null until the first onPositioned call, then holds the most recent value so readers observe
     * changes.
     */
    public final WritableState layoutState;

    public androidx.compose.foundation.text.input.internal.a_2 inputState;

    public FocusInfo focusState;

    @Override
    public final void onPositioned(androidx.compose.ui.node.m value) {
        ((MutableState2) this.layoutState).setValue(value);
    }

    public androidx.compose.foundation.text.selection.g selectionState;

    public TextInputNode(androidx.compose.foundation.text.input.internal.a_2 inputState, FocusInfo focusState, androidx.compose.foundation.text.selection.g selectionState) {
        this.inputState = inputState;
        this.focusState = focusState;
        this.selectionState = selectionState;

        WritableState state = androidx.compose.runtime.g.i(null);

        this.layoutState = state;
    }

    @Override
    public final void onAttach() {
        androidx.compose.foundation.text.input.internal.a_2 inputState = this.inputState;
        // If another node already occupies the slot, StateChecks.fail is called before this node
        // takes it.
        if (inputState.a != null) {
            StateChecks.fail("Expected textInputModifierNode to be null");
        }
        inputState.a = this;
    }

    @Override
    public final void onDetach() {
        // Passes this node to the input state's k on detach, reversing the claim made in onAttach.
        this.inputState.k(this);
    }
}
