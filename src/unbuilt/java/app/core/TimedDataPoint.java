/*
 * Pairs a float value with a long time. Equality and hashing use both fields.
 */
package app.core;

public final class TimedDataPoint {
    /**
     * Both fields are mutable and feed hashCode, so changing one while the object is in a hash
     * collection changes its bucket.
     */
    public float value;
    public long time = 0;

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint other = (TimedDataPoint) o;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches the
        // floatToIntBits used in hashCode.
        return Float.compare(this.value, other.value) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For time 2 and value 1.0f this gives 2*31 + 1065353216 = 1065353278.
        return Float.floatToIntBits(this.value) + ((Long.valueOf(this.time).hashCode() + 0) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return MathHelper.appendAndClose(sb, this.value, ')');
    }
}
