/*
 * Counts completed calls as succeeded or failed in the tracker's stats, but only when the stats
 * config has a tracer or a listener.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class MetricsRecorder extends CallObserver {
    public final CallTracker tracker;

    public MetricsRecorder(CallTracker tracker) {
        this.tracker = tracker;
    }

    @Override // app.core.CallObserver
    public final void onComplete(CallResult result) {
        CallStats stats = this.tracker.stats;
        boolean ok = result.isOk();
        StatsConfig config = stats.config;
        // With neither one set, completions are not counted; the AtomicLong increments keep the
        // counts exact across concurrent completions.
        if (config.tracer != null || config.listener != null) {
            if (ok) {
                ((AtomicLong) stats.counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) stats.counters.failed).getAndIncrement();
            }
        }
    }
}
