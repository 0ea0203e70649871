/*
 * Only one constant so far; ApiKeys.keyFor takes a value of this type.
 */
package app.core

/** Backend calls that may carry an API key of their own. */
enum class ApiKeyType {
    SUGGEST_QUESTIONS,
}
