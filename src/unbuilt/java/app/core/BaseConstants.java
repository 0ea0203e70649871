/*
 * Exposes DEFAULT_VALUE, a static int constant assigned zero in the static initializer.
 */
package app.core;

public abstract class BaseConstants extends AbstractConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
