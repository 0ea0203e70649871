/*
 * Reads SchedulerHolder.INSTANCE once, when the class loads, into DEFAULT_SCHEDULER. A null value
 * becomes a NullPointerException, and any throwable is passed to a_2.c, whose result is thrown.
 */
package app.core;

public abstract class Schedulers {
    public static final TaskScheduler DEFAULT_SCHEDULER;

    static {
        try {
            TaskScheduler scheduler = SchedulerHolder.INSTANCE;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            DEFAULT_SCHEDULER = scheduler;
        } catch (Throwable th) {
            throw io.reactivex.internal.util.a_2.c(th);
        }
    }
}
