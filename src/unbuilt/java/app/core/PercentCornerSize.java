/*
 * Corner size given as a percentage of SizeMath.minDimension of the size, checked at construction
 * to lie in [0, 100].
 */
package app.core;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Both ends are allowed; NaN passes because every comparison with it is false.
        if (percent < 0.0f || percent > 100.0f) {
            ErrorHelpers.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float calculateCornerSize(long j, Density density) {
        // Example: percent 25 and a minDimension of 200 give 50.
        return (this.percent / 100.0f) * SizeMath.minDimension(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return (obj instanceof PercentCornerSize) && Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
