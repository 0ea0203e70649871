/*
 * Creates threads that all share one fixed name and the configured daemon flag.
 */
package app.core;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public NamedThreadFactory2(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        TimeZone timeZone = _UtilJvmKt.a;
        Thread thread = new Thread(r, this.threadName);
        // A daemon thread does not keep the JVM running once all non-daemon threads end.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
