/*
 * Stateless class that exposes one shared INSTANCE, created when the class loads.
 */
package app.core;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
