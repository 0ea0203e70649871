/*
 * Abstract scheduler that runs a Runnable through a worker: each call creates a new worker with
 * createWorker, wraps the runnable and worker in a DisposeTask, schedules it with nanosecond units
 * and returns the task as the handle.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static {
        Boolean.getBoolean("rx2.scheduler.use-nanotime");
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public Resettable scheduleDirect(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        return c(run);
    }

    public Resettable c(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        // A fresh worker per call means no worker is shared between two scheduled runnables
        // through this path.
        AbstractWorker worker = createWorker();
        DisposeTask task = new DisposeTask(run, worker);
        worker.schedule(task, unit);
        return task;
    }

    public abstract AbstractWorker createWorker();
}
