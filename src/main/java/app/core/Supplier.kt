package app.core

/**
 * Function without arguments (the app's name for a Kotlin `() -> Any?`), so Java and Kotlin
 * callers can pass it wherever a function value is taken and call `invoke()`.
 */
interface Supplier : Function0<Any?>
