/*
 * Holds the state of one running animation: its current value, its vector, its target and its last
 * frame time. value and running are StateHolders set from the constructor arguments, and running
 * starts as true.
 */
package app.core;

public final class AnimationState {

    public final ValueConverter owner;
    public final Object key;
    public final long startTime;
    public final Supplier onFinished;
    public final StateHolder value;
    public AnimationVector animator;
    public long targetValue;
    public long lastFrameTime;
    public final StateHolder running;

    public AnimationState(Object initialValue, ValueConverter owner, AnimationVector initialVector, long targetValue, Object key, long startTime, Supplier onFinished) {
        this.owner = owner;
        this.key = key;
        this.startTime = startTime;
        this.onFinished = onFinished;
        this.value = androidx.compose.runtime.g.i(initialValue);
        this.animator = Vectors.copy(initialVector);
        this.targetValue = targetValue;
        // Long.MIN_VALUE lies below any real frame time, so it marks that no frame has been
        // recorded yet.
        this.lastFrameTime = Long.MIN_VALUE;
        this.running = androidx.compose.runtime.g.i(Boolean.TRUE);
    }

    /**
     * running is set to false before onFinished is invoked, so the callback already sees the
     * animation as stopped.
     */
    public final void reset() {
        ((SnapshotStateValue) running).setValue(Boolean.FALSE);
        onFinished.invoke();
    }
}
