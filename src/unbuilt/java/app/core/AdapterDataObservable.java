/*
 * Broadcasts adapter change events to each registered a65 observer, with one method per kind of
 * event. Each method forwards its start, count and payload to the observer unchanged.
 */
package app.core;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<a65> {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void notifyChanged() {
        // The list is walked from the end, so an observer that unregisters itself during its
        // callback shifts only entries already visited, and no observer is skipped.
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((a65) mObservers.get(size)).a();
        }
    }

    public final void notifyItemRangeChanged(int start, int count) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((a65) mObservers.get(size)).d(start, count);
        }
    }

    /**
     * The arguments arrive as start, payload, count, and b receives them in that same order.
     */
    public final void notifyItemRangeChangedWithPayload(int start, Object payload, int count) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((a65) mObservers.get(size)).b(start, payload, count);
        }
    }

    public final void notifyItemRangeInserted(int start, int count) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((a65) mObservers.get(size)).c(start, count);
        }
    }

    public final void notifyItemRangeRemoved(int start, int count) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((a65) mObservers.get(size)).e(start, count);
        }
    }
}
