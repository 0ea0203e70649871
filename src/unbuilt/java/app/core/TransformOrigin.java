/*
 * Value wrapper around a long that packs two floats: the high 32 bits hold the first float's bits
 * and the low 32 bits the second's. Equality and hashing work on the raw packed long. toString
 * unpacks both halves and formats each through FloatFormatter.format with 2 as the first argument.
 */
package app.core;

public final class TransformOrigin {
    public static final int UNSET;
    public final long packedValue;

    /**
     * Compares raw bits, so two packings are equal only if both halves have identical float bit
     * patterns.
     */
    public static final boolean packedEquals(long first, long second) {
        return first == second;
    }

    public static String packedToString(long packed) {
        // Example: 0.5f has bits 0x3F000000, so (0.5f, 0.5f) packs to 0x3F0000003F000000. The
        // shift recovers the high half, and the mask 4294967295L (0xFFFFFFFF) recovers the low
        // half.
        String format = FloatFormatter.format(2, Float.intBitsToFloat((int) (packed >> 32)));
        return "TransformOriginCompat(" + format + ", " + FloatFormatter.format(2, Float.intBitsToFloat((int) (packed & 4294967295L))) + "))";
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    static {
        // UNSET is 0, whose two halves are both the bit pattern of +0.0f.
        UNSET = 0;
        TransformOriginFactory.create(0.5f, 0.5f);
    }

    public boolean equals(Object obj) {
        return (obj instanceof TransformOrigin) && ((TransformOrigin) obj).packedValue == this.packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return packedToString(this.packedValue);
    }
}
