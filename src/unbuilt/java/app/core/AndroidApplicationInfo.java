/*
 * Value object describing an app: its package, version name, build version, current process and
 * all app processes. The device manufacturer is not stored; it is read from Build.MANUFACTURER at
 * call time in hashCode and toString. equals and hashCode call packageName and both process-detail
 * fields directly, so those must be non-null.
 */
package app.core;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final ProcessDetails currentProcessDetails;
    /**
     * Raw list compared with ArrayList.equals. That comparison is order-sensitive, so the same
     * processes in another order make two infos unequal.
     */
    public final ArrayList appProcessDetails;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AndroidApplicationInfo)) {
                return false;
            }
            AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) other;
            // versionName and appBuildVersion may be null and go through ObjectChecks.areEqual.
            // packageName has equals called on it directly and must not be null.
            if (!this.packageName.equals(androidApplicationInfo.packageName) || !ObjectChecks.areEqual(this.versionName, androidApplicationInfo.versionName) || !ObjectChecks.areEqual(this.appBuildVersion, androidApplicationInfo.appBuildVersion)) {
                return false;
            }
            String manufacturer = Build.MANUFACTURER;
            if (!ObjectChecks.areEqual(manufacturer, manufacturer)) return false;
            if (!this.currentProcessDetails.equals(androidApplicationInfo.currentProcessDetails) || !this.appProcessDetails.equals(androidApplicationInfo.appProcessDetails)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // packageName's hash times 31 seeds the chain. Each HashUtil.combine call then adds one
        // more field, with 31 as its factor.
        int hash = HashUtil.combine(HashUtil.combine(HashUtil.combine(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, Build.MANUFACTURER);
        // The process details follow the same 31-multiplier pattern: (current + hash) * 31, then
        // the list's hash is added.
        int withCurrent = (this.currentProcessDetails.hashCode() + hash) * 31;
        return this.appProcessDetails.hashCode() + withCurrent;
    }

    @Override
    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName=" + this.versionName + ", appBuildVersion=" + this.appBuildVersion
                + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails=" + this.currentProcessDetails + ", appProcessDetails="
                + this.appProcessDetails + ")";
    }
}
