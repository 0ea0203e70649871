/*
 * Runs a retry task once after a delay: scheduleAfter cancels any earlier pending future before
 * arming a new TaskRunnable3, which receives this object, on the scheduler. The callback and
 * executor are kept for that task.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/* 简单封装了一个通用的延迟执行功能。 */
public final class DelayedExecutor {
    public final RetryCallback retryCallback;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    /**
     * volatile so cancel() on another thread sees the newest future; lastScheduledTime is set to
     * -1 at construction and on each reschedule.
     */
    public volatile ScheduledFuture scheduled;
    public volatile long lastScheduledTime;

    public DelayedExecutor(RetryCallback retryCallback, Executor executor,
        ScheduledExecutorService scheduler) {
        this.retryCallback = retryCallback;
        this.executor = executor;
        this.scheduler = scheduler;
        this.lastScheduledTime = -1;
    }

    public void cancel() {
        if (scheduled != null && !scheduled.isDone()) {
            // Passing false lets a run already in progress finish.
            scheduled.cancel(false);
        }
    }

    public void scheduleAfter(long delay) {
        cancel();
        lastScheduledTime = -1;
        // Negative delays are clamped to 0, so a delay of -50 runs as soon as possible.
        scheduled = scheduler.schedule(new TaskRunnable3(this, 10), Math.max(0, delay), TimeUnit.MILLISECONDS);
    }
}
