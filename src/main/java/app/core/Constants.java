/*
 * Holds one int constant, set to 0 when the class loads.
 */
package app.core;

public abstract class Constants {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      Constants.class.getClassLoader();
   }
}
