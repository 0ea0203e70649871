/*
 * Defines DEFAULT_MODE as 0 in a static initializer, which also constructs a FlagSet(2) and keeps
 * no reference to it.
 */
package app.core;

public abstract class Flags {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      new FlagSet(2);
   }
}
