/*
 * Exposes one shared IndexedCallback, built with argument 0, as a default instance.
 */
package app.core;

public abstract class Defaults2 {
    public static final IndexedCallback DEFAULT = new IndexedCallback(0);
}
