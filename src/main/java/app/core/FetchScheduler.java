package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Schedules the next token fetch and keeps its back-off: delaySeconds is -1 until a fetch has
 * failed, future is the pending fetch.
 */
public final class FetchScheduler {
    public final ScheduledExecutorService executor;
    public long delaySeconds = -1L;
    public ScheduledFuture future;

    public FetchScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /** Cancels the pending fetch, if any. */
    public final void reset() {
        ScheduledFuture pending = this.future;
        if (pending != null && !pending.isDone()) {
            pending.cancel(false);
        }
    }
}
