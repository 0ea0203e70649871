/*
 * Wraps a long that packs two floats, one in the high 32 bits and one in the low 32 bits. Equality
 * and hashing compare the raw packed bits, and toString unpacks both halves back into floats.
 */
package app.core;

public final class ScaleFactor {
    public static final int unspecifiedCode = 0;
    public static final long unspecified;
    public final long packedValue;

    static {
        // unspecified stores NaN in both halves. Because equals compares bits, two unspecified
        // values are equal, even though NaN never equals NaN as a float.
        unspecified = ((long) Float.floatToRawIntBits(Float.NaN)) << 32 | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);
    }

    public ScaleFactor(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof  ScaleFactor) {
            return this.packedValue == ((ScaleFactor) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long value = this.packedValue;
        return "ScaleFactor(" + Float.intBitsToFloat((int) (value >> 32)) + ", " + Float.intBitsToFloat((int) (value & 4294967295L)) + ")";
    }
}
