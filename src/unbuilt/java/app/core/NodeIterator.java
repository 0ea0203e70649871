/*
 * Iterates a linked map's entries from owner.start along next links. As a RemovalObserver, it
 * steps back when told that its current entry was removed, so iteration can go on.
 */
package app.core;

import java.util.Iterator;

public final class NodeIterator extends RemovalObserver implements Iterator {
    /**
     * True before the first next call, and again after the current entry is removed while it has
     * no predecessor. In both cases next restarts from owner.start.
     */
    public boolean atHead;
    public MapEntry current;
    public final IterableMap owner;

    public NodeIterator(IterableMap owner) {
        this.owner = owner;
        this.atHead = true;
    }

    @Override
    public final void onRemoved(MapEntry node) {
        MapEntry currentNode = this.current;
        if (node == currentNode) {
            // With A,B,C and current at B, removing B sets current to A, so the following next
            // reads A.next.
            this.current = currentNode.previous;
            this.atHead = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.owner.start != null;
        } else {
            MapEntry currentNode = this.current;
            // Null-safe: a null current reports no further elements.
            return (currentNode != null ? currentNode.next : null) != null;
        }
    }

    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            this.current = this.owner.start;
        } else {
            MapEntry currentNode = this.current;
            MapEntry nextNode = currentNode != null ? currentNode.next : null;
            this.current = nextNode;
        }
        // Past the end this returns null instead of throwing NoSuchElementException.
        return this.current;
    }
}
