/*
 * Shares one zero-length long array, so callers need not allocate their own.
 */
package app.core;

public abstract class EmptyArrays {
   public static final long[] EMPTY_LONGS;

   static {
      new LongCollection(0);
      EMPTY_LONGS = new long[0];
   }
}
