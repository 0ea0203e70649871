/*
 * Supplies the open helper, invalidation tracker and DAO behind ChatDatabase. createOpenHelper
 * passes SingleTableOpenHelper version 2, the chat_message name and its CREATE statement, along
 * with a callback that keeps the opened database in mDatabase and starts Room's invalidation
 * tracking on it, which ChatDao's refresh and createFlow rely on.
 */
package qr.barcode.scanner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation Room looks up for ChatDatabase (written by hand; this build runs no
 * annotation processor). Schema version 2, the `chat_message` table (as in ScanResultRoomCallback).
 */
public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * volatile makes the DAO built under the lock visible to threads that read the field without
     * locking.
     */
    private volatile ChatDao chatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // id is AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is
        // deleted.
        return SingleTableOpenHelper.create(config, 2, "chat_message",
                "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `attachData` TEXT NOT NULL, `planId` TEXT NOT NULL, `type` TEXT NOT NULL, `isLocked` INTEGER NOT NULL)",
                "e21dddd78ed22b0f02cceb5bd2b9e10f", "a3f58c5cdd814863ef37af5393fe17fe", db -> {
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                });
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; chat_message is the only table observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "chat_message");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "chat_message");
    }

    @Override
    public ChatDao chatDao() {
        // Double-checked locking: the second null check inside the lock keeps two racing callers
        // from creating separate DAOs.
        if (chatDao == null) {
            synchronized (this) {
                if (chatDao == null) {
                    chatDao = new ChatDao(this);
                }
            }
        }
        return chatDao;
    }
}
