/*
 * Holds the zoom state, start offset, offset bounds and velocity of a fling, and builds a one-line
 * description of them only when invoke is called. The offset and velocity are packed long values
 * formatted by OffsetFormat.toShortString.
 */
package app.core;

public final class FlingStartInvoker implements Supplier {

    public final com.github.panpf.zoomimage.zoom.internal.a_2 zoomState;
    public final long startUserOffset;
    public final OffsetBounds userOffsetBounds;
    public final long velocity;

    public FlingStartInvoker(com.github.panpf.zoomimage.zoom.internal.a_2 zoomState, long startUserOffset, OffsetBounds userOffsetBounds, long velocity) {
        this.zoomState = zoomState;
        this.startUserOffset = startUserOffset;
        this.userOffsetBounds = userOffsetBounds;
        this.velocity = velocity;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException when zoomState is null; the state is not otherwise used in
        // the message.
        zoomState.getClass();
        return "ZoomableState. fling. start. startUserOffset=" + OffsetFormat.toShortString(startUserOffset) + ", userOffsetBounds=" + RectKt.formatRect(userOffsetBounds) + ", velocity=" + OffsetFormat.toShortString(velocity);
    }
}
