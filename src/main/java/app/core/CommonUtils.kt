/*
 * Builds request parameters for recognition: an ordered parameter map, and a category value that
 * is null when missing or blank.
 */
package app.core

/**
 * Helpers for the recognition requests.
 */
object CommonUtils {

    /**
     * Content of an identify request: the category's store key and the language, then the
     * caller's event parameters (which win on a clash).
     */
    @JvmStatic
    fun createEventParams(
        cnStoreData: String,
        language: String,
        eventParams: Map<String, String>,
    ): Map<String, Any?> {
        val params = linkedMapOf<String, Any?>("category" to cnStoreData, "language" to language)
        // putAll overwrites a shared key but keeps its first position, so eventParams
        // {language=fr} leaves language second with the value fr.
        params.putAll(eventParams)
        return params
    }

    /**
     * The recognition template for a category: the category's store key, or null when it has
     * none (the backend then uses its default).
     */
    @JvmStatic
    fun categoryFromName(cnStoreData: String?): String? = cnStoreData?.takeIf { it.isNotBlank() }
}
