/*
 * Supplier whose mode chooses the check. Mode 2 reports whether the text in the state's b field
 * equals the text of the layout cached in its a field. Modes 0 and 1 run that same check and yield
 * false when no state was given.
 */
package app.core;

public final class SelectionCheck implements Supplier {
    public final int mode;
    public final androidx.compose.foundation.text.h textState;

    public SelectionCheck(androidx.compose.foundation.text.h textState, int mode) {
        this.mode = mode;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                androidx.compose.foundation.text.h state = this.textState;
                return Boolean.valueOf(state != null ? ((Boolean) new SelectionCheck(state, 2).invoke()).booleanValue() : false);
            }
            case 1: {
                androidx.compose.foundation.text.h state = this.textState;
                return Boolean.valueOf(state != null ? ((Boolean) new SelectionCheck(state, 2).invoke()).booleanValue() : false);
            }
            default: {
                androidx.compose.foundation.text.h w = this.textState;
                StyledText text2 = w.b;
                CachedTextLayout cachedTextLayout = (CachedTextLayout) ((MutableState2) w.a).getValue();
                LayoutInput layoutInput;
                StyledText layoutText;
                // With no cached layout, or a layout without input, layoutText stays null and the
                // result is false unless text2 is also null.
                if (cachedTextLayout != null && (layoutInput = cachedTextLayout.layoutInput) != null) {
                    layoutText = layoutInput.text;
                } else {
                    layoutText = null;
                }
                return Intrinsics.areEqual(text2, layoutText);
            }
        }
    }
}
