/*
 * Supplies the open helper, invalidation tracker and DAO behind ScanResultDatabase.
 * createOpenHelper passes SingleTableOpenHelper version 4, the results name and its CREATE
 * statement, where storePath and suggestedQuestions are the only nullable columns, plus a callback
 * that keeps the opened database in mDatabase and starts Room's invalidation tracking on it.
 */
package qr.barcode.scanner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation Room looks up for ScanResultDatabase (written by hand; this build runs no
 * annotation processor). Schema version 4, the `results` table.
 */
public final class ScanResultDatabase_Impl extends ScanResultDatabase {
    /**
     * volatile lets a DAO assigned under the lock be seen by threads that read the field without
     * locking.
     */
    private volatile ScanResultDao scanResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return SingleTableOpenHelper.create(config, 4, "results",
                "CREATE TABLE IF NOT EXISTS `results` (`time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rawContent` TEXT NOT NULL, `resultFrom` INTEGER NOT NULL, `storePath` TEXT, `likeStatus` INTEGER NOT NULL, `version` INTEGER NOT NULL, `suggestedQuestions` TEXT, PRIMARY KEY(`time`))",
                "b37d447401867b63a283c72f0cb56649", "867537a1f4ef0fc7325674c5fa385eca", db -> {
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                });
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; results is the only table observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "results");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "results");
    }

    @Override
    public ScanResultDao scanResultDao() {
        // Double-checked locking: the second null check inside the lock keeps two racing callers
        // from creating separate DAOs.
        if (scanResultDao == null) {
            synchronized (this) {
                if (scanResultDao == null) {
                    scanResultDao = new ScanResultDao(this);
                }
            }
        }
        return scanResultDao;
    }
}
