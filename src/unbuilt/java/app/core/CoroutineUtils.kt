/*
 * Static helpers: a property-reference factory, a TableFlow builder over a database and table
 * names, and a lazily created, process-wide InstanceCache that getInstance reads from.
 */
package app.core

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CoroutineUtils {
    @JvmField
    var instance: InstanceCache? = null

    @JvmStatic
    fun mutableProperty(owner: Class<*>, name: String, signature: String): MutablePropertyReference1Impl {
        return MutablePropertyReference1Impl(owner, name, signature, 0)
    }

    /**
     * The tables are spread into db.i().a, and the result goes to TableFlow with db and builder
     * unchanged.
     */
    @JvmStatic
    fun flowIgnoresChanges(db: androidx.room.d, tables: Array<String>, builder: (Any?) -> Any?): TableFlow {
        return TableFlow(
            kotlinx.coroutines.flow.d.b(db.i().a(*tables), -1),
            db,
            builder
        )
    }

    /**
     * Locks both the object and the class. The cache is built with 3 on the first call and kept in
     * instance, and each call looks up a new LoggingOptions in it.
     */
    @JvmStatic
    @Synchronized
    fun getInstance(): com.google.android.gms.internal.mlkit_vision_object_detection_custom.k {
        // Both required builder properties are always set, so the error path below is never taken.
        val flags: Byte = (1 or 2).toByte()
        if (flags.toInt() == 3) {
            val options = LoggingOptions()
            synchronized(CoroutineUtils::class.java) {
                val cache =
                    instance ?: InstanceCache(3).also { instance = it }
                return cache.getOrCreate(
                    options
                ) as com.google.android.gms.internal.mlkit_vision_object_detection_custom.k
            }
        }
        val builder = StringBuilder()
        if ((flags.toInt() and 1) == 0) {
            builder.append(" enableFirelog")
        }
        if ((flags.toInt() and 2) == 0) {
            builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.toString())
    }
}
