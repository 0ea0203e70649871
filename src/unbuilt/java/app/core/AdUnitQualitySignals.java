/*
 * Immutable value holder for two nullable signals, a prior click count and a load duration, each
 * stored under a short JSON key for Gson. Equality, hashing and the text form all use both fields,
 * so two instances with matching values compare equal and hash alike.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class AdUnitQualitySignals {

    /**
     * Gson writes and reads this field under the key pcc rather than the field name.
     */
    @SerializedName("pcc")
    public final Integer priorClickCount;

    /**
     * Gson writes and reads this field under the key dload.
     */
    @SerializedName("dload")
    public final Long loadDuration;

    public AdUnitQualitySignals(Integer priorClickCount, Long loadDuration) {
        this.priorClickCount = priorClickCount;
        this.loadDuration = loadDuration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // The same reference returns at once, before any field is compared.
        if (this == other) {
            return true;
        }
        // Null and every other type are unequal, because instanceof is false for them.
        if (!(other instanceof AdUnitQualitySignals)) {
            return false;
        }
        AdUnitQualitySignals adUnitQualitySignals = (AdUnitQualitySignals) other;
        if (!Intrinsics.areEqual(this.priorClickCount, adUnitQualitySignals.priorClickCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadDuration, adUnitQualitySignals.loadDuration)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Integer num = this.priorClickCount;
        int i = 0;
        // The hash is 31 * hash(priorClickCount) + hash(loadDuration), with 0 for a null field;
        // count 2 and duration 5 give 2*31+5 = 67, and count 2 with a null duration gives 62.
        int intValue = (num == null ? 0 : num.hashCode()) * 31;
        Long l = this.loadDuration;
        if (l != null) {
            i = l.hashCode();
        }
        return intValue + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        Integer num = this.priorClickCount;
        Long l = this.loadDuration;
        // Null fields print as the text null, for example AdUnitQualitySignals(priorClickCount=2,
        // loadDuration=null).
        StringBuilder sb = new StringBuilder("AdUnitQualitySignals(priorClickCount=");
        sb.append(num);
        sb.append(", loadDuration=");
        sb.append(l);
        sb.append(")");
        return sb.toString();
    }
}
