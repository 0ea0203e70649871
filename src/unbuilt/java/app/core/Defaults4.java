/*
 * Holds an INITIAL constant of 0. Loading the class also constructs a Marker(0).
 */
package app.core;

public abstract class Defaults4 {
   public static final int INITIAL;

   static {
      INITIAL = 0;
      new Marker(0);
   }
}
