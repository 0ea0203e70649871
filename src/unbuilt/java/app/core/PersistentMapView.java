/*
 * Set view over a persistent ordered map whose behaviour depends on kind. Kind 0 acts as the entry
 * set, checking and iterating entries; any other kind checks keys through the map's c and iterates
 * in mode 1. Both kinds report the map's d() as their size.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class PersistentMapView extends BaseImmutableSet {
    public final int kind;
    public final kotlinx.collections.immutable.implementations.persistentOrderedMap.a_2 map;

    public PersistentMapView(kotlinx.collections.immutable.implementations.persistentOrderedMap.a_2 map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.d();
            default:
                return this.map.d();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                kotlinx.collections.immutable.implementations.persistentOrderedMap.a_2 map = this.map;
                Intrinsics.f(map, "map");
                Object value = map.get(entry.getKey());
                // A null value is ambiguous, so containsKey tells an entry mapped to null apart
                // from a missing key; other values are compared with equals.
                return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
            default:
                return this.map.c.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new PersistentMapIterator(this.map, 0);
            default:
                // Any nonzero kind iterates as kind 1.
                return new PersistentMapIterator(this.map, 1);
        }
    }
}
