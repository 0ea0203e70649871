/*
 * Turns drag gestures into selection updates on a g instance. onDragStart and onDrag bail out with
 * false under the same conditions, then call updateSelection. updateSelection computes a packed
 * selection through g.e, tracks whether it ever moved away from initialOffset, and sets the handle
 * state. onDragStop calls g.a with initialOffset only if no update moved the selection.
 */
package app.core;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.g;

public final class TextSelectionDragObserver implements DragSelectionObserver {
    public final g selectionManager;
    /**
     * Starts true, and updateSelection clears it whenever a computed selection differs from
     * initialOffset.
     */
    public boolean positionUnchanged;
    public SelectionRange initialOffset;

    public TextSelectionDragObserver(g selectionManager) {
        this.selectionManager = selectionManager;
        this.positionUnchanged = true;
    }

    @Override
    public final boolean onDragStart(long downPosition, DragInfo downInfo, int pointerCount) {
        // Returns false without touching any state when m() is false or the text from p() is
        // empty.
        if (!selectionManager.m() || selectionManager.p().annotated.text.length() == 0) {
            return false;
        }
        LayoutResult result = selectionManager.d;
        if (result == null || result.layout() == null) {
            return false;
        }
        androidx.compose.ui.focus.e focusRequester = selectionManager.k;
        if (focusRequester != null) {
            androidx.compose.ui.focus.e.b(focusRequester);
        }
        // n is written before updateSelection so that the first update reads the down position
        // back from it.
        selectionManager.n = downPosition;
        selectionManager.s = -1;
        selectionManager.j(true);

        long offset = updateSelection(selectionManager.p(), selectionManager.n, true, downInfo);

        // For two or more pointers the flag is reset after updateSelection, so the start itself
        // does not count as movement. initialOffset then becomes the selection just computed.
        if (pointerCount >= 2) {
            positionUnchanged = true;
            initialOffset = new SelectionRange(offset);
        }
        return true;
    }

    @Override
    public final void onDragStop() {
        if (positionUnchanged) {
            g.a(selectionManager, initialOffset);
        }
    }

    @Override
    public final boolean onDrag(long dragPosition, DragInfo dragInfo) {
        if (!selectionManager.m() || selectionManager.p().annotated.text.length() == 0) {
            return false;
        }
        LayoutResult result = selectionManager.d;
        if (result == null || result.layout() == null) {
            return false;
        }
        updateSelection(selectionManager.p(), dragPosition, false, dragInfo);
        return true;
    }

    public final long updateSelection(final EditingValue value, final long dragPosition, final boolean isStartHandle, final DragInfo adjustment) {
        long newSelection = g.e(selectionManager, value, dragPosition, isStartHandle, false, adjustment, false);
        if (!SelectionRange.equalsPacked(initialOffset, newSelection)) {
            positionUnchanged = false;
        }
        // A collapsed range shows the cursor handle, and any other range shows the selection
        // handles.
        HandleState handleState = SelectionRange.isCollapsed(newSelection) ? HandleState.Cursor : HandleState.Selection;
        selectionManager.s(handleState);
        return newSelection;
    }
}
