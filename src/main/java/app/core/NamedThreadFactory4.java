/*
 * Wraps another ThreadFactory: each thread comes from the delegate and may then be renamed and
 * have its daemon flag set. The name comes from a format string filled with a counter value, and a
 * null format or null daemon flag leaves the delegate's choice in place.
 */
package app.core;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory4 implements ThreadFactory {

    public final Boolean daemon;
    public final ThreadFactory delegate;

    public final String nameFormat;
    /**
     * Only the reference is held, so any other factory given the same AtomicLong draws from one
     * shared number sequence.
     */
    public final AtomicLong threadCounter;

    public NamedThreadFactory4(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool) {
        this.delegate = threadFactory;
        this.nameFormat = str;
        this.threadCounter = atomicLong;
        this.daemon = bool;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadFactory threadFactory = this.delegate;
        Thread thread = threadFactory.newThread(runnable);
        // A delegate that returns null fails here with NullPointerException, before any renaming.
        Objects.requireNonNull(thread);
        String str = this.nameFormat;
        if (str != null) {
            Object[] objArr = new Object[1];
            AtomicLong atomicLong = this.threadCounter;
            Objects.requireNonNull(atomicLong);
            // getAndIncrement returns the value before adding one, so with a counter at 0 and
            // format "worker-%d" the first thread is "worker-0" and the next "worker-1";
            // Locale.ROOT keeps the digits the same in every default locale.
            objArr[0] = Long.valueOf(atomicLong.getAndIncrement());
            thread.setName(String.format(Locale.ROOT, str, objArr));
        }
        Boolean bool = this.daemon;
        // Null means the daemon flag the delegate gave the thread is kept.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            thread.setDaemon(booleanValue);
        }
        return thread;
    }
}
