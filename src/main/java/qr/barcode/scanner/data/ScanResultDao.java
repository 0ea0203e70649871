/*
 * Maps ScanRecord objects to the results table, keyed by time, with SQL run straight on the
 * writable database rather than through Room queries. Writers serialize suggestedQuestions through
 * ScanRecord.questionsToJson, and every read goes through query, which builds records from the
 * cursor and decodes the questions with questionsFromJson. The history lists wrap the same query
 * in an RxJava Single that runs only on subscription and converts each record with toScanResult.
 */
package qr.barcode.scanner.data;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import app.core.ScanRecord;
import app.core.ScanResult;

/**
 * Reads and writes the `results` table over the database's SupportSQLiteDatabase. Blocking: call
 * it off the main thread (the history lists come as Singles for RxJava's io scheduler).
 */
public final class ScanResultDao {
    private final ScanResultDatabase database;

    public ScanResultDao(ScanResultDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /** Stores a result; a row with the same time is replaced. */
    public void insert(ScanRecord record) {
        // rawContent must be non-null or the NOT NULL constraint fails, while storePath may be
        // null.
        db().execSQL("INSERT OR REPLACE INTO `results` (`time`,`type`,`rawContent`,`resultFrom`,`storePath`,`likeStatus`,`version`,`suggestedQuestions`) VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{record.time, record.type, record.rawContent, record.resultFrom, record.storePath, record.likeStatus, record.version,
                        ScanRecord.questionsToJson(record.suggestedQuestions)});
    }

    public void update(ScanRecord record) {
        // Matches on the record's own time, so the time cannot change here; a record with no
        // stored row updates nothing and raises no error.
        db().execSQL("UPDATE OR ABORT `results` SET `time` = ?,`type` = ?,`rawContent` = ?,`resultFrom` = ?,`storePath` = ?,`likeStatus` = ?,`version` = ?,`suggestedQuestions` = ? WHERE `time` = ?",
                new Object[]{record.time, record.type, record.rawContent, record.resultFrom, record.storePath, record.likeStatus, record.version,
                        ScanRecord.questionsToJson(record.suggestedQuestions), record.time});
    }

    public void delete(long time) {
        // An absent time deletes nothing.
        db().execSQL("DELETE FROM `results` WHERE `time` = ?", new Object[]{time});
    }

    /** Stores the suggested questions of the row under time. */
    public void insertQuestions(List<String> questions, long time) {
        // Only an existing row is changed: with no row under time, the questions are not stored
        // anywhere.
        db().execSQL("UPDATE results SET suggestedQuestions = ? WHERE time = ?", new Object[]{ScanRecord.questionsToJson(questions), time});
    }

    /** The row stored under time, or null. */
    public ScanRecord getByTime(long time) {
        // time is the primary key, so at most one row comes back.
        List<ScanRecord> rows = query("SELECT * FROM results WHERE time = ?", new Object[]{time});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Scanned results (resultFrom 0), newest first. */
    public List<ScanRecord> getScanned() {
        // resultFrom is NOT NULL, so IS 0 behaves like = 0 here.
        return query("SELECT * FROM results WHERE resultFrom is 0 ORDER BY time DESC", new Object[0]);
    }

    /** Created results (resultFrom 1), newest first. */
    public List<ScanRecord> getCreated() {
        return query("SELECT * FROM results WHERE resultFrom is 1 ORDER BY time DESC", new Object[0]);
    }

    /** The history tab's first list: every stored result (scanned and created), newest first. */
    public Single<List<ScanResult>> getAll() {
        // fromCallable defers the query until subscription, on whatever scheduler the caller
        // subscribes on, and turns a thrown exception into onError.
        return Single.fromCallable(() -> toResults(query("SELECT * FROM results ORDER BY time DESC", new Object[0])));
    }

    /** The history tab's second list: the results marked liked (likeStatus), newest first. */
    public Single<List<ScanResult>> getFavorites() {
        // Any positive likeStatus counts as liked; 0 and negative values are left out.
        return Single.fromCallable(() -> toResults(query("SELECT * FROM results WHERE likeStatus > 0 ORDER BY time DESC", new Object[0])));
    }

    /**
     * Conversion keeps the query's newest-first order.
     */
    private static List<ScanResult> toResults(List<ScanRecord> records) {
        List<ScanResult> results = new ArrayList<>(records.size());
        for (ScanRecord record : records) {
            results.add(record.toScanResult());
        }
        return results;
    }

    private List<ScanRecord> query(String sql, Object[] args) {
        List<ScanRecord> rows = new ArrayList<>();
        // SimpleSQLiteQuery binds args to the ? marks in order.
        Cursor cursor = db().query(new SimpleSQLiteQuery(sql, args));
        try {
            // Column indices are resolved once, and a missing column throws before any row is
            // read.
            int timeIndex = cursor.getColumnIndexOrThrow("time");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int rawContentIndex = cursor.getColumnIndexOrThrow("rawContent");
            int resultFromIndex = cursor.getColumnIndexOrThrow("resultFrom");
            int storePathIndex = cursor.getColumnIndexOrThrow("storePath");
            int likeStatusIndex = cursor.getColumnIndexOrThrow("likeStatus");
            int versionIndex = cursor.getColumnIndexOrThrow("version");
            int questionsIndex = cursor.getColumnIndexOrThrow("suggestedQuestions");
            while (cursor.moveToNext()) {
                ScanRecord record = new ScanRecord();
                record.time = cursor.getLong(timeIndex);
                record.type = cursor.getInt(typeIndex);
                record.rawContent = cursor.getString(rawContentIndex);
                record.resultFrom = cursor.getInt(resultFromIndex);
                // storePath and suggestedQuestions are the table's nullable columns, so both are
                // checked with isNull before reading.
                record.storePath = cursor.isNull(storePathIndex) ? null : cursor.getString(storePathIndex);
                record.likeStatus = cursor.getInt(likeStatusIndex);
                record.version = cursor.getInt(versionIndex);
                record.suggestedQuestions = ScanRecord.questionsFromJson(cursor.isNull(questionsIndex) ? null : cursor.getString(questionsIndex));
                rows.add(record);
            }
        } finally {
            // finally closes the cursor even when building a record throws.
            cursor.close();
        }
        return rows;
    }
}
