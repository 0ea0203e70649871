/*
 * Wraps a long that packs two int offsets, one in the high 32 bits and one in the low 32 bits,
 * plus static helpers that read them either as stored or as ordered start and end.
 */
package app.core;

public final class TextRange {
    public static final int ZERO = 0;
    public static final long ZERO_RANGE = TextRangeHelper.pack(0, 0);
    public final long packedValue;

    @Override
    public final boolean equals(Object obj) {
        return equalsPacked(obj, this.packedValue);
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return formatRange(this.packedValue);
    }

    public TextRange(long j) {
        this.packedValue = j;
    }

    /**
     * Equal only to another TextRange with the exact same packed value, so (2, 5) and (5, 2)
     * differ even though they cover the same characters.
     */
    public static boolean equalsPacked(Object obj, long j) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        long packedValue = ((TextRange)obj).packedValue;
        return j == packedValue;
    }

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Collapsed means both offsets are the same, which makes an empty range.
     */
    public static final boolean isCollapsed(long j) {
        return (int)(j >> 32) == (int)(j & 0xFFFFFFFFL);
    }

    public static final int length(long j) {
        return getEnd(j) - getStart(j);
    }

    /**
     * Start and end are the max and min of the two halves, so the reversed range (5, 2) has start
     * 2, end 5 and length 3.
     */
    public static final int getEnd(long j) {
        return Math.max((int)(j >> 32), (int)(j & 0xFFFFFFFFL));
    }

    public static final int getStart(long j) {
        return Math.min((int)(j >> 32), (int)(j & 0xFFFFFFFFL));
    }

    /**
     * Reversed when the high-half offset is greater than the low-half one, as in (5, 2).
     */
    public static final boolean isReversed(long j) {
        return (int)(j >> 32) > (int)(j & 0xFFFFFFFFL);
    }

    /**
     * Prints the halves in stored order rather than as start and end, so (5, 2) prints as
     * TextRange(5, 2).
     */
    public static String formatRange(long j) {
        return "TextRange(" + (int)(j >> 32) + ", " + (int)(j & 0xFFFFFFFFL) + ')';
    }
}
