/*
 * Holds one public mutable int, count, which callers read and update directly with no
 * synchronization.
 */
package app.core;

public final class Counter {
    public int count;
}
