/*
 * Writes selection-handle semantics onto a receiver: which handle it is, its current offset, the
 * side it anchors to and whether that offset is specified.
 */
package app.core;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

public final class SelectionHandleUpdater implements SingleArgFunction {
    public final OffsetProvider positionSource;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandleUpdater(OffsetProvider positionSource, boolean isStart, boolean isLeft) {
        this.positionSource = positionSource;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver receiver = (SemanticsReceiver)obj;
        // The offset is read on every call, so the semantics match the position at that moment;
        // masking both sign bits lets a sign-flipped unspecified value also count as unspecified.
        long j = this.positionSource.getOffset();
        // the last flag is false when both packed halves hold the unspecified (NaN) value
        receiver.set(SemanticsKeys.HANDLE_INFO, new HandleInfo(this.isStart ? Handle.SelectionStart : Handle.SelectionEnd, j, this.isLeft ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (j & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L));
        return UnitValue.INSTANCE;
    }
}
