package qr.barcode.scanner.data

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.core.ScanMigration
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import qr.barcode.scanner.ScannerApp

class ScanResultRepository(app: ScannerApp) {

    val database: ScanResultDatabase = Room.databaseBuilder(app, ScanResultDatabase::class.java, "scan_results.db").addMigrations(
        ScanMigration(1, 2, 2),
        ScanMigration(2, 3, 3),
        ScanMigration(3, 4, 4)).build()

    /**
     * New records are stored as OTHER with the text as content; the timestamp doubles as
     * the lookup key.
     */
    suspend fun insert(resultText: String, timestamp: Long) = withContext(Dispatchers.IO) { database.scanResultDao().insert(ScanRecord(timestamp, ScanTypes.OTHER, resultText, 0, null, 1)) }
    /**
     * Reads the record once; null when no record has that timestamp.
     */
    suspend fun getSuggestedQuestions(timestamp: Long) = withContext(Dispatchers.IO) { database.scanResultDao().getByTime(timestamp)?.suggestedQuestions }
    suspend fun store(result: ScanRecord) = withContext(Dispatchers.IO) { database.scanResultDao().insert(result) }

    /** The record stored under time (null if none), read on the IO dispatcher. */
    fun getResult(time: Long): Flow<ScanRecord?> = flow { emit(database.scanResultDao().getByTime(time)) }.flowOn(Dispatchers.IO)

    suspend fun updateResult(record: ScanRecord) = withContext(Dispatchers.IO) { database.scanResultDao().update(record) }

    /** Deletes the rows of these results. */
    suspend fun deleteItems(items: List<ScanResult>) = withContext(Dispatchers.IO) {
        items.forEach { database.scanResultDao().delete(it.timestamp) }
    }
}
