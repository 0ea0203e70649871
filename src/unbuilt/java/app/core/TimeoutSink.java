/*
 * Sink with two behaviors chosen by kind. Kind 0 wraps another TimeoutSink and brackets each
 * write, flush and close between enter and exit on a WatchdogTimeout, so a passed deadline becomes
 * a timeout exception. Any other kind writes segment bytes straight to an OutputStream, checks a
 * TimeoutPolicy before each chunk and recycles drained segments. The roles of target and delegate
 * depend on kind, so every method casts them separately in each branch.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements StreamSink {
    public final int kind;
    public final Object target;
    public final Object delegate;

    /**
     * For kind 0, obj must be a WatchdogTimeout and obj2 a TimeoutSink; for other kinds, obj must
     * be an OutputStream and obj2 a TimeoutPolicy. A mismatch shows up only as a
     * ClassCastException once a method runs.
     */
    public TimeoutSink(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.delegate = obj2;
    }

    @Override
    public final void write2(EmptyMarker7 source, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    Checks.checkNotNullParameter(source, "source");
                    // byteCount is checked against source.size before anything is written.
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (true) {
                        long toWrite = 0L;
                        if (byteCount <= 0L) {
                            return;
                        }
                        // Each round starts again at source.head, so it depends on the delegate's
                        // write removing the bytes it was handed, as the default branch does.
                        BufferSegment segment = source.head;
                        Checks.checkNotNull(segment);
                        while (true) {
                            // Collect whole segments until about 64 KiB or the remaining count is reached
                            if (toWrite < 65536L) {
                                // Example with full 8192-byte segments and 100000 bytes: the first
                                // round gathers 8 segments, 65536 bytes, and writes them; the
                                // second round gathers 5 segments, 40960 bytes, which passes the
                                // 34464 left, so toWrite is cut to 34464.
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < byteCount) {
                                    segment = segment.next;
                                    Checks.checkNotNull(segment);
                                    continue;
                                }
                                // Once the gathered total reaches the remaining count, only the
                                // remaining count is written.
                                toWrite = byteCount;
                            }
                            WatchdogTimeout timeout = (WatchdogTimeout) this.target;
                            TimeoutSink sink = (TimeoutSink) this.delegate;
                            // enter starts the watchdog, and every path below calls exit before
                            // the call returns or throws. If exit reports true, an IOException or
                            // a normal return becomes a timeout exception.
                            timeout.enter();
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write2(source, toWrite);
                                } catch (IOException e) {
                                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                timeout.exit();
                                throw e;
                            }
                            // A write that finished but passed the deadline still fails, with a
                            // timeout exception that has no cause.
                            if (timeout.exit()) {
                                throw timeout.newTimeoutException(null);
                            }
                            // The break leaves the gathering loop; the outer loop then starts the
                            // next round, or returns once byteCount reaches 0.
                            byteCount -= toWrite;
                            break;
                        }
                    }
                default:
                    Checks.checkNotNullParameter(source, "source");
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        ((TimeoutPolicy) this.delegate).throwIfReached();
                        BufferSegment head = source.head;
                        Checks.checkNotNull(head);
                        // Each write sends at most one segment's readable bytes. Example: pos 100,
                        // limit 8192 and byteCount 5000 write 5000 bytes and leave pos at 5100.
                        int count = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) this.target).write(head.data, head.pos, count);
                        int pos = head.pos + count;
                        head.pos = pos;
                        long written = count;
                        byteCount -= written;
                        source.size -= written;
                        // A drained segment is unlinked from the buffer and handed to
                        // SegmentRecycler; a partly read segment stays at the head for the next
                        // call.
                        if (pos == head.limit) {
                            source.head = head.pop();
                            SegmentRecycler.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Throwables, including a checked IOException from the stream, are rethrown unchanged
            // even though write2 does not declare them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout timeout = (WatchdogTimeout) this.target;
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    // Same enter and exit bracket as write2, so a close that runs past the
                    // deadline fails with a timeout exception.
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        // Kind 0 reports its WatchdogTimeout; other kinds report the TimeoutPolicy they check
        // while writing.
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.target;
            default:
                return (TimeoutPolicy) this.delegate;
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout timeout = (WatchdogTimeout) this.target;
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    // Same bracket again: an IOException during flush becomes a timeout exception
                    // when exit reports that the deadline passed.
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Kind 0 names the wrapped sink; other kinds name the stream.
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.delegate) + ")";
            default:
                return "sink(" + ((OutputStream) this.target) + ")";
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
