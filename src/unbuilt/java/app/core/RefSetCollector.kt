/*
 * A collector that stores every emitted value in an AtomicReference. emit casts to StateSnapshot,
 * so a non-null value of another type throws.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AdaptedFunctionReference

class RefSetCollector(val ref: AtomicReference<Any?>) : ValueCollector, TaskProvider {
    override fun getDescriptor(): Function<*> =
        AdaptedFunctionReference(2, ref, AtomicReference::class.java, "set", "set(Ljava/lang/Object;)V", 4)

    override suspend fun emit(value: Any?) = ref.set(value as StateSnapshot?)

    /**
     * Equality goes by the function reference to ref.set, so two instances over the same
     * AtomicReference compare equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ValueCollector -> other is TaskProvider && getDescriptor() == other.getDescriptor()
        else -> false
    }
    override fun hashCode(): Int = getDescriptor().hashCode()
}
