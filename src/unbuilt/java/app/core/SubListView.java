/*
 * Presents the slice [offset, end) of a backing list as a mutable List. Each read and write is
 * forwarded to the backing list with indices shifted by offset, and end is kept in step with
 * inserts and removals. The two variants behave the same; variant 0 also null-checks collection
 * and array arguments and uses ListIndexChecks, while variant 1 uses ListIndexGuards. Each variant
 * passes itself on to SubListIterator and to nested views. subList nests a view whose backing list
 * is this view, so edits through the inner view also move this view's end. end changes only
 * through these methods, so edits made directly on the backing list are not tracked.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, MutableListMarker {
    /**
     * Chooses between two code paths that differ only in argument checks and in the helper class
     * used for index checks; it is also handed on to iterators and nested views.
     */
    public final int variant;
    /**
     * Stored as Object and cast to List at each use; for a nested view, this is the enclosing
     * SubListView.
     */
    public final Object backing;
    /**
     * First backing index inside the window; it never changes after construction.
     */
    public final int offset;
    /**
     * Exclusive end index in backing-list coordinates, not a size; size() is end - offset. Every
     * insert or removal through the view moves it by the number of elements added or removed.
     */
    public int end;

    /**
     * start and end are taken as given, with no range check here; subList checks them before it
     * calls this constructor.
     */
    public SubListView(List list, int start, int end, int variant) {
        this.variant = variant;
        this.backing = list;
        this.offset = start;
        this.end = end;
    }

    /**
     * Appends at backing index end, just past the view's last element, so backing elements after
     * the window shift right. Example: backing [a,b,c,d,e] with offset 1 and end 4 is the view
     * [b,c,d]; add(x) inserts at backing index 4, giving [a,b,c,d,x,e] with end 5.
     */
    @Override // java.util.List
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0: {
                int index = this.end;
                // end is advanced before the insert, and the insert uses the old value saved in
                // index.
                this.end = index + 1;
                ((List) this.backing).add(index, obj);
                return true;
            }
            default: {
                int index = this.end;
                this.end = index + 1;
                ((List) this.backing).add(index, obj);
                return true;
            }
        }
    }

    /**
     * Inserts the collection at view position index, which is backing position offset + index,
     * then grows end by the collection's size. Returns false only when the collection was empty.
     */
    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                ((List) this.backing).addAll(this.offset + index, collection);
                this.end = collection.size() + this.end;
                if (collection.size() <= 0) {
                    return false;
                }
                break;
            default:
                ((List) this.backing).addAll(this.offset + index, collection);
                int size = collection.size();
                this.end += size;
                if (size <= 0) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Removes backing elements from end - 1 down to offset, one at a time, then sets end to
     * offset. Going from the top down means each removal shifts only elements above the scan, so
     * the indices still to be visited stay valid. Example: offset 1 and end 4 remove backing
     * indices 3, 2 and 1.
     */
    @Override // java.util.List, java.util.Collection
    public final void clear() {
        switch (this.variant) {
            case 0: {
                int index = this.end - 1;
                int start = this.offset;
                // Skipped when the view is already empty, that is when end == offset.
                if (start <= index) {
                    while (true) {
                        ((List) this.backing).remove(index);
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                this.end = start;
                return;
            }
            default: {
                int index = this.end - 1;
                int start = this.offset;
                if (start <= index) {
                    while (true) {
                        ((List) this.backing).remove(index);
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                this.end = start;
                return;
            }
        }
    }

    /**
     * Scans backing indices offset to end - 1 using Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise uses equals.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0: {
                int limit = this.end;
                for (int index = this.offset; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                int limit = this.end;
                for (int index = this.offset; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Calls contains for each element and stops at the first one missing; an empty collection
     * yields true.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection collection) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(collection, "elements");
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
            }
            default: {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Passes index and this view to the variant's checkElementIndex, then reads backing index
     * index + offset.
     */
    @Override // java.util.List
    public final Object get(int index) {
        switch (this.variant) {
            case 0:
                ListIndexChecks.checkElementIndex(index, this);
                return ((List) this.backing).get(index + this.offset);
            default:
                ListIndexGuards.checkElementIndex(index, this);
                return ((List) this.backing).get(index + this.offset);
        }
    }

    /**
     * Returns the first match converted back to a view index, or -1 when nothing matches. Example:
     * with offset 1, a match at backing index 2 returns 1.
     */
    @Override // java.util.List
    public final int indexOf(Object obj) {
        switch (this.variant) {
            case 0: {
                int limit = this.end;
                int start = this.offset;
                for (int index = start; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        return index - start;
                    }
                }
                return -1;
            }
            default: {
                int limit = this.end;
                int start = this.offset;
                for (int index = start; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        return index - start;
                    }
                }
                return -1;
            }
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return this.end == this.offset;
            default:
                return this.end == this.offset;
        }
    }

    /**
     * Starts a SubListIterator at view position 0; the last argument matches the variant.
     */
    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new SubListIterator(this, 0, 0);
            default:
                return new SubListIterator(this, 0, 1);
        }
    }

    /**
     * Scans from end - 1 down to offset, so the first hit is the last occurrence; returns it as a
     * view index, or -1 when nothing matches.
     */
    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        switch (this.variant) {
            case 0: {
                int index = this.end - 1;
                int start = this.offset;
                if (index >= start) {
                    while (true) {
                        if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                            return index - start;
                        }
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                return -1;
            }
            default: {
                int index = this.end - 1;
                int start = this.offset;
                if (index >= start) {
                    while (true) {
                        if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                            return index - start;
                        }
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                return -1;
            }
        }
    }

    /**
     * Same as iterator(): a SubListIterator starting at view position 0.
     */
    @Override // java.util.List
    public final ListIterator listIterator() {
        switch (this.variant) {
            case 0:
                return new SubListIterator(this, 0, 0);
            default:
                return new SubListIterator(this, 0, 1);
        }
    }

    /**
     * Removes only the first match, scanning upward, and shrinks end by one. The loop breaks right
     * after the removal, so the shifted indices are not read again. Returns whether anything was
     * removed.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        int limit = this.end;
        int start = this.offset;
        boolean removed = false;
        switch (this.variant) {
            case 0:
                for (int index = start; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        ((List) this.backing).remove(index);
                        this.end--;
                        removed = true;
                        break;
                    }
                }
                break;
            default:
                for (int index = start; index < limit; index++) {
                    if (Intrinsics.areEqual(((List) this.backing).get(index), obj)) {
                        ((List) this.backing).remove(index);
                        this.end--;
                        removed = true;
                        break;
                    }
                }
                break;
        }
        return removed;
    }

    /**
     * For each element, calls remove(Object) until it returns false, so every occurrence is
     * removed, not just the first. The result compares end before and after. Example: view [b,c,b]
     * with collection [b] removes two elements, end drops by 2, and the call returns true.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(collection, "elements");
                int previousEnd = this.end;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    while (remove(element)) {
                    }
                }
                return previousEnd != this.end;
            }
            default: {
                int previousEnd = this.end;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    while (remove(element)) {
                    }
                }
                return previousEnd != this.end;
            }
        }
    }

    /**
     * Walks the window from the top down, removing each element the collection does not contain
     * and decrementing end. Going downward keeps the indices still to be checked unaffected by the
     * removals. Returns true when end changed.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(collection, "elements");
                int previousEnd = this.end;
                int index = this.end - 1;
                int start = this.offset;
                if (index >= start) {
                    while (true) {
                        if (!collection.contains(((List) this.backing).get(index))) {
                            ((List) this.backing).remove(index);
                            this.end--;
                        }
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                return previousEnd != this.end;
            }
            default: {
                int previousEnd = this.end;
                int index = this.end - 1;
                int start = this.offset;
                if (index >= start) {
                    while (true) {
                        if (!collection.contains(((List) this.backing).get(index))) {
                            ((List) this.backing).remove(index);
                            this.end--;
                        }
                        if (index == start) {
                            break;
                        }
                        index--;
                    }
                }
                return previousEnd != this.end;
            }
        }
    }

    /**
     * Checks the index as get does, then replaces the element at backing index index + offset and
     * returns the backing list's previous element; end is unchanged.
     */
    @Override // java.util.List
    public final Object set(int index, Object obj) {
        switch (this.variant) {
            case 0:
                ListIndexChecks.checkElementIndex(index, this);
                return ((List) this.backing).set(index + this.offset, obj);
            default:
                ListIndexGuards.checkElementIndex(index, this);
                return ((List) this.backing).set(index + this.offset, obj);
        }
    }

    /**
     * Example: offset 1 and end 4 give a size of 3.
     */
    @Override // java.util.List, java.util.Collection
    public final int size() {
        switch (this.variant) {
            case 0:
                return this.end - this.offset;
            default:
                return this.end - this.offset;
        }
    }

    /**
     * Checks fromIndex and toIndex against this view with the variant's helper, then builds a
     * nested view whose backing list is this view. The nested view's offset and end are in this
     * view's coordinates, and its edits pass through this view's methods, so this view's end stays
     * correct as well.
     */
    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        switch (this.variant) {
            case 0:
                ListIndexChecks.checkRangeIndexes(this, fromIndex, toIndex);
                return new SubListView(this, fromIndex, toIndex, 0);
            default:
                ListIndexGuards.checkRangeIndexes(this, fromIndex, toIndex);
                return new SubListView(this, fromIndex, toIndex, 1);
        }
    }

    /**
     * Delegates to ArrayConversions.toArray with this view.
     */
    @Override // java.util.Collection
    public final Object[] toArray() {
        switch (this.variant) {
            case 0:
                return ArrayConversions.toArray(this);
            default:
                return ArrayConversions.toArray(this);
        }
    }

    /**
     * Inserts at backing position offset + index and grows end by one.
     */
    @Override // java.util.List
    public final void add(int index, Object obj) {
        switch (this.variant) {
            case 0:
                ((List) this.backing).add(this.offset + index, obj);
                this.end++;
                return;
            default:
                ((List) this.backing).add(this.offset + index, obj);
                this.end++;
                return;
        }
    }

    /**
     * Inserts at backing index end, so the items land just after the view's last element, then
     * advances end by the collection's size. Returns true unless the collection was empty.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean addAll(Collection collection) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                ((List) this.backing).addAll(this.end, collection);
                this.end = collection.size() + this.end;
                return collection.size() > 0;
            default:
                ((List) this.backing).addAll(this.end, collection);
                int size = collection.size();
                this.end += size;
                return size > 0;
        }
    }

    /**
     * Passes index through to SubListIterator unchanged, along with the variant.
     */
    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        switch (this.variant) {
            case 0:
                return new SubListIterator(this, index, 0);
            default:
                return new SubListIterator(this, index, 1);
        }
    }

    /**
     * After the variant's index check, removes backing index index + offset, shrinks end by one
     * and returns the removed element.
     */
    @Override // java.util.List
    public final Object remove(int index) {
        switch (this.variant) {
            case 0: {
                ListIndexChecks.checkElementIndex(index, this);
                Object removed = ((List) this.backing).remove(index + this.offset);
                this.end--;
                return removed;
            }
            default: {
                ListIndexGuards.checkElementIndex(index, this);
                Object removed = ((List) this.backing).remove(index + this.offset);
                this.end--;
                return removed;
            }
        }
    }

    /**
     * Delegates to ArrayConversions.copyToArray; variant 0 first rejects a null array.
     */
    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(array, "array");
                return ArrayConversions.copyToArray(this, array);
            default:
                return ArrayConversions.copyToArray(this, array);
        }
    }
}
