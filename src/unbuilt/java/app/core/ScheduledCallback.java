/*
 * Schedules the stored deadline on the Composer given as the first argument, with Bits.of(1); the
 * second argument must be an Integer.
 */
package app.core;

public final class ScheduledCallback implements SuspendFunction2 {
    public final long deadline;

    public ScheduledCallback(long j, int i) {
        this.deadline = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int iOf = Bits.of(1);
        Scheduler.schedule(this.deadline, (Composer) obj, iOf);
        return Unit.INSTANCE;
    }
}
