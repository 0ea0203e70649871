/*
 * Tracks the send window of one stream on a gRPC okhttp connection and drains its buffered data
 * within both this window and the connection-wide window. flushBuffer sizes each chunk by the
 * smallest of the caller's limit, the stream window and the connection window, then hands it to
 * writeData. writeData writes frames, shrinks both windows and lowers the transport's queued byte
 * count, firing onReady when that count drops below 32768. increaseWindow is called with negative
 * deltas to consume window.
 */
package app.core;

import java.io.IOException;

public final class FlowControlWindow {
    public final Connection connection;

    public int pendingWrites;
    public final EmptyMarker7 buffer;

    public boolean endOfStream;

    public final int streamId;
    public final StreamState streamState;
    public int windowSize;

    public FlowControlWindow(Connection connection, int i, int i2, StreamState streamState) {
        this.connection = connection;
        this.buffer = new EmptyMarker7();
        this.endOfStream = false;
        this.streamId = i;
        this.windowSize = i2;
        this.streamState = streamState;
    }

    public final int increaseWindow(int delta) {
        // Only positive deltas are checked: window 100 with delta Integer.MAX_VALUE - 50 gives 50
        // >= 100, false, so it throws; negative deltas always apply.
        if (delta <= 0 || Integer.MAX_VALUE - delta >= this.windowSize) {
            int i = this.windowSize + delta;
            this.windowSize = i;
            return i;
        }
        throw new IllegalArgumentException("Window size overflow for stream: " + this.streamId);
    }

    public final void writeData(int sentBytes, EmptyMarker7 buffer, boolean endOfStream) {
        boolean endOfStreamJustNow;
        do {
            Connection connection = this.connection;
            // Each frame is capped at the frame writer's b.a.d value, so the loop splits a large
            // write into several frames.
            int minOf = Math.min(sentBytes, ((io.grpc.okhttp.a_2) connection.frameWriter).b.a.d);
            long j = minOf;
            ((FlowControlWindow) connection.connectionWindow).increaseWindow(-minOf);
            increaseWindow(-minOf);
            try {
                // End of stream is flagged only when this chunk equals the buffer's full size; a
                // 60-byte chunk from a 100-byte buffer sends false.
                endOfStreamJustNow = buffer.size == j && endOfStream;
                ((io.grpc.okhttp.a_2) connection.frameWriter).h(endOfStreamJustNow, this.streamId, buffer, minOf);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            TransportState transportState = (TransportState) this.streamState;
            boolean crossedThreshold = false;
            synchronized (transportState.lock) {
                StateChecks.checkState("onStreamAllocated was not called, but it seems the stream is active", transportState.allocated);
                int i = transportState.sentBytesQueued;
                // z records whether the count was already below 32768: 40000 queued minus 10000
                // sent crosses to 30000 and triggers the check, while 20000 minus 5000 does not.
                boolean z = i < 32768;
                transportState.sentBytesQueued = i - minOf;
                // Only notify when the queued bytes drop below the threshold with this write.
                crossedThreshold = !z && i - minOf < 32768;
            }
            if (crossedThreshold) {
                boolean ready;
                // isReady is read under the lock, but onReady runs after the lock is released.
                synchronized (transportState.lock) {
                    ready = transportState.isReady();
                }
                if (ready) {
                    transportState.listener.onReady();
                }
            }

            sentBytes -= minOf;
        } while (sentBytes > 0);
    }

    public final void flushBuffer(int i, WriteStats tfWriteStats) {
        // The caller's budget and both windows limit the chunk: i=1000, stream window 500 and
        // connection window 800 give 500.
        int minOf = Math.min(i, Math.min(this.windowSize, ((FlowControlWindow) this.connection.connectionWindow).windowSize));
        int i2 = 0;
        while (this.buffer.size > 0 && minOf > 0) {
            long j = minOf;
            EmptyMarker7 emptyMarker7 = this.buffer;
            // When the whole remaining buffer fits, the chunk may carry the stored endOfStream
            // flag; a partial chunk always sends false.
            if (j >= emptyMarker7.size) {
                int i3 = (int) emptyMarker7.size;
                i2 += i3;
                writeData(i3, emptyMarker7, this.endOfStream);
            } else {
                i2 += minOf;
                writeData(minOf, emptyMarker7, false);
            }
            tfWriteStats.numWrites++;
            // Recomputed from the bytes already sent (i2) and the windows writeData just shrank;
            // the loop ends once the buffer is empty or the smallest limit is no longer positive.
            minOf = Math.min(i - i2, Math.min(this.windowSize, ((FlowControlWindow) this.connection.connectionWindow).windowSize));
        }
    }
}
