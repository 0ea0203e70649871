/*
 * Holds either a System.nanoTime point or no limit at all, and reports how many nanoseconds are
 * left before it.
 */
package app.core;

public final class Deadline {
    public boolean infinite;
    public long deadlineNanos = 0;

    public Deadline(boolean infinite, long deadlineNanos) {
        this.infinite = infinite;
        this.deadlineNanos = deadlineNanos;
    }

    public long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        // Clamped at zero once passed: a deadline of 100 with now at 150 gives 0, not -50.
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }

    public Deadline() {
        this.infinite = false;
    }
}
