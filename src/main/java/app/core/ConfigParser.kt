/*
 * Decodes one whole JSON text into a CategoryConfig, using the default Json instance and the
 * serializer from the CategoryConfig companion.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Reads the discovery config JSON (sections and their items) into a [CategoryConfig]. */
object ConfigParser {
    @JvmStatic
    fun parse(text: String): CategoryConfig {
        // The default Json throws on malformed text and on keys the model does not declare, so
        // these errors reach the caller of parse.
        @Suppress("UNCHECKED_CAST")
        return Json.decodeFromString(CategoryConfig.Companion.serializer() as KSerializer<CategoryConfig>, text)
    }
}
