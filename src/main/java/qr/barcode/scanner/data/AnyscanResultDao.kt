/*
 * Goes past Room's generated queries: each call takes the open helper's writable database, runs
 * SQL keyed by the scan time directly, and maps isAutoLayout between Boolean and 0/1.
 */
package qr.barcode.scanner.data

import app.core.ScanResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes the `scanner_result` table: the detail text fetched for a recognition, kept under
 * the scan's time. Both calls run on the IO dispatcher.
 */
class AnyscanResultDao(private val database: AnyscanResultDatabase) {

    /**
     * The first call may open the database and create the table if needed; both callers reach it
     * only on the IO dispatcher.
     */
    private fun db() = database.openHelper.writableDatabase

    /** The row stored under time, or null. */
    suspend fun getScanResult(time: Long): ScanResultEntity? = withContext(Dispatchers.IO) {
        // use closes the cursor even when reading a column throws.
        db().query("SELECT * FROM scanner_result WHERE time = ?", arrayOf<Any?>(time)).use { cursor ->
            if (cursor.moveToFirst()) {
                // Any nonzero isAutoLayout reads as true, and a missing column throws
                // IllegalArgumentException.
                ScanResultEntity(
                    cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("imageInfo")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("isAutoLayout")) != 0,
                )
            } else {
                null
            }
        }
    }

    /** Stores a row; a row with the same time already there makes the insert fail. */
    suspend fun insertScanResult(entity: ScanResultEntity) = withContext(Dispatchers.IO) {
        // A duplicate time surfaces as SQLiteConstraintException thrown out of this suspend call.
        db().execSQL(
            "INSERT OR ABORT INTO `scanner_result` (`time`,`imageInfo`,`isAutoLayout`) VALUES (?,?,?)",
            arrayOf<Any?>(entity.time, entity.imageInfo, if (entity.isAutoLayout) 1 else 0),
        )
    }
}
