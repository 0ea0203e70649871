/*
 * A closed set of AI failure categories; each key is the lower-case form of its constant's name.
 */
package pixie.ai.network

/**
 * Failure codes of the AI calls; [key] is the lower-case code that is logged and compared.
 */
enum class AiFailureCode(val key: String) {
    CANCELLED("cancelled"),
    TIMEOUT("timeout"),
    NETWORK("network"),
    APP_CHECK("app_check"),
    TEMPLATE_ONLY("template_only"),
    QUOTA("quota"),
    PERMISSION("permission"),
    UNKNOWN("unknown"),
}
