package app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Updates the state of a future through the given field updaters.
public final class WaiterUpdaterHelper extends WaiterHelperBase {
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicIntegerFieldUpdater remainingUpdater;

    public WaiterUpdaterHelper(
            AtomicReferenceFieldUpdater waiterUpdater,
            AtomicIntegerFieldUpdater remainingUpdater) {
        this.waiterUpdater = waiterUpdater;
        this.remainingUpdater = remainingUpdater;
    }

    // Sets the value only while it is still unset; retries if the CAS failed spuriously.
    @Override
    public final void casWaiters(com.google.common.util.concurrent.c task, Set newValue) {
        // Keeps retrying while the field is still null. The loop ends once the CAS succeeds or any
        // other thread has set a non-null value, so the first writer wins.
        while (!waiterUpdater.compareAndSet(task, null, newValue)
                && waiterUpdater.get(task) == null) {}
    }

    @Override
    public final int decrementRemaining(com.google.common.util.concurrent.c task) {
        return remainingUpdater.decrementAndGet(task);
    }
}
