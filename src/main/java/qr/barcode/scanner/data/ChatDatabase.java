/*
 * Room database base type for the chat table; ChatDatabase_Impl provides chatDao.
 */
package qr.barcode.scanner.data;

import androidx.room.RoomDatabase;

/** The explore chat database, chat_messages.db, holding the `chat_message` table. */
public abstract class ChatDatabase extends RoomDatabase {
    public abstract ChatDao chatDao();
}
