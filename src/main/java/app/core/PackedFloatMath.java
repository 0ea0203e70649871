package app.core;

public final class PackedFloatMath {
    // Subtracts the amount from both packed floats, clamping each at zero.
    public static final long subtractClamped(long packed, float amount) {
        float first = Math.max(0.0f, Float.intBitsToFloat((int) (packed >> 32)) - amount);
        float second = Math.max(0.0f, Float.intBitsToFloat((int) (packed & 4294967295L)) - amount);
        return ((Float.floatToRawIntBits(first) & 4294967295L) << 32) | (Float.floatToRawIntBits(second) & 4294967295L);
    }
}
