/*
 * Caches one animation in a state slot, creating it once and refreshing its lambdas and segment on
 * every request.
 */
package app.core

import androidx.compose.runtime.g
import kotlin.jvm.internal.Lambda

class AnimationEntryCache(
    val scope: AnimationHost,
    val factory: TypeConverter,
    label: String,
) {
    val slot: StateHolder<CachedAnimation?> = g.i<CachedAnimation?>(null as CachedAnimation?)

    /**
     * The first call applies create to the scope's current state, converts and resets the vector,
     * stores the result in the slot and adds the entry to scope.entries, so the entry is
     * registered only once. Every call, first or later, then swaps in the newest keyOf and create
     * before updating against the current segment.
     */
    fun getOrCreate(keyOf: Invokable, create: Invokable): CachedAnimation {
        val existing = (slot as ValueState).getValue() as CachedAnimation?
        val animation = existing ?: run {
            val entryKey = create.invoke(scope.currentState())
            val initialAnim = create.invoke(scope.currentState())
            val anim = (factory.toVector.invoke(initialAnim) as ValueVector).also { it.reset() }
            val entry = TrackedAnimation(scope, entryKey, anim, factory)
            CachedAnimation(this, entry, keyOf, create).also {
                (slot as ValueState).setValue(it)
                scope.entries.add(entry)
            }
        }
        animation.create = create as Lambda
        animation.keyOf = keyOf
        animation.update(scope.currentSegment())
        return animation
    }
}
