package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.core.ChatStreamEvent
import app.core.GptStreamModel

/**
 * 收集器：用于从 AI 响应流中提取文本内容和建议问题
 *
 * 功能：
 * - 检测分隔符并分离主文本与建议问题，主文本去除首尾空白
 * - 增量发射：分隔符出现前，每次只发射新增的文本
 */
internal class ExploreChatCollector(
    private val currentText: StringBuilder,
    private val isMarkerFound: Ref.BooleanRef,
    private val markerIndex: Ref.IntRef,
    private val filteredText: Ref.ObjectRef<String>,
    private val lastEmittedLength: Ref.IntRef,
    private val flow: FlowCollector<Any>
) : FlowCollector<String> {

    /**
     * Text after the marker is still appended to currentText but never emitted.
     */
    private suspend fun processChunk(value: String) {
        currentText.append(value)
        val content = currentText.toString()

        if (isMarkerFound.element) return

        if (content.contains(SUGGESTED_MARKER)) {
            isMarkerFound.element = true
            markerIndex.element = content.indexOf(SUGGESTED_MARKER)
            // Only the text before the first marker is kept, trimmed; what was already emitted
            // is counted in the untrimmed content, so the rest is cut from content.
            filteredText.element = content.substring(0, markerIndex.element).trim()
            // 发射分隔符前尚未发射的剩余主文本
            if (lastEmittedLength.element < markerIndex.element) {
                var remaining = content.substring(lastEmittedLength.element, markerIndex.element).trimEnd()
                if (lastEmittedLength.element == 0) remaining = remaining.trimStart()
                val payload = ChatStreamEvent(GptStreamModel(remaining, ""))
                flow.emit(payload)
                lastEmittedLength.element = markerIndex.element
            }
            return
        }

        // Checked again on each chunk, so a marker split across chunks is still found once its
        // pieces have arrived; a tail that could open the marker waits for the next chunk.
        val safeEnd = content.length - pendingMarkerPrefixLength(content)
        if (lastEmittedLength.element < safeEnd) {
            val remaining = content.substring(lastEmittedLength.element, safeEnd)
            val payload = ChatStreamEvent(GptStreamModel(remaining, ""))
            flow.emit(payload)
            lastEmittedLength.element = safeEnd
        }
    }

    /**
     * Sends a tail held back as a possible start of the marker once the stream has ended without it.
     */
    suspend fun finish() {
        if (!isMarkerFound.element && lastEmittedLength.element < currentText.length) {
            flow.emit(ChatStreamEvent(GptStreamModel(currentText.substring(lastEmittedLength.element), "")))
            lastEmittedLength.element = currentText.length
        }
    }

    private fun pendingMarkerPrefixLength(content: String): Int {
        for (k in minOf(content.length, SUGGESTED_MARKER.length - 1) downTo 1) {
            if (content.endsWith(SUGGESTED_MARKER.substring(0, k))) return k
        }
        return 0
    }

    override suspend fun emit(value: String) {
        processChunk(value)
    }

    private companion object {
        /**
         * 主文本与建议问题之间的分隔符
         */
        private const val SUGGESTED_MARKER = "---SUGGESTED_QUESTIONS---"
    }
}
