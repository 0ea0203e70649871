/*
 * One helper calls R(value) on a new b_2; the other calls store.execute(key).
 */
package app.core

import kotlinx.coroutines.b_2

fun completedDeferred(value: Any?): b_2 = b_2().apply { R(value) }

suspend fun awaitSignal(store: KeyedStore, key: String) { store.execute(key, IndexedLambda(13)) }
