/*
 * Editable insertion-ordered set built from an OrderedSetSnapshot. Each element maps to a LinkNode
 * naming its previous and next element, head and tail mark the ends, and AppHelper.tag2 stands for
 * no element. add appends at the tail and remove unlinks an element by rewriting its neighbours'
 * nodes, always by putting new LinkNode objects rather than changing existing ones. snapshot turns
 * the current state back into an OrderedSetSnapshot.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class OrderedKeySet extends MutableSetBase implements Collection, MutableSetMarker {
   public OrderedSetSnapshot source;
   public Object head;
   public Object tail;
   public final LinkMapBuilder map;

   public OrderedKeySet(OrderedSetSnapshot source) {
      super(0);
      this.source = source;
      this.head = source.head;
      this.tail = source.tail;
      this.map = source.links.builder();
   }

   @Override
   public final int getSize() {
      return this.map.getSize();
   }

   @Override
   public final boolean add(Object element) {
      LinkMapBuilder map = this.map;
      // A duplicate is rejected without being moved, so an element keeps its first insertion
      // position.
      if (map.containsKey(element)) {
         return false;
      }
      if (this.isEmpty()) {
         this.head = element;
         this.tail = element;
         map.put(element, new LinkNode());
         return true;
      }
      Object last = map.get(this.tail);
      y63.c(last);
      LinkNode lastLinks = (LinkNode) last;
      // The old tail keeps its previous link and gains the new element as its next; the new
      // element records the old tail as its previous.
      map.put(this.tail, new LinkNode(lastLinks.previous, element));
      map.put(element, new LinkNode(this.tail));
      this.tail = element;
      return true;
   }

   public final OrderedSetSnapshot snapshot() {
      LinkMap links = this.map.build();
      OrderedSetSnapshot snapshot = this.source;
      // This is a reference comparison. If building produced the map the source already holds, the
      // source snapshot is reused, so an unchanged set hands back the identical object.
      if (links != snapshot.links) {
         snapshot = new OrderedSetSnapshot(this.head, this.tail, links);
      }

      this.source = snapshot;
      return snapshot;
   }

   @Override
   public final void clear() {
      this.map.clear();
      this.tail = this.head = AppHelper.tag2;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final Iterator iterator() {
      return new CheckedIterator(this);
   }

   @Override
   public final boolean remove(Object element) {
      LinkMapBuilder map = this.map;
      LinkNode links = (LinkNode) map.remove(element);
      if (links == null) {
         return false;
      }
      Object next = links.next;
      Object previous = links.previous;
      Object end = AppHelper.tag2;
      // A previous link equal to tag2 means the removed element was the head, so head moves to its
      // successor; the next link works the same way for the tail. Example: removing b from a, b, c
      // gives a the next link c and gives c the previous link a.
      if (previous != end) {
         Object previousEntry = map.get(previous);
         y63.c(previousEntry);
         LinkNode previousLinks = (LinkNode) previousEntry;
         map.put(previous, new LinkNode(previousLinks.previous, next));
      } else {
         this.head = next;
      }

      if (next != end) {
         Object nextEntry = map.get(next);
         y63.c(nextEntry);
         LinkNode nextLinks = (LinkNode) nextEntry;
         map.put(next, new LinkNode(previous, nextLinks.next));
      } else {
         this.tail = previous;
      }

      return true;
   }
}
