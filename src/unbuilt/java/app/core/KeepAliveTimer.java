/*
 * Stores a keepalive time in nanoseconds in an AtomicLong, together with a label.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class KeepAliveTimer {
    public static final Logger log = Logger.getLogger(KeepAliveTimer.class.getName());
    public final String label = "keepalive time nanos";
    public final AtomicLong nanos = new AtomicLong();

    public KeepAliveTimer(long initialNanos) {
        // Zero or negative initial values are rejected before anything is stored.
        Checks.require("value must be positive", initialNanos > 0);
        this.nanos.set(initialNanos);
    }
}
