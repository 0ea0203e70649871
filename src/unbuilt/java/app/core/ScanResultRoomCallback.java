/*
 * Room open delegate shared by three databases, with kind choosing the schema: 0 for the
 * scanner_result table, 1 for chat_message, 2 for results. Each constructor passes an identity
 * hash, a schema version and a second hash to RoomOpenDelegate. onCreate builds the entity table
 * and room_master_table and stores the identity hash there. onValidateSchema rebuilds the expected
 * TableInfo and compares it with what is read from the database, while onOpen and onCleanup
 * dispatch on kind. Any kind other than 0 or 1 takes the results branch.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;

import qr.barcode.scanner.data.AnyscanResultDatabase_Impl;
import qr.barcode.scanner.data.ChatDatabase_Impl;
import qr.barcode.scanner.data.ScanResultDatabase_Impl;

public final class ScanResultRoomCallback extends RoomOpenDelegate {
    public final androidx.room.RoomDatabase database;
    /**
     * Only the constructors set this, to 0, 1 or 2; every dispatching method tests 0 and 1 and
     * sends everything else down the results path.
     */
    public final int kind;

    public ScanResultRoomCallback(AnyscanResultDatabase_Impl anyscanResultDatabase) {
        // This identity hash must equal the one onCreate inserts into room_master_table for kind
        // 0; the version is 2.
        super("2156fea3220c448c046847854669973a", 2, "fd626bb0e3c3a0fe297574ed32cdf797");
        database = anyscanResultDatabase;
        kind = 0;
    }

    public ScanResultRoomCallback(ChatDatabase_Impl chatDatabase) {
        super("e21dddd78ed22b0f02cceb5bd2b9e10f", 2, "a3f58c5cdd814863ef37af5393fe17fe");
        database = chatDatabase;
        kind = 1;
    }

    public ScanResultRoomCallback(ScanResultDatabase_Impl scanResultDatabase) {
        // Version 4 for the results schema, against 2 for the other two databases.
        super("b37d447401867b63a283c72f0cb56649", 4, "867537a1f4ef0fc7325674c5fa385eca");
        database = scanResultDatabase;
        kind = 2;
    }

    /**
     * Reads kind but takes no action for any database.
     */
    @Override
    public void onPreMigrate(Database database) {
        int i = kind;
    }

    @Override
    public void dropTables(Database database) {
        int i = kind;
        // Drops only this kind's entity table; IF EXISTS keeps the statement from failing when the
        // table is missing.
        if (i == 0) {
            ComposeSqlHelper.executeSql(database, "DROP TABLE IF EXISTS `scanner_result`");
            return;
        }
        if (i == 1) {
            ComposeSqlHelper.executeSql(database, "DROP TABLE IF EXISTS `chat_message`");
        } else {
            ComposeSqlHelper.executeSql(database, "DROP TABLE IF EXISTS `results`");
        }
    }

    @Override
    public void onPostMigrate(Database database) {
        int i = kind;
    }

    @Override
    public void onOpen(Database database) {
        int i = kind;
        // Each database's p receives the opened connection; the cast matches because kind was
        // fixed by the constructor that stored this.database.
        if (i == 0) {
            ((AnyscanResultDatabase_Impl) this.database).p(database);
        } else if (i == 1) {
            ((ChatDatabase_Impl) this.database).p(database);
        } else {
            ((ScanResultDatabase_Impl) this.database).p(database);
        }
    }

    @Override
    public void onCreate(Database database) {
        int i = kind;
        if (i == 0) {
            // Columns and primary key here must match the TableColumn entries in onValidateSchema,
            // or a freshly created database would fail validation.
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS `scanner_result` (`time` INTEGER NOT NULL, `imageInfo` TEXT NOT NULL, `isAutoLayout` INTEGER NOT NULL, PRIMARY KEY(`time`))");
            // room_master_table keeps a single row, id 42, holding the identity hash that Room
            // checks when the database is opened later.
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            ComposeSqlHelper.executeSql(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2156fea3220c448c046847854669973a')");
            return;
        }
        if (i == 1) {
            // id is an AUTOINCREMENT integer key, unlike the time keys of the other two tables.
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `attachData` TEXT NOT NULL, `planId` TEXT NOT NULL, `type` TEXT NOT NULL, `isLocked` INTEGER NOT NULL)");
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            ComposeSqlHelper.executeSql(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e21dddd78ed22b0f02cceb5bd2b9e10f')");
        } else {
            // storePath and suggestedQuestions are the only nullable columns, matching notNull
            // false in validation.
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS `results` (`time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rawContent` TEXT NOT NULL, `resultFrom` INTEGER NOT NULL, `storePath` TEXT, `likeStatus` INTEGER NOT NULL, `version` INTEGER NOT NULL, `suggestedQuestions` TEXT, PRIMARY KEY(`time`))");
            ComposeSqlHelper.executeSql(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            ComposeSqlHelper.executeSql(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b37d447401867b63a283c72f0cb56649')");
        }
    }

    private void onPreMigrateHook(Database database) {
    }

    private void onPostMigrateHook(Database database) {
    }

    private void onOpenCheck(Database database) {
    }

    private void onCreateCheck(Database database) {
    }

    private void onMigrate(Database database) {
    }

    @Override
    public void onCleanup(Database database) {
        int i = kind;
        if (i == 0) {
            // All three kinds make the same call.
            androidx.room.util.a_2.a(database);
        } else if (i == 1) {
            androidx.room.util.a_2.a(database);
        } else {
            androidx.room.util.a_2.a(database);
        }
    }

    private void onDowngrade(Database database) {
    }

    @Override
    public LabeledFlag onValidateSchema(Database database) {
        int i = kind;
        if (i == 0) {
            HashMap hashMap = new HashMap(3);
            // The fourth argument is 1 only for the primary key column, time here, as in the
            // CREATE statement.
            hashMap.put("time", new TableColumn("time", "INTEGER", true, 1, null, 1));
            hashMap.put("imageInfo", new TableColumn("imageInfo", "TEXT", true, 0, null, 1));
            hashMap.put("isAutoLayout", new TableColumn("isAutoLayout", "INTEGER", true, 0, null, 1));
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo = new TableInfo("scanner_result", hashMap, hashSet, hashSet2);
            TableInfo read2 = TableInfoReader.read(database, "scanner_result");
            // equals compares the whole description; on mismatch the message embeds both the
            // expected and the found table, and 3 is passed on both outcomes.
            if (!tableInfo.equals(read2)) {
                return new LabeledFlag(false, "scanner_result(qr.barcode.scanner.anyscan.data.AnyscanResultEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read2, 3);
            }
            return new LabeledFlag(true, null, 3);
        }
        if (i == 1) {
            HashMap hashMap2 = new HashMap(9);
            hashMap2.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
            hashMap2.put("sessionId", new TableColumn("sessionId", "INTEGER", true, 0, null, 1));
            hashMap2.put("time", new TableColumn("time", "INTEGER", true, 0, null, 1));
            hashMap2.put("role", new TableColumn("role", "TEXT", true, 0, null, 1));
            hashMap2.put("content", new TableColumn("content", "TEXT", true, 0, null, 1));
            hashMap2.put("attachData", new TableColumn("attachData", "TEXT", true, 0, null, 1));
            hashMap2.put("planId", new TableColumn("planId", "TEXT", true, 0, null, 1));
            hashMap2.put("type", new TableColumn("type", "TEXT", true, 0, null, 1));
            hashMap2.put("isLocked", new TableColumn("isLocked", "INTEGER", true, 0, null, 1));
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(0);
            TableInfo tableInfo2 = new TableInfo("chat_message", hashMap2, hashSet3, hashSet4);
            TableInfo read3 = TableInfoReader.read(database, "chat_message");
            if (!tableInfo2.equals(read3)) {
                return new LabeledFlag(false, "chat_message(qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatMessage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read3, 3);
            }
            return new LabeledFlag(true, null, 3);
        }
        // Fallback branch: kind 2, and any other value, validates the results table.
        HashMap hashMap3 = new HashMap(8);
        hashMap3.put("time", new TableColumn("time", "INTEGER", true, 1, null, 1));
        hashMap3.put("type", new TableColumn("type", "INTEGER", true, 0, null, 1));
        hashMap3.put("rawContent", new TableColumn("rawContent", "TEXT", true, 0, null, 1));
        hashMap3.put("resultFrom", new TableColumn("resultFrom", "INTEGER", true, 0, null, 1));
        // notNull false mirrors the column created without NOT NULL in onCreate.
        hashMap3.put("storePath", new TableColumn("storePath", "TEXT", false, 0, null, 1));
        hashMap3.put("likeStatus", new TableColumn("likeStatus", "INTEGER", true, 0, null, 1));
        hashMap3.put("version", new TableColumn("version", "INTEGER", true, 0, null, 1));
        hashMap3.put("suggestedQuestions", new TableColumn("suggestedQuestions", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("results", hashMap3, hashSet5, hashSet6);
        TableInfo read4 = TableInfoReader.read(database, "results");
        if (!tableInfo3.equals(read4)) {
            return new LabeledFlag(false, "results(qr.barcode.scanner.data.model.ScanResultEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read4, 3);
        }
        return new LabeledFlag(true, null, 3);
    }
}
