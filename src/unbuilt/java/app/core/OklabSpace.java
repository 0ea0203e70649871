/*
 * Implements Oklab: linear XYZ goes to LMS through an adapted matrix, each LMS value is
 * cube-rooted, and a second matrix gives lightness, a and b. The reverse path cubes instead. All
 * four matrices are built once at class load and stored column-major, so element i + 3*j is row i,
 * column j.
 */
package app.core;

public final class OklabSpace extends ColorSpace {
    public static final float[] xyzToLmsMatrix;
    public static final float[] lmsToXyzMatrix;
    public static final float[] lmsToOklabMatrix;
    public static final float[] oklabToLmsMatrix;

    static {
        // The XYZ-to-LMS matrix is combined with a Bradford adaptation between the two given white
        // points, so the adaptation is folded into the LMS step.
        float[] matrix = {0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f};
        float[] adaptation = ColorMath.chromaticAdaptation((float[]) DispatchingCallback.BRADFORD.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f});
        float[] result = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};

        xyzToLmsMatrix = ColorMath.multiply3x3(matrix, adaptation);
        lmsToOklabMatrix = result;
        // Both reverse matrices are inverses of the forward ones, so the two directions stay
        // consistent.
        lmsToXyzMatrix = ColorMath.inverse3x3(xyzToLmsMatrix);
        oklabToLmsMatrix = ColorMath.inverse3x3(result);
    }

    public OklabSpace(String name, long model, int id) {
        super(name, model, id);
    }

    @Override
    public final float getMinValue(int component) {
        // Lightness spans 0 to 1; a and b span -0.5 to 0.5.
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final long packToLong(float lightness, float a, float b) {
        // Inputs are clamped to those ranges first, so (1.2, -0.7, 0.3) becomes (1.0, -0.5, 0.3).
        if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        if (lightness > 1.0f) {
            lightness = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        float[] toLms = oklabToLmsMatrix;
        float l = (toLms[0] * lightness) + (toLms[3] * a) + (toLms[6] * b);
        float m = (toLms[1] * lightness) + (toLms[4] * a) + (toLms[7] * b);
        float s = (toLms[2] * lightness) + (toLms[5] * a) + (toLms[8] * b);
        // Cubing undoes the cube root that convert applies.
        float l3 = l * l * l;
        float m3 = m * m * m;
        float s3 = s * s * s;
        float[] toXyz = lmsToXyzMatrix;
        // Only X and Y are computed; Z is not part of the packed result.
        float x = (toXyz[0] * l3) + (toXyz[3] * m3) + (toXyz[6] * s3);
        float y = (toXyz[1] * l3) + (toXyz[4] * m3) + (toXyz[7] * s3);
        // y's bits are masked to 32 bits before the OR, so a negative y cannot sign-extend over x
        // in the high half.
        long xBits = Float.floatToRawIntBits(x);
        // x in the high 32 bits, y in the low 32 bits
        return (Float.floatToRawIntBits(y) & 0xffffffffL) | (xBits << 32);
    }

    @Override
    public final float toLinearY(float lightness, float a, float b) {
        // Same clamp and LMS step as packToLong, but only the Y row is evaluated.
        if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        if (lightness > 1.0f) {
            lightness = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        float[] toLms = oklabToLmsMatrix;
        float l = (toLms[0] * lightness) + (toLms[3] * a) + (toLms[6] * b);
        float m = (toLms[1] * lightness) + (toLms[4] * a) + (toLms[7] * b);
        float s = (toLms[2] * lightness) + (toLms[5] * a) + (toLms[8] * b);
        float[] toXyz = lmsToXyzMatrix;
        return (toXyz[4] * (m * m * m)) + (toXyz[1] * (l * l * l)) + (toXyz[7] * (s * s * s));
    }

    @Override
    public final long convert(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        // This path does no clamping, and the Oklab values go to createColor with alpha and the
        // target space.
        float[] toLms = xyzToLmsMatrix;
        float l = (toLms[0] * x) + (toLms[3] * y) + (toLms[6] * z);
        float m = (toLms[1] * x) + (toLms[4] * y) + (toLms[7] * z);
        float s = (toLms[2] * x) + (toLms[5] * y) + (toLms[8] * z);
        float cubeRoot = MathUtils.cubeRoot(l);
        float cubeRoot2 = MathUtils.cubeRoot(m);
        float cubeRoot3 = MathUtils.cubeRoot(s);
        float[] toOklab = lmsToOklabMatrix;
        return ColorUtils.createColor((toOklab[0] * cubeRoot) + (toOklab[3] * cubeRoot2) + (toOklab[6] * cubeRoot3), (toOklab[1] * cubeRoot) + (toOklab[4] * cubeRoot2) + (toOklab[7] * cubeRoot3), (toOklab[2] * cubeRoot) + (toOklab[5] * cubeRoot2) + (toOklab[8] * cubeRoot3), alpha, colorSpace);
    }
}
