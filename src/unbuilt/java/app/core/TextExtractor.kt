/*
 * Supplies text through suspending or plain fetches; extractMatch pulls one captured value out of
 * that text.
 */
package app.core

interface TextExtractor {
    suspend fun fetchText(): Any?

    fun fetchFallback(): Any? = null

    suspend fun fetchAlternate(): Any?

    companion object {
        suspend fun extractMatch(extractor: TextExtractor): String? {
            // Reads fetchText, and fetchFallback only when fetchText gives null.
            val fromText = (extractor.fetchText() ?: extractor.fetchFallback()) as String?
            val match = TextPatterns.pattern.b(fromText ?: return null)
            // Takes index 1 of the group values, or returns null when the text is missing or the
            // match is null.
            return match?.groupValues()?.get(1) as String?
        }
    }

}
