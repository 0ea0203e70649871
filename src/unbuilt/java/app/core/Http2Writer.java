/*
 * Writes HTTP/2 frame headers and header blocks to a FrameSink. A header list is HPACK-encoded
 * into a private buffer, using the static table first and then the encoder's dynamic table. The
 * buffer is then split into one HEADERS frame plus CONTINUATION frames, each no larger than
 * maxFrameSize. After close has run, writeHeaders refuses further writes.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.ByteString;

public final class Http2Writer implements Closeable {
    public boolean closed;
    public final FrameSink sink;
    public final DataBuffer hpackBuffer = new DataBuffer();
    public final HeaderEncoder hpackWriter = new HeaderEncoder(hpackBuffer);
    /**
     * Frame payload cap; 16384 is the HTTP/2 default frame size, and writeFrameHeader rejects any
     * longer length.
     */
    public int maxFrameSize = 16384;

    public Http2Writer(FrameSink sink) {
        this.sink = sink;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    /**
     * Writes a nine-byte frame header: a 24-bit big-endian length, a type byte, a flags byte, then
     * the stream id with its top bit cleared. Logging runs before validation, so rejected frames
     * are still logged.
     */
    public final void writeFrameHeader(int i, int i2, byte b, byte b2) {
        Logger logger = Http2Log.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameFormatter.formatHeader(false, i, i2, b, b2));
        }
        int i3 = this.maxFrameSize;
        // For example, a 20000-byte length against the 16384 cap throws before anything reaches
        // the sink.
        if (i2 > i3) {
            Locale locale = Locale.US;
            String message = TextConcat.join("FRAME_SIZE_ERROR length > ", i3, i2, ": ");
            throw new IllegalArgumentException(message);
        }
        // Stream ids must fit in 31 bits; an id with the high bit set is rejected, not silently
        // masked.
        if ((Integer.MIN_VALUE & i) != 0) {
            Locale locale = Locale.US;
            String message = TextPrefix.prepend(i, "reserved bit set: ");
            throw new IllegalArgumentException(message);
        }
        FrameSink frameSink = this.sink;
        frameSink.writeByte((i2 >>> 16) & 255);
        frameSink.writeByte((i2 >>> 8) & 255);
        frameSink.writeByte(i2 & 255);
        frameSink.writeByte(b & 255);
        frameSink.writeByte(b2 & 255);
        frameSink.writeInt(i & Integer.MAX_VALUE);
    }

    public final void writeHeaders(int i, List list, boolean z) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        int size = list.size();
        for (int i5 = 0; i5 < size; i5++) {
            HeaderEntry header = (HeaderEntry) list.get(i5);
            ByteString byteStringU = header.name.u();
            ByteString byteString = header.value;
            // The lookup gives the zero-based first static index for the name; adding one yields
            // the one-based index used on the wire.
            Integer num = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(byteStringU);
            int headerIndex;
            int headerNameIndex;
            if (num != null) {
                int iIntValue = num;
                headerIndex = iIntValue + 1;
                // Only indexes 2 to 7 are checked for a full name-and-value match, against the
                // first entry and the one after it: a name first at zero-based 1 encodes as 2 if
                // its value matches that entry, or as 3 if it matches the next.
                if (headerIndex >= 2 && headerIndex <= 7) {
                    HeaderEntry[] staticTable = HpackTables.STATIC_TABLE;
                    if (staticTable[iIntValue].value.equals(byteString)) {
                        headerNameIndex = headerIndex;
                    } else if (staticTable[headerIndex].value.equals(byteString)) {
                        headerNameIndex = headerIndex;
                        headerIndex = iIntValue + 2;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            HeaderEncoder writer = this.hpackWriter;
            if (headerIndex == -1) {
                // Dynamic entries run from nextHeadIndex + 1 to the array's end; an entry's wire
                // index is its distance from nextHeadIndex plus the static table length, and the
                // first name-only match is kept as a fallback.
                int i8 = writer.nextHeadIndex + 1;
                while (true) {
                    HeaderEntry[] dynamicTable = writer.dynamicTable;
                    if (i8 >= dynamicTable.length) {
                        break;
                    }
                    if (dynamicTable[i8].name.equals(byteStringU)) {
                        if (writer.dynamicTable[i8].value.equals(byteString)) {
                            headerIndex = (i8 - writer.nextHeadIndex) + HpackTables.STATIC_TABLE.length;
                            break;
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = (i8 - writer.nextHeadIndex) + HpackTables.STATIC_TABLE.length;
                        }
                    }
                    i8++;
                }
            }
            if (headerIndex != -1) {
                // Fully indexed: a 7-bit prefix with the high bit set.
                writer.writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // New name: a literal with indexing (64) followed by the raw name and value, then
                // added to the dynamic table so later headers can refer to it.
                writer.out.writeByte(64);
                writer.writeByteString(byteStringU);
                writer.writeByteString(byteString);
                writer.insertIntoDynamicTable(header);
            } else if (byteStringU.q(HpackTables.PSEUDO_PREFIX) && !HeaderEntry.TARGET_AUTHORITY.equals(byteStringU)) {
                writer.writeInt(headerNameIndex, 15, 0);
                writer.writeByteString(byteString);
            } else {
                // Other names reuse an index with a 6-bit prefix and 64, and are added to the
                // dynamic table.
                writer.writeInt(headerNameIndex, 63, 64);
                writer.writeByteString(byteString);
                writer.insertIntoDynamicTable(header);
            }
        }
        DataBuffer buffer = this.hpackBuffer;
        long j = buffer.size;
        // The first frame is type 1 and carries flag 4 only when the whole block fits; flag 1 is
        // added when z is true.
        int iMin = (int) Math.min(this.maxFrameSize, j);
        long j2 = iMin;
        byte b = j == j2 ? (byte) 4 : (byte) 0;
        if (z) {
            b = (byte) (b | 1);
        }
        writeFrameHeader(i, iMin, (byte) 1, b);
        this.sink.write(buffer, j2);
        if (j > j2) {
            long j3 = j - j2;
            // The remainder goes out in type 9 frames, with flag 4 only on the last; e.g. a
            // 40000-byte block with the 16384 cap is sent as 16384, then 16384, then 7232 bytes.
            while (j3 > 0) {
                int iMin2 = (int) Math.min(this.maxFrameSize, j3);
                long j4 = iMin2;
                j3 -= j4;
                writeFrameHeader(i, iMin2, (byte) 9, j3 == 0 ? (byte) 4 : (byte) 0);
                this.sink.write(buffer, j4);
            }
        }
    }
}
