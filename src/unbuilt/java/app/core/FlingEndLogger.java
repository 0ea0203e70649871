package app.core;

/**
 * Builds a debug message for the end of a zoom fling only when invoke is called. The message
 * formats the state's current offset, the bounds and the velocity, so the formatting cost arises
 * only if invoke runs.
 */
public final class FlingEndLogger implements Supplier {
    public final com.github.panpf.zoomimage.zoom.internal.a_2 state;
    public final Bounds bounds;
    public final long velocity;

    public FlingEndLogger(com.github.panpf.zoomimage.zoom.internal.a_2 zoomState, Bounds bounds, long j) {
        this.state = zoomState;
        this.bounds = bounds;
        this.velocity = j;
    }

    @Override
    public final Object invoke() {
        com.github.panpf.zoomimage.zoom.internal.a_2 zoomState = this.state;
        // getClass acts as a null check on state before its fields are read.
        zoomState.getClass();
        return "ZoomableState. fling. end. offset=" + OffsetText.format(zoomState.o.b) + ", bounds=" + RectKt.formatRect(this.bounds) + ", velocity=" + OffsetText.format(this.velocity);
    }
}
