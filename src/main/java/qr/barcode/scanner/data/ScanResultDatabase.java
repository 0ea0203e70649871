/*
 * Room database base type for the history table; ScanResultDatabase_Impl provides scanResultDao.
 */
package qr.barcode.scanner.data;

import androidx.room.RoomDatabase;

/** The scan history database, scan_results.db, holding the `results` table. */
public abstract class ScanResultDatabase extends RoomDatabase {
    public abstract ScanResultDao scanResultDao();
}
