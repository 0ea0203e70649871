/*
 * Runs a holder's task once its nanosecond deadline has passed, re-arming itself while time
 * remains. Kind 0 checks the deadline on the holder's executor. Kind 1 is what the scheduler
 * fires, and it only posts a fresh kind 0 check back to the executor. The holder's enabled flag,
 * pendingFuture and deadlineNanos are shared state read and written by both kinds.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class DelayedRunnable implements Runnable {
    public final DelayedHolder owner;
    public final int kind;

    public DelayedRunnable(DelayedHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                DelayedHolder holder = this.owner;
                // A disabled holder only drops its pending future, so nothing fires and nothing is
                // rescheduled.
                if (!holder.enabled) {
                    holder.pendingFuture = null;
                } else {
                    NanoClock ticker = holder.ticker;
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    long now = ticker.nanoTime();
                    long delay = holder.deadlineNanos - now;
                    // Example: deadlineNanos 5,000,000 and now 3,000,000 give a delay of
                    // 2,000,000, so a kind 1 wake-up is scheduled that far ahead. A delay of zero
                    // or less runs the task.
                    if (delay > 0L) {
                        holder.pendingFuture = holder.scheduler.schedule(new DelayedRunnable(holder, 1), delay, unit);
                    } else {
                        // enabled is cleared before the task runs, so a later kind 0 check on this
                        // holder takes the disabled branch instead of running the task again.
                        holder.enabled = false;
                        holder.pendingFuture = null;
                        holder.task.run();
                    }
                }
            }
            default -> {
                DelayedHolder holder = this.owner;
                holder.executor.execute(new DelayedRunnable(holder, 0));
            }
        }
    }
}
