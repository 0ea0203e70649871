/*
 * Value object that pairs an advertising id string with its limit-ad-tracking flag, with equality,
 * hashing and text output over both fields.
 */
package app.core;

public final class AdId {
    public final String adId;
    public final boolean isLimitAdTrackingEnabled;

    public AdId(String str, boolean z) {
        this.adId = str;
        this.isLimitAdTrackingEnabled = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdId)) {
            return false;
        }
        AdId adId = (AdId) other;
        // adId is compared with Intrinsics.areEqual, which accepts nulls, while the flag must
        // match exactly.
        return Intrinsics.areEqual(this.adId, adId.adId) && this.isLimitAdTrackingEnabled == adId.isLimitAdTrackingEnabled;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31; equal ids with different flags hash differently because
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (this.adId.hashCode() * 31) + Boolean.hashCode(this.isLimitAdTrackingEnabled);
    }

    @Override
    public final String toString() {
        return "AdId: adId=" + this.adId + ", isLimitAdTrackingEnabled=" + this.isLimitAdTrackingEnabled;
    }
}
