/*
 * Keeps chat messages in a Room database reached through a lazily created DAO, turns a streaming
 * explore chat into events, and fetches suggested follow-up questions from a server. In explore,
 * text chunks from exploreChatBlock pass through an ExploreChatCollector that shares mutable state
 * with the flow. After the stream ends, finish sends any text still held back. The database
 * methods hand their work straight to ChatDao.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.ApiKeyType
import app.core.ApiKeys
import androidx.room.Room
import qr.barcode.scanner.ScannerApp
import app.core.ChatMessage
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.data.ChatDao
import qr.barcode.scanner.data.ChatDatabase
import qr.barcode.scanner.network.NetworkClient
import qr.barcode.scanner.playinstall.PlayInstallGate

object ChatRepository {

    /**
     * Built eagerly when the object is first used; destructive fallback drops and recreates tables
     * on a schema change that has no migration.
     */
    private val database: ChatDatabase =
        Room.databaseBuilder(
            ScannerApp.instance,
            ChatDatabase::class.java,
            "chat_messages.db"
        ).fallbackToDestructiveMigration(true)
            .build()

    /**
     * Renames the JVM getter so it does not clash with the public getChatDao below.
     */
    @get:JvmName("chatDao")
    private val chatDao by lazy { database.chatDao() }

    fun getChatDao(): ChatDao = chatDao

    private val suggestEndpoint by lazy {
        "${ServerUrls.OPEN_API_BASE}/open/consumer/ask/question/suggested"
    }

    /**
     * Streaming explore chat.
     */
    fun explore(
        recognizeObject: RecognizeObject,
        history: ArrayList<Any>?,
        mode: ExploreChatMode,
    ): Flow<Any> = flow {
        // The refs are shared with the collector, so its state persists across every chunk of one
        // stream.
        val currentText = StringBuilder()
        val isMarkerFound = Ref.BooleanRef()
        val markerIndex = Ref.IntRef()
        val filteredText = Ref.ObjectRef<String>()
        val lastEmittedLength = Ref.IntRef()
        val collector = ExploreChatCollector(currentText, isMarkerFound, markerIndex, filteredText, lastEmittedLength, this)
        exploreChatBlock(recognizeObject, history, mode).collect(collector)
        // Required after collect: a stream ending in "---" without the marker keeps that tail
        // unsent until here.
        collector.finish()
    }

    // ========================================
    // 数据库操作
    // ========================================

    /**
     * 保存消息到数据库
     */
    suspend fun insertMessage(convMsg: ChatMessage): Long {
        return chatDao.insert(convMsg)
    }

    /**
     * 批量保存消息
     */
    suspend fun saveMessages(messages: List<ChatMessage>) {
        chatDao.saveMessages(messages)
    }

    /**
     * 删除多条消息
     */
    suspend fun deleteMessagesByType(types: Array<MessageType>) {
        chatDao.deleteMessagesByType(types.toList())
    }

    /**
     * 删除对话
     */
    suspend fun deleteSession(sessionIds: LongArray) {
        // Issues one DAO call per id; an empty array deletes nothing.
        sessionIds.forEach { chatDao.deleteBySessionId(it) }
    }

    /** 网络 I/O */
    suspend fun suggestQuestions(answer: String): Result<List<String>> {
        PlayInstallGate.requireAiAccess()
        val locale = Locale.getDefault()
        // Gives e.g. "en_US"; a locale without a country gives "en_".
        val language = locale.language + '_' + locale.country
        return NetworkClient.plan(
            suggestEndpoint,
            params = mapOf("answer" to answer, "language" to language),
            apiKey = ApiKeys.keyFor(ApiKeyType.SUGGEST_QUESTIONS),
        )
    }

}
