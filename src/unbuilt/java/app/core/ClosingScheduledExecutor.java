/*
 * Single-thread scheduled executor that sends every task failure to the context's error reporter,
 * including exceptions captured inside Future tasks. Closing shuts it down and blocks until
 * termination. An interrupt during close escalates once to shutdownNow, and the thread's interrupt
 * flag is restored afterwards.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClosingScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public final ExecutorContext reporter;

    public ClosingScheduledExecutor(ExecutorContext context, ExecutorThreadFactory threadFactory) {
        super(1, threadFactory);
        this.reporter = context;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Submitted tasks run as Futures that capture their own exception, so t arrives null for
        // them. Calling get on a finished one unwraps the cause, and a cancellation is not
        // reported.
        if (t == null && (r instanceof Future)) {
            Future<?> f = (Future) r;
            try {
                if (f.isDone()) {
                    f.get();
                }
            } catch (CancellationException e) {
            } catch (ExecutionException e2) {
                t = e2.getCause();
            } catch (InterruptedException e3) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            this.reporter.errors.report(t);
        }
    }

    @Override
    public final void close() {
        // The common pool is never shut down here.
        if (!ForkJoinPool.commonPool().equals(this)) {
            boolean b = false;
            if (!isTerminated()) {
                shutdown();
                boolean terminated = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices until terminated. Only the first interrupt
                        // triggers shutdownNow; later ones just continue the wait.
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!b) {
                            shutdownNow();
                            b = true;
                        }
                    }
                }
                if (b) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
