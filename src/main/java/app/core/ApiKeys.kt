/*
 * keyFor ignores its argument and always returns null, whatever type is asked.
 */
package app.core

/**
 * API keys per backend call. The keys are not part of the source, so none is given: the request
 * goes without one.
 */
object ApiKeys {
    fun keyFor(type: ApiKeyType): String? = null
}
