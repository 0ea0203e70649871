/*
 * Builds the SupportSQLiteOpenHelper for a Room database that holds a single table. create wraps a
 * RoomOpenHelper whose delegate does three things: it creates the table from createSql and records
 * identityHash in room_master_table, it drops only that table, and it hands each opened database
 * to onOpen. The configuration's own factory then makes the helper under the configuration's
 * database name. onValidateSchema reports every schema as valid.
 */
package qr.barcode.scanner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.function.Consumer;

/**
 * The open helper that Room's generated createOpenHelper builds, for a database of one table; the
 * hand-written _Impl classes share it. onOpen gets the opened database (the _Impl keeps it and
 * starts its invalidation tracker, which only the RoomDatabase subclass may do).
 */
final class SingleTableOpenHelper {
    private SingleTableOpenHelper() {
    }

    static SupportSQLiteOpenHelper create(DatabaseConfiguration config, int version, String table, String createSql,
            String identityHash, String legacyHash, Consumer<SupportSQLiteDatabase> onOpen) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(createSql);
                // The master table keeps one row under a fixed id, and INSERT OR REPLACE
                // overwrites it, so running this again still leaves a single row holding the
                // current identityHash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the table named by table is dropped, with backticks quoting its name;
                // room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open with the live database, which the caller keeps.
                onOpen.accept(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash, legacyHash);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        // The configuration's factory builds the helper, so the callback above runs inside
        // whatever SQLite implementation that factory supplies.
        return config.sqliteOpenHelperFactory.create(configuration);
    }
}
