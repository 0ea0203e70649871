/*
 * Static-only holder for a volatile shared GlobalState reference, a common lock object and an
 * AtomicInteger counter that starts at zero.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalStateHolder {
    public static volatile GlobalState sharedInstance;
    public static final Object lock = new Object();
    public static final AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
