/*
 * Releasable that tracks a count of active items in an atomic integer, which release decrements.
 * The class also holds two shared static indexed objects.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingCounter extends Releasable {
    public static final IndexedAction SMALL_QUEUE = new IndexedAction(3);
    public static final IndexedTask LARGE_QUEUE = new IndexedTask(27);
    public final AtomicInteger activeCount = new AtomicInteger();

    @Override
    public final void release() {
        // decrementAndGet is atomic, so releases from several threads are all counted; nothing
        // here stops the count from going below zero.
        this.activeCount.decrementAndGet();
    }
}
