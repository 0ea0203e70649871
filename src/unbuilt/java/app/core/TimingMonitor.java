/*
 * Measures elapsed time in microseconds from SystemClock.elapsedRealtimeNanos. start() stamps a
 * begin time, close() records the time since it, and record() updates the count, minimum and
 * maximum, calling Diagnostics.trace() on every 50th sample.
 */
package app.core;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Collects timing samples in microseconds and tracks their minimum and maximum.
 * The statistics are reset after a second of inactivity and every 500 samples.
 */
public class TimingMonitor implements Closeable {
    public static final HashMap<String, TimingMonitor> TIMERS
        = new HashMap<String, TimingMonitor>();

    public TimingMonitor(final String key) {
    }


    @Override
    public void close() {
        // startTime 0 means not started; the resets in record also zero it, so close() after a
        // reset needs a fresh start().
        if (startTime == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }
        recordSince(startTime);
    }

    public long startTime = 0;
    public void start() {
        startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    /**
     * Sentinels at the int extremes, held in long, so the first sample becomes both min and max.
     */
    public long minValue = Integer.MAX_VALUE;
    public long maxValue = Integer.MIN_VALUE;

    public int count = 0;
    public long lastTime = 0;

    public void record(long value) {
        long currentTime = SystemClock.elapsedRealtimeNanos() / 1000;
        // Reset the statistics after a second of inactivity.
        if (lastTime != 0 && currentTime - lastTime >= 1_000_000) {
            this.count = 0;
            this.startTime = 0;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
        lastTime = currentTime;
        ++count;

        minValue = Math.min(minValue, value);
        maxValue = Math.max(maxValue, value);
        // Fires on the 50th, 100th and so on up to the 500th sample, after which count restarts at
        // 0.
        if (count % 50 == 0) {
            Locale loc = Locale.US;
            Diagnostics.trace();
        }

        // Reset the statistics every 500 samples.
        if (count % 500 == 0) {
            this.count = 0;
            this.startTime = 0;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
    }

    public void recordSince(long startTimestamp) {
        // Both timestamps must be microseconds from the same clock, as start() produces.
        record(SystemClock.elapsedRealtimeNanos() / 1000 - startTimestamp);
    }
}
