/*
 * Reads bytes from a shared, reference-counted file into a segment buffer, keeping its own
 * position so several sources can read one file at different offsets. read seeks and reads under
 * the handle's monitor and fills the sink's writable segment. It returns -1 only when end of file
 * is met before any byte of the call. close drops one reference under the handle's lock. The
 * underlying file is closed only when the count reaches zero and the handle is already marked
 * closed.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ByteSource {
    public final RefCountedFile file;
    /**
     * Absolute file offset of the next read; it is advanced only after a read that returns
     * something other than -1.
     */
    public long position;
    public boolean closed;

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            NullChecks.checkParameter(sink, "sink");
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            RefCountedFile handle = this.file;
            long fileOffset = this.position;
            // A byteCount of 0 skips the loop entirely and returns 0 without touching the file.
            if (!(byteCount >= 0)) {
                throw new IllegalArgumentException(FormatUtil.concatLong("byteCount < 0: ", byteCount).toString());
            }
            long endIndex = fileOffset + byteCount;
            long index = fileOffset;
            long bytesTransferred;
            while (true) {
                if (index < endIndex) {
                    BufferSegment segment = sink.writableSegment(1);
                    byte[] array = segment.data;
                    int limit = segment.limit;
                    // Each pass is capped by the free space in the segment; e.g. limit 8000 with
                    // 1000 bytes wanted gives min(1000, 192) = 192.
                    int length = (int) Math.min(endIndex - index, 8192 - limit);
                    int totalBytesTransferred;
                    // Seek and read share one file pointer across all sources on this handle, so
                    // both run under the handle's monitor.
                    synchronized (handle) {
                        NullChecks.checkParameter(array, "array");
                        handle.file.seek(index);
                        totalBytesTransferred = 0;
                        // Loops because one read may return fewer bytes than were asked for.
                        while (totalBytesTransferred < length) {
                            int readCount = handle.file.read(array, limit + totalBytesTransferred, length - totalBytesTransferred);
                            if (readCount != -1) {
                                totalBytesTransferred += readCount;
                                continue;
                            }
                            // -1 here means end of file before any byte in this pass; a partial
                            // pass keeps its positive count.
                            if (totalBytesTransferred == 0) {
                                totalBytesTransferred = -1;
                            }
                            break;
                        }
                    }
                    if (totalBytesTransferred != -1) {
                        segment.limit += totalBytesTransferred;
                        long count = totalBytesTransferred;
                        index += count;
                        sink.size += count;
                        continue;
                    }
                    // If the segment was left empty, it is popped and recycled so the sink keeps
                    // no empty head segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentCache.recycle(segment);
                    }
                    // -1 only when nothing was read in the whole call; e.g. position 100, 50
                    // requested, file length 120: the first pass reads 20, the next hits EOF, and
                    // 20 is returned.
                    if (fileOffset == index) {
                        bytesTransferred = -1L;
                        break;
                    }
                }
                bytesTransferred = index - fileOffset;
                break;
            }
            if (bytesTransferred != -1L) {
                this.position += bytesTransferred;
            }
            return bytesTransferred;
        } catch (Throwable thrown) {
            // The helper throws the original Throwable unchanged, including checked I/O
            // exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        RefCountedFile handle = this.file;
        // A second close returns at once, so each source decrements the shared count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = handle.lock;
        lock.lock();
        try {
            if (--handle.refCount != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // The file is closed after the lock is released, but under the same monitor that reads
        // use.
        synchronized (handle) {
            handle.file.close();
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    public FileSource(RefCountedFile file, long position) {
        this.file = file;
        this.position = position;
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
