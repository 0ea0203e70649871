/*
 * Supplies the open helper, invalidation tracker and DAO behind AnyscanResultDatabase.
 * createOpenHelper passes SingleTableOpenHelper the version, the table name and the CREATE
 * statement, plus a callback that stores the opened database in mDatabase and starts Room's
 * invalidation tracking on it.
 */
package qr.barcode.scanner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation Room looks up for AnyscanResultDatabase (written by hand; this build runs no
 * annotation processor). Schema version 2, the `scanner_result` table (as app.core.ScanResultRoomCallback
 * kind 0 creates it).
 */
public final class AnyscanResultDatabase_Impl extends AnyscanResultDatabase {
    /**
     * volatile makes a DAO assigned under the lock visible to threads that read the field without
     * locking.
     */
    private volatile AnyscanResultDao resultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return SingleTableOpenHelper.create(config, 2, "scanner_result",
                "CREATE TABLE IF NOT EXISTS `scanner_result` (`time` INTEGER NOT NULL, `imageInfo` TEXT NOT NULL, `isAutoLayout` INTEGER NOT NULL, PRIMARY KEY(`time`))",
                "2156fea3220c448c046847854669973a", "fd626bb0e3c3a0fe297574ed32cdf797", db -> {
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                });
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, and scanner_result is the only table tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "scanner_result");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "scanner_result");
    }

    @Override
    public AnyscanResultDao resultDao() {
        // Double-checked: the lock is taken only while the field is still null, and the second
        // check keeps two racing callers from each creating a DAO.
        if (resultDao == null) {
            synchronized (this) {
                if (resultDao == null) {
                    resultDao = new AnyscanResultDao(this);
                }
            }
        }
        return resultDao;
    }
}
