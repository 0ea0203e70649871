/*
 * Fail-fast iterator over an OrderedKeySet. It snapshots the backing CheckedMap's modCount, throws
 * ConcurrentModificationException from next when the map has changed since then, and allows one
 * remove per next.
 */
package app.core;

import java.util.ConcurrentModificationException;

public final class CheckedIterator extends IteratorBase {
    public final OrderedKeySet owner;
    public Object lastReturned;
    public boolean canRemove;
    public int expectedModCount;

    public CheckedIterator(OrderedKeySet owner) {
        super(owner.head, owner.map, 1);
        this.owner = owner;
        CheckedMap checkedMap = owner.map;
        this.expectedModCount = checkedMap.modCount;
    }

    @Override
    public final Object next() {
        OrderedKeySet orderedKeySet = this.owner;
        CheckedMap checkedMap = orderedKeySet.map;
        if (checkedMap.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object next = super.next();
        this.lastReturned = next;
        this.canRemove = true;
        return next;
    }

    @Override
    public final void remove() {
        // remove is allowed only once after each successful next; a second call, or a call before
        // any next, throws.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        Object obj = this.lastReturned;
        OrderedKeySet orderedKeySet = this.owner;
        MutableCasts.asMutableCollection(orderedKeySet).remove(obj);
        this.lastReturned = null;
        this.canRemove = false;
        // Re-reading modCount after the removal absorbs any change this removal made, so the next
        // call to next does not fail on this iterator's own edit.
        CheckedMap checkedMap = orderedKeySet.map;
        this.expectedModCount = checkedMap.modCount;
        // Steps the inherited position back by one to account for the element just removed.
        this.index--;
    }
}
