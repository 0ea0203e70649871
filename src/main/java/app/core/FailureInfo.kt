package app.core

/**
 * Result of classifying a failure: the failure code key (see AiFailureCode) and, as errorType, a cleaned-up
 * simple name of the throwable's class.
 */
data class FailureInfo(
    @JvmField val code: String,
    @JvmField val errorType: String,
)
