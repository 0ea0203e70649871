/*
 * Runnable that, when run, asks the owner's writer to write the captured crash event, passing the
 * settings' id and the force flag. All four inputs are fixed at construction.
 */
package app.core;

import android.util.Log;

public final class CrashReportTask implements Runnable {
    public final MetadataHolder owner;
    public final CrashSettings config;
    public final CrashEvent report;
    public final boolean forceFlag;

    public CrashReportTask(MetadataHolder owner, CrashEvent report, CrashSettings config, boolean forceFlag) {
        this.owner = owner;
        this.report = report;
        this.config = config;
        this.forceFlag = forceFlag;
    }

    @Override
    public final void run() {
        MetadataHolder owner = this.owner;
        CrashEvent report = this.report;
        CrashSettings config = this.config;
        // Fails fast with NullPointerException when owner is null.
        owner.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        ((ReportWriter) owner.writer).writeReport(report, config.id, this.forceFlag);
    }
}
