/*
 * Value holding a float range, with the current value and step count fixed at 0, so equality and
 * hash depend only on the range.
 */
package app.core;

public final class ProgressBarRangeInfo {
    /**
     * Shared instance with an empty span from 0 to 0.
     */
    public static final ProgressBarRangeInfo b = new ProgressBarRangeInfo(new FloatSpan(0.0f, 0.0f));
    public final FloatSpan range;

    public ProgressBarRangeInfo(FloatSpan range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProgressBarRangeInfo) && this.range.equals(((ProgressBarRangeInfo) obj).range);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so this equals the range's hash times 31.
        return (this.range.hashCode() + (Float.hashCode(0.0f) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
