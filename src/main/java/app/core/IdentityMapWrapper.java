/*
 * Wraps an IdentityHashMap so that wrappers compare by content. Two wrappers are equal when their
 * maps hold the same key objects, matched by reference, with equal values, and equal wrappers get
 * equal hashes. EMPTY shares one empty map. Because the map field is public and mutable, equality
 * and hash reflect the map's contents at the moment of each call.
 */
package app.core;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IdentityMapWrapper {
    public static final IdentityMapWrapper EMPTY;

    static {
        EMPTY = new IdentityMapWrapper(new IdentityHashMap<>());
    }

    public final IdentityHashMap map;

    public IdentityMapWrapper(IdentityHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IdentityMapWrapper.class != obj.getClass()) {
            return false;
        }
        IdentityHashMap other = ((IdentityMapWrapper) obj).map;
        if (map.size() != other.size()) {
            return false;
        }
        // Sizes are already equal, so finding every key of this map in the other by reference
        // proves the key sets match. Values are then compared with null-safe equals.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!other.containsKey(entry.getKey())) {
                return false;
            }
            if (!com.google.common.base.Objects.equal(entry.getValue(), other.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = map.entrySet().iterator();
        int hash = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Summing the per-entry hashes makes the result independent of iteration order. For
            // example, an entry whose key hashes to 2 and whose value hashes to 3 adds 31*(31+2)+3
            // = 1026.
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
