package qr.barcode.scanner.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.ChatMessage
import kotlinx.coroutines.Dispatchers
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
        db().insert("chat_message", SQLiteDatabase.CONFLICT_REPLACE, values(message))
    }

    suspend fun saveMessages(messages: List<ChatMessage>) = withContext(Dispatchers.IO) {
        messages.forEach { db().insert("chat_message", SQLiteDatabase.CONFLICT_REPLACE, values(it)) }
    }

    suspend fun deleteMessagesByType(types: List<MessageType>) = withContext(Dispatchers.IO) {
        if (types.isNotEmpty()) {
            val marks = types.joinToString(",") { "?" }
            db().execSQL("DELETE FROM `chat_message` WHERE `type` IN ($marks)", types.map { it.name }.toTypedArray())
        }
    }

    suspend fun deleteBySessionId(sessionId: Long) = withContext(Dispatchers.IO) {
        db().execSQL("DELETE FROM chat_message WHERE sessionId = ?", arrayOf<Any>(sessionId))
    }

    suspend fun deleteById(id: Int) = withContext(Dispatchers.IO) {
        db().execSQL("DELETE FROM `chat_message` WHERE `id` = ?", arrayOf<Any>(id))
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
        put("type", message.messageType.name)
        put("isLocked", if (message.isLocked) 1 else 0)
    }
}
