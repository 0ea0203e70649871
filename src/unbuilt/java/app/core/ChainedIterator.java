/*
 * Iterator that drains first and then second. In mode 1, set by the constructor taking an owner,
 * each element is wrapped in a PathKey: Integers from first become their decimal text and Strings
 * from second are used directly, and next throws NoSuchElementException once both are empty. Any
 * other mode returns elements unchanged and, after both are drained, leaves next's outcome to
 * second.next().
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainedIterator implements Iterator<Object> {
   public final int mode;
   public final Iterator<Object> first;
   public final Iterator<Object> second;

   public ChainedIterator(Iterator first, Iterator second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean hasNext() {
      // Every mode answers hasNext the same way: first, then second.
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            if (this.first.hasNext()) {
               return true;
            }
         } else if (this.first.hasNext()) {
            return true;
         }

         return this.second.hasNext();
      } else {
         if (this.first.hasNext()) {
            return true;
         }

         return this.second.hasNext();
      }
   }

   @Override
   public final Object next() {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            if (this.first.hasNext()) {
               return this.first.next();
            } else {
               return this.second.next();
            }
         } else if (this.first.hasNext()) {
            // These casts require first to yield Integer and second to yield String; other element
            // types fail with ClassCastException.
            return new PathKey(((Integer)this.first.next()).toString());
         } else if (this.second.hasNext()) {
            return new PathKey((String)this.second.next());
         } else {
            throw new NoSuchElementException();
         }
      } else if (this.first.hasNext()) {
         return this.first.next();
      } else {
         return this.second.next();
      }
   }

   public ChainedIterator(KeyedSource owner, Iterator first, Iterator second) {
      this.mode = 1;
      this.first = first;
      this.second = second;
   }
}
