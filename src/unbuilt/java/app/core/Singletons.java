/*
 * Provides one shared DefaultFactory built with 0 and a method that returns a new one on each
 * call.
 */
package app.core;

public abstract class Singletons {
    public static final DefaultFactory DEFAULT = new DefaultFactory(0);

    public static final DefaultFactory create() {
        return new DefaultFactory();
    }
}
