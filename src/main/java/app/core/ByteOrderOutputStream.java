/*
 * Writes ints and shorts to the wrapped stream in a byte order that can be switched and starts as
 * big-endian, while byte arrays pass through unchanged. Each multi-byte value is split with
 * unsigned shifts and masked so that each write call carries one byte.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {
    public final OutputStream out;
    /**
     * Read on every writeInt and writeShort call, so changing it affects only later writes.
     */
    public ByteOrder order;

    public ByteOrderOutputStream(OutputStream out) {
        super(out);
        this.order = ByteOrder.BIG_ENDIAN;
        this.out = out;
    }

    /**
     * For 0x01020304, big-endian emits 01 02 03 04 and little-endian emits 04 03 02 01.
     */
    public final void writeInt(int v) throws IOException {
        if(this.order == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(v & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v >>> 16 & 0xFF);
            this.out.write(v >>> 24 & 0xFF);
        }
        else if(this.order == ByteOrder.BIG_ENDIAN) {
            this.out.write(v >>> 24 & 0xFF);
            this.out.write(v >>> 16 & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v & 0xFF);
        }
    }

    public final void writeShort(short v) throws IOException {
        if(this.order == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(v & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
        }
        else if(this.order == ByteOrder.BIG_ENDIAN) {
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v & 0xFF);
        }
    }

    @Override
    public final void write(byte[] data) throws IOException {
        this.out.write(data);
    }

    @Override
    public final void write(byte[] data, int start, int len) throws IOException {
        // Forwards the range in one call; the FilterOutputStream default would call write(int)
        // once per byte.
        this.out.write(data, start, len);
    }
}
