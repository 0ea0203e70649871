/*
 * Holds one shared EmptyValue, created with argument 0 at class load.
 */
package app.core;

public final class EmptyHolder {
    public static final EmptyValue empty = new EmptyValue(0);
}
