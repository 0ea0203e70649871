/*
 * Holds the scheduler and clock used for delayed work, with a map of pending work that each
 * instance creates empty.
 */
package app.core;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int TAG;
    public final DelayScheduler runnableScheduler;
    public final HashMap pendingWork;
    public final WorkClock workTimer;

    static {
        LogTags.tagWithPrefix("DelayedWorkTracker");
        TAG = 0;
    }

    public DelayedWorkTracker(DelayScheduler runnableScheduler, WorkClock workTimer) {
        this.runnableScheduler = runnableScheduler;
        this.workTimer = workTimer;
        this.pendingWork = new HashMap();
    }
}
