/*
 * Immutable pair of horizontal scale and skew with value equality; IDENTITY is scale 1 and skew 0.
 */
package app.core;

public final class GeometricTransform {
    public static final GeometricTransform IDENTITY = new GeometricTransform(1f, 0f);
    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeometricTransform)) {
            return false;
        }
        if (this.scaleX != ((GeometricTransform) other).scaleX) {
            return false;
        }
        return this.skewX == ((GeometricTransform) other).skewX;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.scaleX);
        // Combines as 31 times the scale hash plus the skew hash.
        return result * 0x1F + Float.hashCode(this.skewX);
    }

    @Override
    public final String toString() {
        // IDENTITY prints as TextGeometricTransform(scaleX=1.0, skewX=0.0).
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ')';
    }
}
