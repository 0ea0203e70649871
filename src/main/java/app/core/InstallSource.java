/*
 * Reads which installer the package manager records for this app. forContext picks the API 30+ or
 * the older lookup, turns any failure or missing value into "", and wraps the result in an
 * InstallSource.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Where this install came from, as the package manager reports it: origin is the installer's
 * package name ("com.android.vending" for Play), or "" when none is recorded or the lookup fails.
 */
public final class InstallSource {
    public final String origin;

    public InstallSource(String origin) {
        this.origin = origin;
    }

    @SuppressWarnings("deprecation")
    public static InstallSource forContext(Context context) {
        String installer = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // getInstallSourceInfo exists only from API 30, so older versions use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                installer = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(packageName);
            }
        } catch (Exception e) {
            // Any exception from either lookup, such as the package not being found, counts as no
            // installer.
            installer = null;
        }
        // origin is therefore never null. An app installed without a recorded installer gives "".
        return new InstallSource(installer == null ? "" : installer);
    }

    /**
     * Accessor returning the same value as the origin field.
     */
    public String origin() {
        return origin;
    }
}
