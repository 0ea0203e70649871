/*
 * Supplies one untyped value on request, taking no arguments.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
