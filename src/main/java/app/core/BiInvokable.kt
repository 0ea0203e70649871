package app.core

/**
 * Function with two arguments (the app's name for a Kotlin `(Any?, Any?) -> Any?`).
 */
interface BiInvokable : Function2<Any?, Any?, Any?>
