/*
 * At class load, reads two system properties to decide whether to run a periodic purge and how
 * often. If purging is enabled, it installs one single-thread scheduled executor into
 * scheduledExecutors and schedules DeferredTask(4) on it at a fixed rate. Both settings are final
 * once the class has loaded.
 */
package app.core;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RxSchedulerPurgeHelper {
    public static final AtomicReference scheduledExecutors = new AtomicReference<>();
    public static final ConcurrentHashMap executors = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        boolean enabled;
        try {
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                // When the property is set, only the exact string "true" enables purging; a
                // missing or unreadable property leaves purging enabled.
                enabled = "true".equals(property);
            } else {
                enabled = true;
            }
        } catch (Throwable e) {
            enabled = true;
        }
        purgeEnabled = enabled;
        int period;
        if (enabled) {
            try {
                String property = System.getProperty("rx2.purge-period-seconds");
                if (property != null) {
                    // A missing or unparseable value falls back to 1 second, and so does purging
                    // being disabled.
                    period = Integer.parseInt(property);
                } else {
                    period = 1;
                }
            } catch (Throwable e) {
                period = 1;
            }
        } else {
            period = 1;
        }
        purgePeriodSeconds = period;
        if (purgeEnabled) {
            // Install a single purge executor; a losing racer shuts its own one down
            retry: while (true) {
                AtomicReference reference = scheduledExecutors;
                ScheduledExecutorService current = (ScheduledExecutorService) reference.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService created = Executors.newScheduledThreadPool(1,
                        new RxThreadFactory("RxSchedulerPurge"));
                // compareAndSet is retried for as long as the reference still holds the value read
                // earlier. If that value changed, the new executor is shut down and the outer loop
                // reads again, stopping as soon as any executor is present.
                do {
                    if (reference.compareAndSet(current, created)) {
                        DeferredTask task = new DeferredTask(4);
                        long seconds = purgePeriodSeconds;
                        // The first purge runs after one period and then once every period; with a
                        // period of 5, runs fall at 5 s, 10 s and 15 s.
                        created.scheduleAtFixedRate(task, seconds, seconds, TimeUnit.SECONDS);
                        break retry;
                    }
                } while (reference.get() == current);
                created.shutdownNow();
            }
        }
    }
}
