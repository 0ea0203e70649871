/*
 * Scheduled task whose collector collects the stored signal into a new ResultSink when it
 * executes. The two constructors differ only in where the handle comes from and in the mode they
 * record. Both execute branches do the same work.
 */
package app.core;

public final class ScheduledCollectTask extends ScheduledTask {
    public final int mode;

    public ScheduledCollectTask(TaskOwner owner, EventCollector collector, Signal signal) {
        // Both constructors pass the source's handle and the constant 2 to ScheduledTask.
        super(owner.handle, 2);
        this.mode = 0;
        this.collector = collector;
        this.signal = signal;
    }

    public ScheduledCollectTask(TaskHost host, EventCollector collector, Signal signal) {
        super(host.handle, 2);
        this.mode = 1;
        this.collector = collector;
        this.signal = signal;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                // A new sink is created on every execution.
                ResultSink sink = new ResultSink();
                this.collector.collect(this.signal, sink);
                return;
            }
            default: {
                ResultSink sink = new ResultSink();
                this.collector.collect(this.signal, sink);
                return;
            }
        }
    }

    public final EventCollector collector;
    public final Signal signal;
}
