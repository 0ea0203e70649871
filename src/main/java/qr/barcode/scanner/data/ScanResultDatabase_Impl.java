package qr.barcode.scanner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation Room looks up for ScanResultDatabase (written by hand; this build runs no
 * annotation processor). Schema version 4, the `results` table.
 */
public final class ScanResultDatabase_Impl extends ScanResultDatabase {
    private volatile ScanResultDao scanResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `results` (`time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rawContent` TEXT NOT NULL, `resultFrom` INTEGER NOT NULL, `storePath` TEXT, `likeStatus` INTEGER NOT NULL, `version` INTEGER NOT NULL, `suggestedQuestions` TEXT, PRIMARY KEY(`time`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b37d447401867b63a283c72f0cb56649')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `results`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b37d447401867b63a283c72f0cb56649", "867537a1f4ef0fc7325674c5fa385eca");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "results");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "results");
    }

    @Override
    public ScanResultDao scanResultDao() {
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
