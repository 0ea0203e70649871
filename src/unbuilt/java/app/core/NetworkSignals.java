/*
 * Pair of nullable network values that is mapped to JSON through Gson, using the names given in
 * the annotations. Equality and hashing compare both fields and allow nulls.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class NetworkSignals {

    @SerializedName("active_network_state")
    public Integer activeNetworkState = null;

    @SerializedName("active_network_metered")
    public Boolean activeNetworkMetered = null;

    public NetworkSignals() {
        // The no-argument constructor delegates to the int one, which ignores its argument, so
        // both fields start null.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NetworkSignals)) return false;
        NetworkSignals other = (NetworkSignals) obj;

        if (!Intrinsics.areEqual(this.activeNetworkState, other.activeNetworkState)) return false;
        if (!Intrinsics.areEqual(this.activeNetworkMetered, other.activeNetworkMetered)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, so an instance with both fields null hashes to 0.
        int result = this.activeNetworkState == null ? 0 : this.activeNetworkState.hashCode();
        result = result * 31 + (this.activeNetworkMetered == null ? 0 : this.activeNetworkMetered.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The second field is labelled isActiveNetworkMetered in this text.
        return "NetworkSignals(activeNetworkState=" + this.activeNetworkState + ", isActiveNetworkMetered=" + this.activeNetworkMetered + ")";
    }

    public NetworkSignals(int ignored) {
    }
}
