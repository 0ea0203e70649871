package app.core;

// Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
public final class PackedSize {
    public final long packedSize;

    public PackedSize(long j) {
        this.packedSize = j;
    }

    /**
     * Plain long comparison: two sizes match only when both packed halves are equal.
     */
    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }

    public static String formatSize(long j) {
        // The high half is cast back to int after an arithmetic shift, so a negative first value
        // keeps its sign; for example, a value of 0x0000000300000004 formats as "3 x 4".
        return ((int) (j >> 32)) + " x " + ((int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            return this.packedSize == ((PackedSize) obj).packedSize;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedSize);
    }

    @Override
    public final String toString() {
        return formatSize(this.packedSize);
    }
}
