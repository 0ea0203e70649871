package app.core;

public final class FloatPair {
    public static final FloatPair ZERO = new FloatPair(3);
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Bit 0 of the mask picks the default x (0 when set, otherwise 1); y defaults to 0.
    public FloatPair(int mask) {
        this((float)((mask & 1) != 0 ? 0 : 1), 0.0F);
    }
}
