/*
 * Value type with a fixed step scroll delta of 1.2 and step scale factor of 0.3, and no instance
 * fields.
 */
package app.core;

public final class DefaultMouseWheelScaleCalculator implements Defaults5 {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultMouseWheelScaleCalculator)) {
            return false;
        }
        // Both comparisons are between constants, so any two instances are equal. This matches
        // hashCode, which gives the same number for every instance.
        return Float.compare(1.2f, 1.2f) == 0 && Float.compare(0.3f, 0.3f) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(0.3f) + Float.hashCode(1.2f) * 31;
    }

    public final String toString() {
        return "DefaultMouseWheelScaleCalculator(stepScrollDelta=" + 1.2f + ", stepScaleFactor=" + 0.3f + ')';
    }
}
