/*
 * Gson-mapped value read from the keys instant_app and is_privileged_process, compared, hashed and
 * printed by both fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class SdkEnvironment {
    /**
     * Nullable, so null stays distinct from false in equals and hashCode.
     */
    @SerializedName("instant_app")
    public Boolean isInstantApp = null;
    @SerializedName("is_privileged_process")
    public boolean isPrivilegedProcess = false;

    public SdkEnvironment() {
        this(0);
    }

    public SdkEnvironment(int i) {
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SdkEnvironment)) {
            return false;
        }
        final SdkEnvironment sdkEnvironment = (SdkEnvironment) o;
        return Intrinsics.areEqual(this.isInstantApp, sdkEnvironment.isInstantApp) && this.isPrivilegedProcess == sdkEnvironment.isPrivilegedProcess;
    }

    @Override
    public final int hashCode() {
        final Boolean isInstantApp = this.isInstantApp;
        // Null counts as 0 and false as 0; e.g. null with true gives 1, while TRUE with false
        // gives 1231 * 31 = 38161.
        return (((isInstantApp == null) ? 0 : isInstantApp.hashCode()) * 31 + (this.isPrivilegedProcess ? 1 : 0));
    }

    @Override
    public final String toString() {
        final Boolean isInstantApp = this.isInstantApp;
        final boolean isPrivilegedProcess = this.isPrivilegedProcess;
        final StringBuilder sb = new StringBuilder("SdkEnvironment(isInstantApp=");
        sb.append(isInstantApp);
        sb.append(", isPrivilegedProcess=");
        sb.append(isPrivilegedProcess);
        sb.append(")");
        return sb.toString();
    }
}
