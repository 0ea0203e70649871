/*
 * parseToJsonElement throws on malformed text. Any well-formed shape other than an array, or an
 * object with an array under "questions", gives an empty list.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Suggested follow-up questions for a recognition (the demo scan reads them from
 * demo/<lang>/sunflower_questions.json): a JSON array of strings, or an object with such an array
 * under "questions".
 */
class RecognitionQuestions(val questions: List<String>) {
    companion object {
        fun fromJson(text: String): RecognitionQuestions {
            val root = Json.parseToJsonElement(text)
            val array = when (root) {
                is JsonArray -> root
                is JsonObject -> root["questions"] as? JsonArray ?: JsonArray(emptyList())
                else -> JsonArray(emptyList())
            }
            // Only primitive entries are kept, as their content: a number becomes its text, a JSON
            // null becomes "null", and nested arrays or objects are dropped.
            return RecognitionQuestions(array.mapNotNull { (it as? JsonPrimitive)?.jsonPrimitive?.content })
        }
    }
}
