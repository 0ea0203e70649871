/*
 * Supplies the installer package name for diagnostics. Case 4 queries the package manager for this
 * app's installer, keeps a name only if it looks like a package name, and returns "unknown"
 * otherwise. Any other case throws.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;

import qr.barcode.scanner.ScannerApp;

/**
 * The installer package name that AiDiagnostics reports (case 4 of ConfigSupplier, moved here
 * unchanged), "unknown" when there is none.
 */
public final class InstallerSupplier implements Supplier {
    /**
     * Stored unchecked, so an unsupported value fails only when invoke runs.
     */
    public final int caseIndex;

    public InstallerSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 4:
                ScannerApp installerApp = ScannerApp.instance;
                Context context = ScannerApp.instance;
                Object installer;
                try {
                    // On API 30 and above the installer comes from getInstallSourceInfo; older
                    // versions use getInstallerPackageName.
                    if (Build.VERSION.SDK_INT >= 30) {
                        installer = context.getPackageManager()
                                .getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                    } else {
                        installer = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                    }
                } catch (Throwable e) {
                    // Any failure, including a missing package, is kept as a Result failure and
                    // treated as a null installer.
                    installer = ResultKt.createFailure(e);
                }
                // A failure becomes null. Otherwise installer holds a String or null, so the cast
                // cannot fail.
                String installerName = (String) (installer instanceof Result.Failure ? null : installer);
                // only package-name-like installer names are accepted
                if (installerName != null && new Regex("[A-Za-z0-9_.]{1,100}").matches(installerName)) {
                    return installerName;
                }
                // For example, "com.android.vending" passes the check. An empty name, a name with
                // spaces or hyphens, or one over 100 characters falls back to "unknown".
                return "unknown";
            default:
                // Only case 4 is handled, so every other index throws IllegalArgumentException.
                throw new IllegalArgumentException("no case " + caseIndex);
        }
    }
}
