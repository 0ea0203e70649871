/*
 * Passes every command to a fixed pool of maxParallel threads, so at most that many run at once
 * and the rest wait in the pool's unbounded queue. A maxParallel below 1 makes the pool
 * constructor throw.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executor that runs at most {@code maxParallel} image decodes at a time; further ones wait.
 */
public final class QueueLimiter implements Executor {
    public final int maxParallel;
    public final ExecutorService executor;

    public QueueLimiter(int maxParallel) {
        this.maxParallel = maxParallel;
        this.executor = Executors.newFixedThreadPool(maxParallel);
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
