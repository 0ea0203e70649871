/*
 * Holds one shared zero-length byte slice with offset 0 and length 0.
 */
package app.core;

public abstract class EmptyBytesHolder {
    public static final ByteArraySlice EMPTY = new ByteArraySlice(new byte[0], 0, 0);
}
