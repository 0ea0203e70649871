/*
 * Holds one static helper that always throws IllegalArgumentException carrying the given message.
 */
package app.core;

public abstract class Preconditions {
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
