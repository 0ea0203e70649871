/*
 * Supplies a fixed default maximum buffer size of 512.
 */
package app.core;

public abstract class BufferDefaults {
    public static int maxBufferSize() {
        return 512;
    }
}
