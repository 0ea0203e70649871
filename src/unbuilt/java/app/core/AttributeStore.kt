/*
 * Holds typed attributes in a concurrent map keyed by AttributeKey. Values are stored as Any and
 * cast back to the key's type on read, so reads rely on each key having been stored only with
 * values of its own type.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

public class AttributeStore {
    @JvmField
    public val attributes: ConcurrentHashMap<AttributeKey<*>, Any> = ConcurrentHashMap<AttributeKey<*>, Any>()

    public fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        val existing = getOrNull(key)
        if (existing != null) return existing
        val newValue = block()
        // When two callers race, block may run twice. putIfAbsent keeps the first stored value,
        // and both callers return that value.
        val oldValue = attributes.putIfAbsent(key, newValue)
        @Suppress("UNCHECKED_CAST") return if (oldValue == null) newValue else oldValue as T
    }

    public fun <T : Any> getRequired(key: AttributeKey<T>): T = getOrNull(key)
        ?: throw IllegalStateException("No instance for key $key")

    public fun getAttributes(): Map<AttributeKey<*>, Any> = attributes

    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST") return attributes[key] as T?
    }

    public fun <T : Any> put(key: AttributeKey<T>, value: T) {
        attributes.put(key, value)
    }
}
