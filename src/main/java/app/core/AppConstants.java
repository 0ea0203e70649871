/*
 * Holds a single int constant, mode, assigned zero in a static initializer.
 */
package app.core;

public abstract class AppConstants {
    public static final int mode;

    static {
        mode = 0;
        AppConstants.class.getClassLoader();
    }
}
