/*
 * Implements a try-lock on a LockOwner's int field through an AtomicIntegerFieldUpdater, where 0
 * means free and -1 held.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlagUpdater extends StatusBarUtils {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicFlagUpdater(AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override  // app.core.StatusBarUtils
    public final boolean tryLock(LockOwner owner) {
        // Succeeds only when the field is 0, so a second tryLock fails until unlock.
        return this.updater.compareAndSet(owner, 0, -1);
    }

    @Override  // app.core.StatusBarUtils
    public final void unlock(LockOwner owner) {
        // Sets the field back to 0 unconditionally, so the next tryLock can succeed.
        this.updater.set(owner, 0);
    }
}
