/*
 * Implements every ItemChangeListener callback with an empty body, so insertions, changes and
 * removals are all ignored.
 */
package app.core;

public final class NoOpItemChangeListener extends ItemChangeListener {
    @Override // app.core.ItemChangeListener
    public final void onItemInserted(int i, InsertedItem insertedUnsafely) {
    }

    @Override // app.core.ItemChangeListener
    public final void onItemChanged(int i, ChangedItem changedUnsafely) {
    }

    @Override // app.core.ItemChangeListener
    public final void onItemRemoved(int i) {
    }
}
