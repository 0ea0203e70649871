package qr.barcode.scanner.data

import androidx.room.Room
import kotlinx.coroutines.flow.first
import app.core.ScanContent
import app.core.ScanMigration
import app.core.ScanRecord
import app.core.ScanTypes
import qr.barcode.scanner.ScannerApp

class ScanResultRepository(app: ScannerApp) {

    val database: ScanResultDatabase = Room.databaseBuilder(app, ScanResultDatabase::class.java, "scan_results.db").addMigrations(
        ScanMigration(1, 2, 2),
        ScanMigration(2, 3, 3),
        ScanMigration(3, 4, 4)).build()

    /**
     * New records are stored as OTHER with the text wrapped as content; the timestamp doubles as
     * the lookup key.
     */
    suspend fun insert(resultText: String, timestamp: Long) = database.scanResultDao().store(ScanRecord(timestamp, ScanTypes.OTHER, ScanContent.of(resultText), 0, null, 1))
    /**
     * Reads only the first emission of the flow; null when no record has that timestamp.
     */
    suspend fun getSuggestedQuestions(timestamp: Long) = database.scanResultDao().getByTimestamp(timestamp).first()?.suggestedQuestions
    suspend fun store(result: ScanRecord) = database.scanResultDao().put(result)
}
