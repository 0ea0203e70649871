/*
 * Exposes a ByteBuffer as an InputStream. Every read or skip consumes bytes from the buffer's
 * current position up to its limit and advances that position. mark and reset save and restore
 * that position.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    /**
     * The buffer is held by reference, not copied, so reads move this buffer's own position, and
     * any other holder sees the change.
     */
    public final ByteBuffer buffer;
    /**
     * Stays -1 until mark is called, and reset refuses to restore while it is still -1.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        // The readLimit is ignored, so the saved position stays valid however many bytes are read
        // afterwards.
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 returns the byte unsigned, so a stored 0xFF reads as 255 and cannot be
        // confused with the -1 end marker.
        return this.buffer.get() & 255;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position != -1) {
            ((Buffer) this.buffer).position(position);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override
    public final long skip(long n) {
        if (!this.buffer.hasRemaining()) {
            return -1L;
        }
        // Never moves past the limit, so the int cast stays in range. With n = 100 and 30 bytes
        // left, it moves 30 and returns 30.
        long toSkip = Math.min(n, this.buffer.remaining());
        ((Buffer) this.buffer).position((int) (this.buffer.position() + toSkip));
        return toSkip;
    }

    @Override
    public final int read(byte[] bytes, int offset, int maxLength) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains, so asking for 64 bytes with 10 left copies 10 and returns
        // 10.
        int length = Math.min(maxLength, this.buffer.remaining());
        this.buffer.get(bytes, offset, length);
        return length;
    }
}
