/*
 * Holds an Android component together with a timestamp in milliseconds and a float weight, all in
 * final fields. Equality, hashing and the text form cover all three fields, so two instances with
 * the same values are interchangeable as map keys or set members.
 */
package app.core;

import android.content.ComponentName;

import java.math.BigDecimal;

public final class ActivityWeight {
    public final ComponentName component;
    public final long timeMillis;
    public final float weight;

    public ActivityWeight(ComponentName componentName, long timeMillis, float weight) {
        this.component = componentName;
        this.timeMillis = timeMillis;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of any other class, even one built from
        // the same values, is never equal.
        if (obj == null || ActivityWeight.class != obj.getClass()) {
            return false;
        }
        ActivityWeight activityWeight = (ActivityWeight) obj;
        ComponentName componentName = this.component;
        if (componentName == null) {
            if (activityWeight.component != null) {
                return false;
            }
        } else if (!componentName.equals(activityWeight.component)) {
            return false;
        }
        // Weights compare by bit pattern, as the hash does: every NaN equals every other NaN,
        // while 0.0f and -0.0f are not equal.
        return this.timeMillis == activityWeight.timeMillis && Float.floatToIntBits(this.weight) == Float.floatToIntBits(activityWeight.weight);
    }

    @Override
    public final int hashCode() {
        ComponentName componentName = this.component;
        // Starts from 31 and folds in the component's hash, with 0 for null; e.g. a null component
        // gives (0 + 31) * 31 = 961.
        int iHashCode = ((componentName == null ? 0 : componentName.hashCode()) + 31) * 31;
        long j = this.timeMillis;
        // XORs the high and low halves of the 64-bit time so both affect the int hash, then adds
        // the weight's bits.
        return ((iHashCode + ((int) (j ^ (j >>> 32)))) * 31) + Float.floatToIntBits(this.weight);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[; activity:");
        sb.append(this.component);
        sb.append("; time:");
        sb.append(this.timeMillis);
        sb.append("; weight:");
        // BigDecimal prints the float's exact binary value, e.g. 0.1f appears as
        // 0.100000001490116119384765625.
        sb.append(new BigDecimal(this.weight));
        sb.append("]");
        return sb.toString();
    }
}
