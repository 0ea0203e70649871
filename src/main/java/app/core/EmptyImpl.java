/*
 * Stateless Marker implementation shared through its single INSTANCE.
 */
package app.core;

public final class EmptyImpl implements Marker {
    public static final EmptyImpl INSTANCE = new EmptyImpl();
}
