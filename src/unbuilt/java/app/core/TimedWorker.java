/*
 * Worker that borrows a ThreadEntry from a TimedPool and schedules tasks on it, grouped in a
 * TaskGroup. When disposed, it returns the entry to the pool's idle queue with a fresh expiry
 * time. Cancellation happens once, guarded by an atomic flag. The entry is returned either
 * directly or by a task scheduled on the entry itself, as WorkerScheduler.USE_SCHEDULED_RELEASE
 * selects.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedWorker extends AbstractWorker implements Runnable {
    public final AtomicBoolean disposed;
    public final TimedPool pool;
    public final TaskGroup tasks;
    public final ThreadEntry threadWorker;

    public TimedWorker(TimedPool pool) {
        AtomicBoolean flag = new AtomicBoolean();
        this.disposed = flag;
        this.pool = pool;
        this.tasks = new TaskGroup();
        ThreadEntry entry;
        // A shut-down registry gets the shared shutdown worker. Otherwise an idle entry is reused,
        // and a new entry is created and registered only when the idle queue is empty. A poll that
        // returns null, because another thread took the entry, goes back to the emptiness check.
        if (pool.registry.shutdown) {
            entry = WorkerScheduler.SHUTDOWN_WORKER;
        } else {
            while (true) {
                if (!pool.idle.isEmpty()) {
                    entry = (ThreadEntry) pool.idle.poll();
                    if (entry == null) {
                        continue;
                    }
                    break;
                } else {
                    entry = new ThreadEntry(pool.threadFactory);
                    pool.registry.register(entry);
                    break;
                }
            }
        }
        this.threadWorker = entry;
    }

    @Override
    public final TaskHandle schedule(Runnable runnable, TimeUnit timeUnit) {
        // The entry is always given nanoseconds as the unit. Once the group has been cancelled,
        // the empty disposable is returned and nothing is scheduled.
        TimeUnit unit = TimeUnit.NANOSECONDS;
        return this.tasks.cancelled ? EmptyDisposable.INSTANCE : this.threadWorker.scheduleOn(runnable, unit, this.tasks);
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first call cancel the tasks and release the entry; later
        // calls do nothing.
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.cancel();
            if (WorkerScheduler.USE_SCHEDULED_RELEASE) {
                // With scheduled release, run() is queued on the entry itself with no task group,
                // and it performs the release there.
                this.threadWorker.scheduleOn(this, TimeUnit.NANOSECONDS, null);
                return;
            }
            TimedPool pool = this.pool;
            ThreadEntry entry = this.threadWorker;
            // The expiry is the current time plus the pool's keep-alive; the entry then waits in
            // the idle queue to be reused.
            entry.expireNanos = System.nanoTime() + pool.keepAliveNanos;
            pool.idle.offer(entry);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void run() {
        // Performs the same release as the direct path in cancel; it is reached when release is
        // scheduled on the entry.
        TimedPool pool = this.pool;
        ThreadEntry entry = this.threadWorker;
        entry.expireNanos = System.nanoTime() + pool.keepAliveNanos;
        pool.idle.offer(entry);
    }
}
