/*
 * Holds one shared AtomicBoolean, started, initially false, that callers can test and set
 * atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder3 {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
