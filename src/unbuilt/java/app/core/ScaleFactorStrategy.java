/*
 * Computes a pair of scale factors from a source size and a destination size. Both sizes are
 * packed as raw float bits, with width in the high half and height in the low half. The mode picks
 * the rule: modes 0 to 3 use destination-over-source ratios, while mode 4 and the default use
 * rz9.a. The default never scales up a source that already fits.
 */
package app.core;

// Each mode packs the horizontal factor into the high and the vertical factor into the low 32 bits.
public final class ScaleFactorStrategy implements a71 {
    public final int mode;

    public ScaleFactorStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final long a(long srcSize, long dstSize) {
        long scale;
        switch (this.mode) {
            case 0: {
                // Mode 0 uses the larger ratio for both axes. Example: source 100 x 50 into 200 x
                // 200 gives ratios 2 and 4, so 4 on both axes, and the width then overflows to
                // 400. A zero source side does not throw; float division gives infinity, or NaN
                // when both values are zero.
                float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)), Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L)));
                long maxScale = ((long) Float.floatToRawIntBits(max) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
                int unused = aj5.c;
                return maxScale;
            }
            case 1: {
                // Mode 1 scales each axis by its own ratio, so the same example gives 2
                // horizontally and 4 vertically and the aspect ratio is not kept.
                float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
                float scaleY = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
                long boundsScale = ((long) Float.floatToRawIntBits(scaleX) << 32) | (Float.floatToRawIntBits(scaleY) & 4294967295L);
                int unused = aj5.c;
                return boundsScale;
            }
            case 2: {
                // Mode 2 applies the height ratio to both axes (4 in the example), and mode 3
                // below applies the width ratio (2).
                float heightRatio = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
                long heightScale = ((long) Float.floatToRawIntBits(heightRatio) << 32) | (Float.floatToRawIntBits(heightRatio) & 4294967295L);
                int unused = aj5.c;
                return heightScale;
            }
            case 3: {
                float widthRatio = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
                long widthScale = ((long) Float.floatToRawIntBits(widthRatio) << 32) | (Float.floatToRawIntBits(widthRatio) & 4294967295L);
                int unused = aj5.c;
                return widthScale;
            }
            case 4: {
                // Mode 4 always uses rz9.a for both axes, without the fit check of the default
                // branch.
                float fit = rz9.a(srcSize, dstSize);
                long fitScale = ((long) Float.floatToRawIntBits(fit) << 32) | (Float.floatToRawIntBits(fit) & 4294967295L);
                int unused = aj5.c;
                return fitScale;
            }
            // Any mode other than 0 through 4 arrives here.
            default:
                // A source no larger than the destination on both axes keeps scale 1, as with 100
                // x 50 into 200 x 200. A 300 x 50 source exceeds the width and goes to rz9.a.
                if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32)) && Float.intBitsToFloat((int) (srcSize & 4294967295L)) <= Float.intBitsToFloat((int) (dstSize & 4294967295L))) {
                    scale = ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L);
                    int unused = aj5.c;
                } else {
                    float fit = rz9.a(srcSize, dstSize);
                    scale = ((long) Float.floatToRawIntBits(fit) << 32) | (Float.floatToRawIntBits(fit) & 4294967295L);
                    int unused = aj5.c;
                }
                return scale;
        }
    }
}
