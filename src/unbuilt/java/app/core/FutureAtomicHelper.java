/*
 * Gives the future-state helper its updates by locking on the future object instead of using
 * lock-free operations. Each compare-and-set checks the field against the expected reference
 * inside synchronized(future) and writes only when they match. The getAndSet methods swap in the
 * sentinel and return the previous listeners or waiters. The two waiter setters are plain field
 * writes and take no lock.
 */
package app.core;

public final class FutureAtomicHelper extends AtomicHelperBase {
    @Override
    public final FutureListener getAndSetListeners(ListenableFutureState future) {
        FutureListener previous;
        FutureListener sentinel = FutureListener.SENTINEL;
        synchronized (future) {
            previous = future.listeners;
            // Once the sentinel is in place the field is left alone, so a second call returns the
            // sentinel rather than the list returned the first time.
            if (previous != sentinel) {
                future.listeners = sentinel;
            }
        }
        return previous;
    }

    @Override
    public final FutureWaiter getAndSetWaiters(ListenableFutureState future) {
        FutureWaiter previous;
        FutureWaiter sentinel = FutureWaiter.SENTINEL;
        synchronized (future) {
            previous = future.waiters;
            if (previous != sentinel) {
                future.waiters = sentinel;
            }
        }
        return previous;
    }

    @Override
    public final void setNextWaiter(FutureWaiter waiter, FutureWaiter next) {
        waiter.next = next;
    }

    @Override
    public final void setWaiterThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(ListenableFutureState future, FutureListener expect, FutureListener update) {
        synchronized (future) {
            // The comparison uses != on references, not equals, so only the identical object
            // counts as the expected value.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureValueState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureValueState future, FutureWaiter expect, FutureWaiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
