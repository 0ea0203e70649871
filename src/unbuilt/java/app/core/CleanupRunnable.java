/*
 * Cancellation task with two modes chosen by kind. Kind 0 cancels every id from getUnfinishedIds
 * and then reschedules through WorkScheduling; any other value cancels every id from getAllIds
 * without rescheduling. In both modes the cancels run in one database transaction, marked
 * successful only if every cancel returns normally.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public final class CleanupRunnable extends CancelRunnable {
    public final int kind;
    public final WorkRuntime workerContext;

    public CleanupRunnable(WorkRuntime workRuntime, int i) {
        super();
        this.kind = i;
        this.workerContext = workRuntime;
    }

    @Override
    public final void runInternal() {
        switch (this.kind) {
            case 0:
                WorkRuntime runtime = this.workerContext;
                WorkDatabase database = runtime.workDatabase;
                database.beginTransaction();
                try {
                    Iterator ids = database.workSpecDao().getUnfinishedIds().iterator();
                    while (ids.hasNext()) {
                        CancelRunnable.cancel(this.workerContext, (String) ids.next());
                    }
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally, so the transaction is closed even when a
                    // cancel throws; in that case it was never marked successful.
                    database.endTransaction();
                }
                // Reached only when the transaction block finished without an exception; a failure
                // above skips rescheduling.
                WorkScheduling.schedule(this.workerContext.configuration, this.workerContext.workDatabase, this.workerContext.schedulers);
                break;
            default:
                WorkRuntime currentRuntime = this.workerContext;
                WorkDatabase currentDatabase = currentRuntime.workDatabase;
                currentDatabase.beginTransaction();
                try {
                    Iterator allIds = currentDatabase.workSpecDao().getAllIds().iterator();
                    while (allIds.hasNext()) {
                        CancelRunnable.cancel(this.workerContext, (String) allIds.next());
                    }
                    currentDatabase.setTransactionSuccessful();
                } finally {
                    currentDatabase.endTransaction();
                }
                break;
        }
    }
}
