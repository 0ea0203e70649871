/*
 * Supplies the atomic primitives a future needs by locking on the future object itself. Each cas
 * method compares one field of the future by reference and replaces it only while it still
 * matches, returning whether it did. The getAndClear methods swap in a sentinel (o.d for field b,
 * WaiterNode.TOMBSTONE for field c) and return the prior value. All read-modify-write steps here
 * hold the same monitor, so they are serialized against each other on one future; setNext and
 * setThread write waiter fields without locking.
 */
package app.core;

public final class AtomicHelperImpl extends AtomicHelper {
    @Override
    public final com.google.android.gms.internal.mlkit_vision_barcode.o getAndClearState(com.google.android.gms.internal.mlkit_vision_barcode.p future) {
        com.google.android.gms.internal.mlkit_vision_barcode.o obj = com.google.android.gms.internal.mlkit_vision_barcode.o.d;
        com.google.android.gms.internal.mlkit_vision_barcode.o obj2;
        synchronized (future) {
            obj2 = future.b;
            // The write is skipped when the sentinel is already in place, so a second call returns
            // the sentinel itself.
            if (obj2 != obj) {
                future.b = obj;
            }
        }
        return obj2;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // No lock is taken here, unlike the cas and getAndClear methods.
        waiter.next = next;
    }

    @Override
    public final WaiterNode getAndClearWaiters(com.google.android.gms.internal.mlkit_vision_barcode.p future) {
        WaiterNode obj = WaiterNode.TOMBSTONE;
        WaiterNode current;
        synchronized (future) {
            current = future.c;
            if (current != obj) {
                future.c = obj;
            }
        }
        return current;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casState(com.google.android.gms.internal.mlkit_vision_barcode.p future,
            com.google.android.gms.internal.mlkit_vision_barcode.o current,
            com.google.android.gms.internal.mlkit_vision_barcode.o obj2) {
        synchronized (future) {
            // Reference comparison, not equals: a distinct but equal state object counts as a
            // mismatch and leaves b unchanged.
            if (future.b != current) {
                return false;
            }
            future.b = obj2;
            return true;
        }
    }

    @Override
    public final boolean casValue(com.google.android.gms.internal.mlkit_vision_barcode.p future, Object obj, Object obj2) {
        synchronized (future) {
            if (future.a != obj) {
                return false;
            }
            future.a = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(com.google.android.gms.internal.mlkit_vision_barcode.p future, WaiterNode current, WaiterNode update) {
        synchronized (future) {
            if (future.c != current) {
                return false;
            }
            future.c = update;
            return true;
        }
    }
}
