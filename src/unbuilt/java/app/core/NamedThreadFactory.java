/*
 * Creates threads from the platform default factory in one of two naming modes chosen by
 * constructor. The String constructor gives every thread that same name and wraps each runnable
 * first. The BillingConnection constructor numbers threads from a shared counter. The name field
 * holds either the String or the AtomicInteger, which is why it is typed Serializable and cast on
 * use.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final Serializable name;
    public final ThreadFactory delegate;
    public final int kind;

    public NamedThreadFactory(String name) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.name = name;
    }

    public NamedThreadFactory(BillingConnection billingClient) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.name = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0 -> {
                // The runnable is wrapped as a kind 6 WrappedRunnable before the delegate sees it.
                WrappedRunnable enrichment = new WrappedRunnable(runnable, 6);
                Thread thread = this.delegate.newThread(enrichment);
                thread.setName((String) this.name);
                return thread;
            }
            default -> {
                // getAndIncrement is atomic, so concurrent calls get distinct numbers. The first
                // thread is named PlayBillingLibrary-1 and the next PlayBillingLibrary-2.
                AtomicInteger counter = (AtomicInteger) this.name;
                Thread thread = this.delegate.newThread(runnable);
                thread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return thread;
            }
        }
    }
}
