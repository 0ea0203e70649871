/*
 * Produces one lazily requested value per case index, chosen in invoke by the index fixed at
 * construction. Case 8 reads the result DAO from the app's database. Cases 9 to 11 read a remote
 * config string and fall back to a fixed default when it is empty. Any other index fails with an
 * IllegalArgumentException naming it, for example "case 3".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.data.AnyscanResultDatabase;

/**
 * AnyscanRepository's lazy values (cases 8 to 11 of ConfigSupplier, moved here unchanged): 8 the AI
 * result DAO, 9 to 11 the request pids of the image-info, markdown-info and learn-more calls.
 */
public final class AnyscanConfigSupplier implements Supplier {
    public final int caseIndex;

    public AnyscanConfigSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 8:
                ScannerApp databaseApp = ScannerApp.instance;
                AnyscanResultDatabase anyscanResultDatabase = ScannerApp.instance.database;
                // The database is read from the application instance, so the app must have set it
                // up before this case runs.
                if (anyscanResultDatabase != null) {
                    return anyscanResultDatabase.resultDao();
                }
                // A database that has not been initialized throws here instead of returning null.
                Intrinsics.throwUninitializedPropertyAccessException("database");
                throw null;
            case 9:
                String imgInfoSid = RemoteConfig.getString("pid_fetch_img_info_sid");
                // An empty config string falls back to "1". The pid keys below follow the same
                // rule with their own defaults.
                if (imgInfoSid.length() <= 0) {
                    z = false;
                } else {
                    z = true;
                }
                // Only an empty string counts as missing: a single space has length 1 and is
                // returned as it is. For example, "" gives "1" and "7" gives "7".
                String imgInfoValue = z ? imgInfoSid : null;
                if (imgInfoValue == null) {
                    return "1";
                }
                return imgInfoValue;
            case 10:
                String mdInfoPid = RemoteConfig.getString("pid_fetch_md_info_pid");
                if (mdInfoPid.length() <= 0) {
                    z = false;
                } else {
                    z = true;
                }
                String mdInfoValue = z ? mdInfoPid : null;
                if (mdInfoValue == null) {
                    return "3_9_1";
                }
                return mdInfoValue;
            case 11:
                String learnInfoPid = RemoteConfig.getString("pid_learn_info_pid");
                if (learnInfoPid.length() <= 0) {
                    z = false;
                } else {
                    z = true;
                }
                String learnInfoValue = z ? learnInfoPid : null;
                if (learnInfoValue == null) {
                    return "3_13_2";
                }
                return learnInfoValue;
            default:
                throw new IllegalArgumentException("case " + caseIndex);
        }
    }
}
