/*
 * Modifier node that is notified with the new focus state when it changes.
 */
package app.core;

import androidx.compose.ui.focus.FocusStateImpl;

public interface FocusStateListener extends ModifierNode {
    void onFocusStateChanged(FocusStateImpl focusState);
}
