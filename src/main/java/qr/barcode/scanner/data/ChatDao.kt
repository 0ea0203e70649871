/*
 * Stores and streams explore chat rows with SQL run directly on the Room helper's writable
 * database. Every write ends with changed(), which asks the invalidation tracker to refresh so the
 * Flow from getMessages reads the session again. Reads turn each row back into a ChatMessage,
 * parsing the type name with MessageType.valueOf and isLocked from 0/1. Rows come back ordered by
 * time, then id, so rows with equal times keep id order.
 */
package qr.barcode.scanner.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType

/**
 * Reads and writes the `chat_message` table over the database's SupportSQLiteDatabase; each call
 * runs on the IO dispatcher.
 */
class ChatDao(private val database: ChatDatabase) {

    private fun db(): SupportSQLiteDatabase = database.openHelper.writableDatabase

    /** Stores a message; an id of 0 gets a fresh row id, another id replaces that row. */
    suspend fun insert(message: ChatMessage): Long = withContext(Dispatchers.IO) {
        // Returns the row id SQLite reports, which gives a message saved with id 0 its assigned
        // id; the refresh follows the insert.
        db().insert("chat_message", SQLiteDatabase.CONFLICT_REPLACE, values(message)).also { changed() }
    }

    suspend fun saveMessages(messages: List<ChatMessage>) = withContext(Dispatchers.IO) {
        // Each message is a separate insert outside any transaction, so a failure midway keeps the
        // earlier ones; changed() runs once after the loop, even for an empty list.
        messages.forEach { db().insert("chat_message", SQLiteDatabase.CONFLICT_REPLACE, values(it)) }
        changed()
    }

    suspend fun deleteMessagesByType(types: List<MessageType>) = withContext(Dispatchers.IO) {
        // An empty list touches nothing and skips the refresh; [Placeholder, Error] becomes IN
        // (?,?) bound to the names "Placeholder" and "Error".
        if (types.isNotEmpty()) {
            val marks = types.joinToString(",") { "?" }
            db().execSQL("DELETE FROM `chat_message` WHERE `type` IN ($marks)", types.map { it.name }.toTypedArray())
            changed()
        }
    }

    suspend fun deleteBySessionId(sessionId: Long) = withContext(Dispatchers.IO) {
        // Removes every message of one session in a single statement.
        db().execSQL("DELETE FROM chat_message WHERE sessionId = ?", arrayOf<Any>(sessionId))
        changed()
    }

    suspend fun deleteById(id: Int) = withContext(Dispatchers.IO) {
        db().execSQL("DELETE FROM `chat_message` WHERE `id` = ?", arrayOf<Any>(id))
        changed()
    }

    /** Writes go around Room's transactions, so its observers (getMessages) are told of each. */
    private fun changed() = database.invalidationTracker.refreshAsync()

    /** The messages of one session (a recognised object's timestamp) in the order they were written, again on each change of the table. */
    fun getMessages(sessionId: Long): Flow<List<ChatMessage>> =
        database.invalidationTracker.createFlow("chat_message").map {
            // Each emission of the tracker for chat_message re-runs the whole session query, so
            // the list reflects any write that called changed().
            query("SELECT * FROM `chat_message` WHERE `sessionId` = ? ORDER BY `time`, `id`", arrayOf(sessionId))
        }

    /** The messages of a session stored before the given time: the conversation an answer is regenerated from. */
    suspend fun getHistoryMessages(recognizeObjectId: Long, timestamp: Long): List<ChatMessage> = withContext(Dispatchers.IO) {
        // The bound is strict: with timestamp 1000, a row at 1000 is left out and one at 999 is
        // included.
        query("SELECT * FROM `chat_message` WHERE `sessionId` = ? AND `time` < ? ORDER BY `time`, `id`", arrayOf(recognizeObjectId, timestamp))
    }

    private fun query(sql: String, args: Array<Any?>): List<ChatMessage> = db().query(sql, args).use { c ->
        List(c.count) {
            c.moveToPosition(it)
            // A type string that is not a MessageType constant name makes valueOf throw, failing
            // the whole query.
            ChatMessage(
                c.getInt(c.getColumnIndexOrThrow("id")), c.getLong(c.getColumnIndexOrThrow("sessionId")),
                c.getLong(c.getColumnIndexOrThrow("time")), c.getString(c.getColumnIndexOrThrow("role")),
                c.getString(c.getColumnIndexOrThrow("content")), c.getString(c.getColumnIndexOrThrow("attachData")),
                c.getString(c.getColumnIndexOrThrow("planId")), MessageType.valueOf(c.getString(c.getColumnIndexOrThrow("type"))),
                c.getInt(c.getColumnIndexOrThrow("isLocked")) != 0,
            )
        }
    }

    private fun values(message: ChatMessage) = ContentValues().apply {
        // Like Room's nullif(?, 0): an id of 0 is left out so SQLite assigns one.
        if (message.id != 0) put("id", message.id)
        put("sessionId", message.sessionId)
        put("time", message.time)
        put("role", message.role)
        put("content", message.content)
        put("attachData", message.attachData)
        put("planId", message.planId)
        // Stored by name, matching the valueOf read in query.
        put("type", message.messageType.name)
        put("isLocked", if (message.isLocked) 1 else 0)
    }
}
