/*
 * Immutable value holding min, medium and max zoom scales plus a base transform and a user
 * transform. equals, hashCode and toString are value-based over all five fields. DEFAULT uses a
 * scale of 1.0 for all three scales and ORIGIN for both transforms.
 */
package app.core;

public final class InitialZoom {
    public static final InitialZoom DEFAULT = new InitialZoom(1.0f, 1.0f, 1.0f, ZoomTransform.ORIGIN, ZoomTransform.ORIGIN);
    public final float minScale;
    public final float mediumScale;
    public final float maxScale;
    public final ZoomTransform baseTransform;
    public final ZoomTransform userTransform;

    public InitialZoom(float minScale, float mediumScale, float maxScale, ZoomTransform baseTransform, ZoomTransform userTransform) {
        // Null transforms are rejected here, so equals and hashCode can call methods on them
        // without null checks.
        Intrinsics.checkNotNullParameter(baseTransform, "baseTransform");
        Intrinsics.checkNotNullParameter(userTransform, "userTransform");
        this.minScale = minScale;
        this.mediumScale = mediumScale;
        this.maxScale = maxScale;
        this.baseTransform = baseTransform;
        this.userTransform = userTransform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialZoom)) {
            return false;
        }
        InitialZoom initialZoom = (InitialZoom) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.minScale, initialZoom.minScale) == 0 && Float.compare(this.mediumScale, initialZoom.mediumScale) == 0 && Float.compare(this.maxScale, initialZoom.maxScale) == 0 && Intrinsics.areEqual(this.baseTransform, initialZoom.baseTransform) && Intrinsics.areEqual(this.userTransform, initialZoom.userTransform);
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, in declaration order with multiplier 31,
        // so equal objects hash alike.
        return this.userTransform.hashCode() + ((this.baseTransform.hashCode() + HashUtils.mixFloat(HashUtils.mixFloat(Float.hashCode(this.minScale) * 31, this.mediumScale, 31), this.maxScale, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "InitialZoom(minScale=" + this.minScale + ", mediumScale=" + this.mediumScale + ", maxScale=" + this.maxScale + ", baseTransform=" + this.baseTransform + ", userTransform=" + this.userTransform + ")";
    }
}
