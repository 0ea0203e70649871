/*
 * Declares a one-method interface whose get returns an untyped Object.
 */
package app.core;

public interface ValueProvider2 {
    Object get();
}
