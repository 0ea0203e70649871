/*
 * Immutable wrapper around a Guava ImmutableMap, with a shared EMPTY instance built from
 * ImmutableMap.of(). forEachEntry passes each key and value to a two-argument callback in the
 * map's iteration order. Equality and hashing delegate to the wrapped map, so two wrappers with
 * equal maps are equal.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public final class EntryMap {
    public static final EntryMap EMPTY;
    public final ImmutableMap map;

    static {
        ImmutableMap empty = ImmutableMap.of();
        Checks.checkNotNullExpressionValue(empty, "");
        EMPTY = new EntryMap(empty);
    }

    public EntryMap(ImmutableMap immutableMap) {
        this.map = immutableMap;
    }

    public final void forEachEntry(SuspendFunction2 suspendFunction2) {
        Iterator iterator = this.map.entrySet().iterator();
        // The null checks after each step fail fast if the iterator, a key or a value comes back
        // null, before the callback runs.
        Checks.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Checks.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entry.getValue();
            Checks.checkNotNullExpressionValue(value, "<get-value>(...)");
            // The callback is invoked synchronously, once per entry; nothing here awaits or
            // handles a suspend result.
            suspendFunction2.invoke(key, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EntryMap) && Checks.areEqual(this.map, ((EntryMap) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
