package app.core;

import java.nio.ByteBuffer;

public abstract class ByteStringFactory {
    /**
     * Zero-length shared value.
     */
    public static final ByteString EMPTY = ByteString.of(new byte[0]);

    /**
     * Builds a 5-byte header: a 1-byte flag followed by the length as a
     * 4-byte big-endian integer.
     */
    public static final ByteString withZeroPrefix(int length) {
        return ByteString.of(ByteBuffer.allocate(5).put((byte) 0).putInt(length).array());
    }

    /**
     * Same layout with flag 1, e.g. length 10 gives 01 00 00 00 0A.
     */
    public static final ByteString withOnePrefix(int length) {
        return ByteString.of(ByteBuffer.allocate(5).put((byte) 1).putInt(length).array());
    }
}
