/*
 * Snapshot layered over a parent, or over the global snapshot when the parent is null. It adds its
 * own read and write observers but hands id, validity, invalid set, nested count, state records,
 * current map and change notification to that parent. The constructor merges the given observers
 * with the parent's, or the global snapshot's, and passes the results to the superclass. Nested
 * snapshots merge this snapshot's observers in turn. Applying changes, entering, exiting, setting
 * the parent and setting the id all throw through SnapshotErrors.throwUnsupported.
 */
package app.core;

public final class ChildSnapshot extends SnapshotBase {
  public final SnapshotBase parent;
  public final boolean readOnly;
  public final boolean disposeParent;
  public Invokable readSet;
  public Invokable writeSet;
  public final long snapshotId;
  /**
   * Uses the parent's read set. It falls back to the global snapshot's read observer when the
   * parent or its read set is null.
   */
  static private Invokable startSet(SnapshotBase parent, Invokable node, boolean readOnly) {
    SnapshotLock lock = Bridge.lock;
    Invokable readSet = (parent != null) ? parent.getReadSet() : null;
    Invokable parentReadSet = (readSet != null) ? readSet : Bridge.globalSnapshot.readObserver;
    return Bridge.combineRead(node, parentReadSet, readOnly);
  }
  /**
   * Same fallback as startSet, applied to the write side.
   */
  static private Invokable endSet(SnapshotBase parent, Invokable writeSet) {
    Invokable parentWriteSet = (parent != null) ? parent.getWriteSet() : null;
    Invokable nullWriteSet = (parentWriteSet != null) ? parentWriteSet : Bridge.globalSnapshot.writeObserver;
    return Bridge.combineWrite(writeSet, nullWriteSet);
  }
  public ChildSnapshot(SnapshotBase parent_, Invokable readSet_, Invokable writeSet_, boolean readOnly_, boolean disposeParent_) {
    // The id 0 given here is not what getId reports, since getId returns the parent's id.
    super(0L,
	androidx.compose.runtime.snapshots.a_2.e,
		startSet(parent_, readSet_, readOnly_),
		endSet(parent_, writeSet_));
    this.parent = parent_;
    this.readOnly = readOnly_;
    this.disposeParent = disposeParent_;
    // Copies the superclass observer fields after super has run, so readSet and writeSet start as
    // the merged observers.
    this.readSet = readObserver;
    this.writeSet = writeObserver;
    // snapshotId comes from its own generator and is separate from getId.
    this.snapshotId = IdGenerator.next();
  }
  @Override public final void applyChanges(SnapshotContext k) {
    SnapshotErrors.throwUnsupported();
    throw null;
  }
  /**
   * The read observer is merged with this snapshot's read set as read-only, and the write observer
   * with its write set.
   */
  @Override public final SnapshotBase createNested(Invokable readObserver_, Invokable writeObserver_) {
    Invokable combinedReadObserver = Bridge.combineRead(readObserver_, readSet, true);
    Invokable combinedWriteObserver = Bridge.combineWrite(writeObserver_, writeSet);
    // A mutable snapshot first gets a mutable child of its parent carrying only the write
    // observer. The new ChildSnapshot then owns that child through disposeParent true, so
    // disposing it also disposes the intermediate snapshot.
    if (!readOnly) {
      SnapshotBase nestedParent = getParent();
      SnapshotBase mutableParent = nestedParent.createNested(null, combinedWriteObserver);
      return new ChildSnapshot(mutableParent, combinedReadObserver, combinedWriteObserver,
	  false, true);
    } else {
      return getParent().createNested(combinedReadObserver, combinedWriteObserver);
    }
  }
  /**
   * Every delegating method goes through here, so a null parent always means the global snapshot.
   */
  public final SnapshotBase getParent() {
    SnapshotBase parent = this.parent;
    return (parent != null) ? parent : Bridge.globalSnapshot;
  }
  /**
   * The parent is disposed only when disposeParent is set, and a null parent is never disposed.
   */
  @Override public final void dispose() {
    disposed = true;
    if (disposeParent) {
      SnapshotBase parent = this.parent;
      if (parent != null) {
        parent.dispose();
      }
    }
  }
  @Override public final androidx.compose.runtime.snapshots.a_2 getInvalid() {
    return getParent().getInvalid();
  }
  @Override public final Invokable getStartSet() {
    return readSet;
  }
  @Override public final boolean isValid() {
    return getParent().isValid();
  }
  @Override public final long getId() {
    return getParent().getId();
  }
  @Override public final int getNestedCount() {
    return getParent().getNestedCount();
  }
  @Override public final Invokable getWriteSet() {
    return writeSet;
  }
  @Override public final void enter() {
    SnapshotErrors.throwUnsupported();
    throw null;
  }
  @Override public final void exit() {
    SnapshotErrors.throwUnsupported();
    throw null;
  }
  @Override public final void notifyChanges() {
    getParent().notifyChanges();
  }
  @Override public final void recordChanges(StateObserver observer) {
    getParent().recordChanges(observer);
  }
  @Override public final void setParent(androidx.compose.runtime.snapshots.a_2 parentInvalid) {
    SnapshotErrors.throwUnsupported();
    throw null;
  }
  @Override public final void setId(long id) {
    SnapshotErrors.throwUnsupported();
    throw null;
  }
  @Override public final void setCount(int count) {
    getParent().setCount(count);
  }
  /**
   * A read-only snapshot passes the merged observer straight up. A mutable one takes an
   * observer-free read-only snapshot from its parent and attaches the merged observer with
   * Bridge.wrapNested.
   */
  @Override public final ApplyResult takeNestedReadOnly(Invokable observer) {
    Invokable readObserver = Bridge.combineRead(observer, readSet, true);
    if (readOnly) {
      return getParent().takeNestedReadOnly(readObserver);
    } else {
      SnapshotBase nestedParent = getParent();
      ApplyResult nestedApply = nestedParent.takeNestedReadOnly(null);
      return Bridge.wrapNested(nestedApply, readObserver, true);
    }
  }
  @Override public final Result2 getStateRecords() {
    return getParent().getStateRecords();
  }
  @Override public final SnapshotContext getCurrentMap() {
    return getParent().getCurrentMap();
  }
  @Override public final Invokable getReadSet() {
    return readSet;
  }
}
