/*
 * Builds a prompt from a recognized object and a chat history, runs a streamed explore generation
 * and emits one ChatAnswer through vc. The last entry of data is the question, and the earlier
 * entries become the role/text history. The collector fills the shared refs, which the code then
 * checks to choose between parsing a JSON suffix for follow-up questions and emitting the plain
 * trimmed text.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

import app.ai.functions.GenerateFunctionLambda
import app.core.App
import app.core.Emitter
import app.core.FunctionType
import app.core.SingletonHolder
import app.core.TokenStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.network.AiOperationException
import qr.barcode.scanner.playinstall.PlayInstallGate

suspend fun exploreChatFlow(
    recognizeObject: RecognizeObject,
    data: List<Map<String, *>>,
    mode: ExploreChatMode,
    vc: Emitter<ChatAnswer>
) {
    PlayInstallGate.requireAiAccess()

    // 构造物种上下文（过滤功能字段）
    val fields = JSONObject(recognizeObject.toString())
    val filtered = mutableMapOf<String, Any>()
    // recognizeObject.toString() must be a JSON object. The loop skips category, entity and time,
    // and drops null values, blank strings and empty arrays. For example,
    // {"color":"red","tags":[],"note":" "} keeps only "color".
    fields.keys().forEach { k ->
        if (k !in listOf("category", "entity", "time")) {
            val v = fields.opt(k)
            if (
                v != null &&
                v != JSONObject.NULL &&
                (v !is String || v.trim().isNotEmpty()) &&
                (v !is JSONArray || v.length() > 0)
            ) {
                filtered[k] = v
            }
        }
    }
    // An empty result still puts the literal {} into the prompt.
    val traits = if (filtered.isEmpty()) "{}" else JSONObject(filtered).toString()
    val promptEntity =
        "I am studying the '${recognizeObject.category}'-'${recognizeObject.entity}' with key traits: $traits. Please answer my questions as follow and guide me to learn more about this species."

    // 将历史消息转换为 Pair 列表（role/text）
    val messages = data.dropLast(1).map { (it["role"] as? String ?: "") to (it["text"] as? String ?: "") }

    // 提取本轮问题（取最后一条消息）
    val question = data.lastOrNull()?.get("text") as? String ?: ""
    // A missing or blank last text, including empty data, fails before any wait for tokens.
    if (question.isBlank()) throw AiOperationException("empty_input")
    TokenStore.ready.await()

    // 构造 flow
    val exploreMode = when (mode) {
        ExploreChatMode.Initial -> FunctionType.EXPLORE_INITIAL
        ExploreChatMode.Extent -> FunctionType.EXPLORE_EXTENT
    }
    val flow = flow(
        GenerateFunctionLambda(
            entity = SingletonHolder.getInstance(App.getApp()),
            fnType = exploreMode,
            entityDesc = promptEntity,
            question = question,
            history = messages
        )
    )

    // 收集流：记录全文、结构化后缀位置与答案
    val fullText = StringBuilder()
    val answerLen = Ref.IntRef()
    // Starting at -1 means "no position recorded", which stays distinct from position 0.
    val idx = Ref.IntRef().apply { element = -1 }
    val answer = Ref.ObjectRef<String>().apply { element = "" }
    val hasFinal = Ref.BooleanRef()

    flow.collect(
        ExploreChatCollector(
            fullText,
            hasFinal,
            idx,
            answer,
            answerLen,
            vc
        )
    )

    // substring needs the full text to be at least idx + 25 characters long. For example, idx = 40
    // means parsing starts at index 65.
    if (hasFinal.element && idx.element >= 0) {
        // idx 之后第 25 个字符起为 JSON 后缀
        val after = fullText.toString().substring(idx.element + 25).trim()
        // 解析后缀 JSON 中的 questions 字段
        val questions: List<String>? = kotlin.runCatching {
            val json = JSONObject(after)
            // A missing array and any parse error both become null, which ends as an empty
            // question list.
            val arr = json.optJSONArray("questions") ?: return@runCatching null
            buildList {
                for (i in 0 until arr.length()) add(arr.optString(i, ""))
            }.filter { it.isNotBlank() }
        }.getOrNull()

        val content = answer.element
        // The answer the collector captured is required, even if questions parsed.
        if (content.isBlank()) throw AiOperationException("empty_response")
        vc.emit(ChatAnswer(content, questions ?: emptyList()))
    } else {
        // 兜底非结构化
        val trimmed = fullText.toString().trim()
        if (trimmed.isNotBlank()) {
            vc.emit(ChatAnswer(trimmed, emptyList()))
        } else {
            throw AiOperationException("empty_response")
        }
    }
}
