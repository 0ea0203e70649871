/*
 * Gives BaseFuture compare-and-set on its listeners, value and waiters fields by locking the
 * future itself and comparing by reference. The waiter next and thread links are plain writes with
 * no lock.
 */
package app.core;

public final class ReferenceAtomicHelper extends FutureAtomicOps {

    @Override // app.core.FutureAtomicOps
    public final boolean compareAndSetListeners(BaseFuture future, ListenerNode expect, ListenerNode update) {
        // This is atomic only against other code that also synchronizes on the same future; a
        // write to listeners that skips the lock can slip between the check and the set.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override // app.core.FutureAtomicOps
    public final boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override // app.core.FutureAtomicOps
    public final boolean compareAndSetWaiters(BaseFuture future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override // app.core.FutureAtomicOps
    public final void setWaiterNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override // app.core.FutureAtomicOps
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
