/*
 * Fixed-capacity object pool backed by an array used as a stack: release writes at index size and
 * acquire takes from size - 1, so the last object released is the first handed out. items and size
 * are public, so outside writers must keep size within 0..items.size.
 */
package app.core

import androidx.core.util.Pools

class ObjectPool : Pools.Pool<Any> {
    @JvmField
    val items: Array<Any?>
    @JvmField
    var size = 0

    constructor() : super() {
        items = arrayOfNulls(maxPoolSize)
    }

    constructor(maxpoolSize: Int) : super() {
        if (maxpoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxpoolSize)
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            // A null slot stored via addToPool makes this cast throw.
            val result = items[lastIndex] as Any
            items[lastIndex] = null
            size--
            return result
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // Identity check over live slots only.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    // Adds without the duplicate check; silently ignored when the pool is full.
    fun addToPool(instance: Any?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    companion object {
        const val maxPoolSize = 256
    }
}
