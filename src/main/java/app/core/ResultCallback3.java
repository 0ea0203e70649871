/*
 * Callback that accepts one untyped value and returns nothing.
 */
package app.core;

public interface ResultCallback3 {
    void accept(Object arg);
}
