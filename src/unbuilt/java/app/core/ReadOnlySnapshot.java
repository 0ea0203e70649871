/*
 * Snapshot that allows reads but rejects writes, nested inside a parent snapshot. Construction
 * tells the parent that a nested snapshot became active. dispose tells the parent once that it
 * went away, marks this snapshot disposed, and releases its pinning under the shared Bridge lock.
 * Taking a further nested snapshot gives another ReadOnlySnapshot on the same parent with merged
 * read observers. There is never a write observer.
 */
package app.core;

public final class ReadOnlySnapshot extends SnapshotBase {
   public final Invokable readObserver;
   public final SnapshotBase parent;

   public ReadOnlySnapshot(long id, androidx.compose.runtime.snapshots.SnapshotIdSet invalid, Invokable readObserver, SnapshotBase parent) {
      super(id, invalid);
      this.readObserver = readObserver;
      this.parent = parent;
      // Each construction must later be matched by one dispose, which calls nestedDeactivated on
      // the same parent.
      parent.nestedActivated();
   }

   @Override
   public final void dispose() {
      SnapshotBase parent = this.parent;
      // The disposed flag makes a second dispose do nothing, so the parent hears nestedDeactivated
      // only once per snapshot.
      if (!this.disposed) {
         // Pinning is closed here only when this id differs from the parent's; a snapshot that
         // shares the parent's id skips this step.
         if (this.id != parent.getId()) {
            this.closeAndReleasePinning();
         }

         parent.nestedDeactivated();
         this.disposed = true;
         synchronized(Bridge.lock) {
            this.releasePinnedSnapshotLocked();
         }
      }
   }

   @Override
   public final void nestedActivated() {
      // Snapshots nested below this one register with the parent through takeNestedSnapshot, so
      // calls on this snapshot are rejected.
      SnapshotErrors.unsupported();
      throw null;
   }

   @Override
   public final void nestedDeactivated() {
      SnapshotErrors.unsupported();
      throw null;
   }

   @Override
   public final Invokable getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final boolean getReadOnly() {
      return true;
   }

   @Override
   public final Invokable getWriteObserver() {
      return null;
   }

   @Override
   public final void notifyObjectsInitialized() {
   }

   @Override
   public final void recordModified(StateObject state) {
      SnapshotRecord record = Bridge.firstRecord;
      // Any write attempt in this snapshot throws.
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final SnapshotBase takeNestedSnapshot(Invokable readObserver) {
      // The new snapshot shares this id and invalid set and attaches to the same parent. Its
      // observer calls both the new and the existing read observer.
      return new ReadOnlySnapshot(this.id, this.invalid, Bridge.mergedReadObserver(readObserver, this.readObserver, true), this.parent);
   }
}
