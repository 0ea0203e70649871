/*
 * Creates HolderEntry objects on demand and caches them by int key in a SparseArray.
 */
package app.core;

import android.util.SparseArray;

public final class SparseHolderCache {
    public SparseArray entries;
    public int size;

    /**
     * Returns the existing entry for i, or creates, stores and returns a new one; entries must be
     * assigned beforehand, since this class never creates it.
     */
    public final HolderEntry getOrCreate(int i) {
        SparseArray sparseArray = this.entries;
        HolderEntry entry = (HolderEntry) sparseArray.get(i);
        if (entry != null) {
            return entry;
        }
        HolderEntry entry2 = new HolderEntry();
        sparseArray.put(i, entry2);
        return entry2;
    }
}
