/*
 * Pairs an AtomicReference pending value, starting null, with a separate object from
 * kotlinx.coroutines.sync.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class GuardedSlot {
    public final AtomicReference pendingValue = new AtomicReference(null);
    public final kotlinx.coroutines.sync.a_2 mutex = new kotlinx.coroutines.sync.a_2();
}
