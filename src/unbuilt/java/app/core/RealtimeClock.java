/*
 * Picks a clock once, at class load: ElapsedClock mode 0 when SystemClock.elapsedRealtimeNanos can
 * be called, otherwise mode 1.
 */
package app.core;

import android.os.SystemClock;

public abstract class RealtimeClock {
    public static final Clock clock;

    static {
        ElapsedClock elapsedClock;
        try {
            // Called only to probe that the method is available; the value is discarded.
            SystemClock.elapsedRealtimeNanos();
            elapsedClock = new ElapsedClock(0);
        } catch (Throwable unused) {
            // Nanosecond clock unavailable, fall back to milliseconds
            SystemClock.elapsedRealtime();
            elapsedClock = new ElapsedClock(1);
        }
        clock = elapsedClock;
    }
}
