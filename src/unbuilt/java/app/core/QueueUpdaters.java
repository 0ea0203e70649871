/*
 * Implements FutureAtomicOps with five AtomicReferenceFieldUpdaters. Two of them write a
 * WaiterNode's thread and next fields, and three update the head, listeners and value fields of
 * the object passed as future. Swaps install a marker value and return the previous one,
 * compare-and-set methods delegate to AtomicUtil, and node writes use lazySet.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.o;
import com.google.android.gms.internal.mlkit_vision_barcode.p;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends FutureAtomicOps {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Updaters are bound positionally in the order thread, next, head, listeners, value; passing
     * them in another order would make each method touch the wrong field.
     */
    public QueueUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // app.core.FutureAtomicOps
    public final o swapListeners(p future) {
        // getAndSet installs o.d and hands back the previous value, so only the first caller gets
        // the old listeners. A second call on the same object gets o.d back.
        return (o) this.listenersUpdater.getAndSet(future, o.d);
    }

    @Override // app.core.FutureAtomicOps
    public final WaiterNode swapHead(p future) {
        // Same pattern as swapListeners: the head is replaced by WaiterNode.SENTINEL, and the
        // caller receives the previous head.
        return (WaiterNode) this.headUpdater.getAndSet(future, WaiterNode.SENTINEL);
    }

    @Override // app.core.FutureAtomicOps
    public final void setNext(WaiterNode node, WaiterNode next) {
        // lazySet is an ordered store without a full fence. Other threads are only guaranteed to
        // see it after a later volatile write or CAS by this thread.
        this.nextUpdater.lazySet(node, next);
    }

    @Override // app.core.FutureAtomicOps
    public final void setThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override // app.core.FutureAtomicOps
    public final boolean casListeners(p future, o expected, o update) {
        // Returns true only if the field still held expected, in which case it now holds update.
        return AtomicUtil.compareAndSet(this.listenersUpdater, future, expected, update);
    }

    @Override // app.core.FutureAtomicOps
    public final boolean casValue(p future, Object expected, Object update) {
        return AtomicUtil.compareAndSet(this.valueUpdater, future, expected, update);
    }

    @Override // app.core.FutureAtomicOps
    public final boolean casHead(p future, WaiterNode expected, WaiterNode update) {
        return AtomicUtil.compareAndSet(this.headUpdater, future, expected, update);
    }
}
