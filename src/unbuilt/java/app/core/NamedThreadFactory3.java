/*
 * Thread factory whose mode picks how threads are made: renaming threads from a delegate factory,
 * wrapping tasks before delegating, or numbering threads from a shared counter.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final int mode;
    /**
     * Holds a ThreadFactory in modes 0 and 1 and an AtomicLong otherwise; the wrong type throws
     * ClassCastException in newThread.
     */
    public final Object delegate;

    public NamedThreadFactory3(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread threadNewThread = ((ThreadFactory) this.delegate).newThread(runnable);
                threadNewThread.setName("ScionFrontendApi");
                return threadNewThread;
            case 1:
                TaggedRunnable taggedRunnable = new TaggedRunnable(runnable, 9);
                return ((ThreadFactory) this.delegate).newThread(taggedRunnable);
            default:
                Thread threadNewThread2 = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
                StringBuilder sb = new StringBuilder("awaitEvenIfOnMainThread task continuation executor");
                // The counter is shared, so successive threads get suffixes 0, 1, 2 when it starts
                // at zero.
                sb.append(((AtomicLong) this.delegate).getAndIncrement());
                threadNewThread2.setName(sb.toString());
                return threadNewThread2;
        }
    }

    public NamedThreadFactory3(ThreadOwner owner) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
    }
}
