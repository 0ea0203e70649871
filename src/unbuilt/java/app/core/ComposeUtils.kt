/*
 * Provides composition-local values around a content lambda, and also offers helpers for pair
 * arrays. Each provider call opens a restart group and a keyed provider group, then derives the
 * new locals map from the parent's map. It pushes the outer providersInvalid flag and exposes the
 * map as providerCache while content runs. Afterwards it closes both groups, restores the flag,
 * clears the cache and, when a restart scope exists, sets a RestartLambda on it.
 */
package app.core

object ComposeUtils {
    @JvmStatic
    fun provideLocal(
        values: LocalValue,
        content: BinaryFunction,
        traits: ComposeContext?,
        changed: Int
    ) {
        traits as ComposeContextImpl
        traits.startGroup(-149765515)
        val tracker = traits.providerStack
        var parentScope = traits.currentLocals()
        traits.startKeyedGroup(201, GroupKeys.providerKey)
        val provider = traits.nextSlot()
        val local: HeldValue? =
            if (provider == EmptySlot.INSTANCE) null else provider as HeldValue
        val compositionLocal = values.local as androidx.compose.runtime.h
        val provided: HeldValue = compositionLocal.c(values, local)
        // z2 is true when the new held value equals the stored one; only a value that differs is
        // written to the slot.
        val z2 = provided == local
        if (!z2) {
            traits.updateSlot(provided)
        }
        val changedScope = traits.inserting
        val time: Boolean
        // While inserting there is no saved map to compare with, so the value is added unless the
        // parent already has this local and canOverride is false, and the change flag stays false.
        if (changedScope) {
            if (values.canOverride || !parentScope.containsKey(compositionLocal)) {
                parentScope = (parentScope as LocalsMapImpl).putValue(compositionLocal, provided)
            }
            traits.providerUpdated = true
            time = false
        } else {
            val slotData = traits.reader
            val group = slotData.currentGroup
            val result = slotData.groupAux(slotData.groups, group) as LocalsMap
            // The saved aux map is reused only while providersInvalid is false and either the
            // group may skip with an unchanged value or a non-overriding value meets a local the
            // parent already has; otherwise the value is put into the parent map anew.
            if (traits.canSkip() && z2 || !values.canOverride && parentScope.containsKey(compositionLocal)) {
                if (z2 && !traits.providersInvalid || !traits.providersInvalid) {
                    parentScope = result
                }
            } else {
                parentScope = (parentScope as LocalsMapImpl).putValue(compositionLocal, provided)
            }
            // time marks a changed map: it is always set while reusing, and otherwise whenever the
            // map is not the same instance as the saved aux data.
            time = traits.reusing || result !== parentScope
        }
        if (time) {
            if (!traits.inserting) traits.recordProviderUpdate(parentScope)
        }
        // The outer flag is saved as 1 or 0 and restored after content, so nested providers see
        // this call's change flag only while content runs.
        tracker.push(if (traits.providersInvalid) 1 else 0)
        traits.providersInvalid = time
        traits.providerCache = parentScope
        traits.startGroupWithData(GroupKeys.providerValuesKey, 202, 0, parentScope)
        // The mask keeps bits 1 to 3 of changed shifted right by 3; for example, changed 48 gives
        // 6.
        content.invoke(traits, changed shr 3 and 0xe)
        traits.endGroup(false)
        traits.endGroup(false)
        traits.providersInvalid = tracker.pop() != 0
        traits.providerCache = null
        val updateScope = traits.endRestartScope()
        if (updateScope != null) {
            updateScope.block = RestartLambda(values, content, changed, 2)
        }
    }

    /**
     * Works like provideLocal, but builds a provider map from all values and merges it with the
     * parent map.
     */
    @JvmStatic
    fun provideLocals(
        values: Array<LocalValue>,
        content: BinaryFunction,
        traits: ComposeContext?,
        changed: Int
    ) {
        traits as ComposeContextImpl
        traits.startGroup(415205898)
        val tracker = traits.providerStack
        val parentScope = traits.currentLocals()
        traits.startKeyedGroup(201, GroupKeys.providerKey)
        val other: LocalsMap
        val dynamicProvider: Boolean
        if (traits.inserting) {
            other = traits.mergeLocals(parentScope, LocalsMaps.build(values, parentScope, LocalsMapImpl.EMPTY))
            traits.providerUpdated = true
            dynamicProvider = false
        } else {
            val slotData = traits.reader
            // Data slots 0 and 1 of the keyed group are read as the previous merged map and the
            // previous provider map.
            val oldState = slotData.groupData(slotData.currentGroup, 0)
            val oldState2 = oldState as LocalsMap
            val oldScope = traits.reader
            val data2 = oldScope.groupData(oldScope.currentGroup, 1)
            val up = data2 as LocalsMap
            val provideComposite = LocalsMaps.build(values, parentScope, up)
            // When nothing forces recomposition and the provider map is equal, the group is
            // skipped, its node count is added to groupNodeCount, and the old merged map is
            // reused.
            if (traits.canSkip() && !traits.reusing && up == provideComposite) {
                val l = traits.groupNodeCount
                traits.groupNodeCount = traits.reader.skipGroup() + l
                other = oldState2
                dynamicProvider = false
            } else {
                other = traits.mergeLocals(parentScope, provideComposite)
                dynamicProvider = traits.reusing || other != oldState2
            }
        }
        if (dynamicProvider) {
            if (!traits.inserting) traits.recordProviderUpdate(other)
        }
        tracker.push(if (traits.providersInvalid) 1 else 0)
        traits.providersInvalid = dynamicProvider
        traits.providerCache = other
        traits.startGroupWithData(GroupKeys.providerValuesKey, 202, 0, other)
        content.invoke(traits, changed shr 3 and 0xe)
        traits.endGroup(false)
        traits.endGroup(false)
        traits.providersInvalid = tracker.pop() != 0
        traits.providerCache = null
        val updateScope = traits.endRestartScope()
        if (updateScope != null) {
            updateScope.block = RestartLambda(values, content, changed, 3)
        }
    }

    /**
     * Allocates an array two slots longer and stores key and value at index and index + 1, filling
     * the other slots from a through ArrayUtils; index must lie in 0..a.size.
     */
    @JvmStatic
    fun insertPair(a: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        val n = arrayOfNulls<Any?>(a.size + 2)
        ArrayUtils.copyHead(0, index, 6, a, n)
        ArrayUtils.copyRange(index + 2, index, a.size, a, n)
        n[index] = key
        n[index + 1] = value
        return n
    }

    @JvmStatic
    fun removePair(index: Int, a: Array<Any?>): Array<Any?> {
        // a must hold at least two elements; otherwise the negative size throws
        // NegativeArraySizeException.
        val n = arrayOfNulls<Any?>(a.size - 2)
        ArrayUtils.copyHead(0, index, 6, a, n)
        ArrayUtils.copyRange(index, index + 2, a.size, a, n)
        return n
    }

    @JvmStatic
    fun removeAt(index: Int, a: Array<Any?>): Array<Any?> {
        val n = arrayOfNulls<Any?>(a.size - 1)
        ArrayUtils.copyHead(0, index, 6, a, n)
        ArrayUtils.copyRange(index, index + 1, a.size, a, n)
        return n
    }

    @JvmStatic
    fun extractBits(value: Int, shift: Int): Int {
        // Yields a 5-bit field in 0..31; for example, value 864 with shift 5 gives 27.
        return (value shr shift) and 31
    }

    @JvmStatic
    fun wrapFunction(ij: NullaryFunction): DeferredValue {
        return DeferredValue(ij)
    }
}
