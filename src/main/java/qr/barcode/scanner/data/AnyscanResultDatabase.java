/*
 * Room database base type; callers get the result DAO from resultDao, which
 * AnyscanResultDatabase_Impl supplies.
 */
package qr.barcode.scanner.data;

import androidx.room.RoomDatabase;

/** The AI result database, holding the `scanner_result` table (the detail text fetched per scan). */
public abstract class AnyscanResultDatabase extends RoomDatabase {
    public abstract AnyscanResultDao resultDao();
}
