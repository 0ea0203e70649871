/*
 * Packs two floats into one long, x in the high 32 bits and y in the low 32 bits. The static
 * helpers unpack, compute each component separately and repack. The wrapper compares and hashes by
 * the raw long, so two values are equal only when their bit patterns match; for example 0.0f and
 * -0.0f differ.
 */
package app.core;

public final class PackedFloats {
    public final long packedValue;

    public PackedFloats(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 1 of the mask keeps the x half (otherwise 0), bit 2 keeps the y half (otherwise v)
    public static long copy(long packedValue, float v, int i) {
        // Example: with x=2, y=3, v=7 and mask 1, the result packs (2, 7); with mask 3 it packs
        // (2, 3); with mask 0 it packs (0, 7).
        float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0f;
        float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (4294967295L & packedValue)) : v;
        // The low half is masked to 32 bits so that sign extension of a negative int cannot spill
        // ones into the high x half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final long div(long j, float f) {
        // Each component is divided by f; dividing by 0 gives infinities or NaN by IEEE float
        // rules rather than throwing.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) / f) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) / f) << 32);
    }

    public static final boolean areEqual(long packedVector1, long packedVector2) {
        return packedVector1 == packedVector2;
    }

    public static final float getDistance(long packedVector) {
        // Euclidean length sqrt(x² + y²); for example (3, 4) gives 5.
        return (float) Math.sqrt((Float.intBitsToFloat((int) (packedVector & 4294967295L)) * Float.intBitsToFloat((int) (packedVector & 4294967295L))) + (Float.intBitsToFloat((int) (packedVector >> 32)) * Float.intBitsToFloat((int) (packedVector >> 32))));
    }

    public static final long minus(long j, long j2) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32))) << 32);
    }

    public static final long plus(long j, long j2) {
        // Component-wise sum with the same layout, x in the high half and y in the low half.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }

    public static final long times(long j, float f) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) * f) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) * f) << 32);
    }

    public static String packedToString(long j) {
        // The mask clears the sign bit of both halves, so the match against the fixed unspecified
        // pattern ignores either component's sign.
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        // Prints x first and then y, each formatted to one decimal place.
        return new StringBuilder("Offset(").append(androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (j >> 32)), 1)).append(", ").append(androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (j & 4294967295L)), 1)).append(')').toString();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedFloats) && this.packedValue == ((PackedFloats) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return packedToString(this.packedValue);
    }
}
