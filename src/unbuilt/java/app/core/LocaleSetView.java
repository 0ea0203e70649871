/*
 * Presents the entries of a mutable map builder as a set, choosing the concrete builder by kind: 0
 * means the immutableMap builder and any other value the persistentOrderedMap builder. Size,
 * clear, membership, removal and iteration all forward to that one builder, so changes made
 * through this view change the map itself. Adding entries is refused. The map passed in must match
 * kind, or the cast in each method that uses it throws ClassCastException.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class LocaleSetView extends BaseMutableSet {
    /**
     * Chooses the builder type in every method; only 0 is tested, so 1, 2 or -5 all take the
     * ordered branch.
     */
    public final int kind;
    public final BaseMutableMap map;

    public LocaleSetView(BaseMutableMap builder, int i) {
        super(0);
        this.kind = i;
        this.map = builder;
    }

    @Override
    public final int getSize() {
        Object obj = this.map;
        switch (this.kind) {
            case 0:
                kotlinx.collections.immutable.implementations.immutableMap.b_2 builder = (kotlinx.collections.immutable.implementations.immutableMap.b_2) obj;
                return builder.d();
            default:
                kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2 orderedBuilder = (kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2) obj;
                return orderedBuilder.d();
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // Entries cannot be added through the view; every call ends in
                // UnsupportedOperationException unless the element check fails first.
                NullChecks.checkNotNull((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
            default:
                NullChecks.checkNotNull((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        // Clears the shared builder itself, so the whole underlying map becomes empty, not just
        // this view.
        Object obj = this.map;
        switch (this.kind) {
            case 0:
                ((kotlinx.collections.immutable.implementations.immutableMap.b_2) obj).clear();
                break;
            default:
                ((kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2) obj).clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Object obj2 = this.map;
        switch (this.kind) {
            case 0:
                // A non-entry can never be a member, so it is rejected before any cast.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkNotNull(entry, "element");
                kotlinx.collections.immutable.implementations.immutableMap.b_2 builder = (kotlinx.collections.immutable.implementations.immutableMap.b_2) obj2;
                NullChecks.checkNotNull(builder, "map");
                Object obj3 = builder.get(entry.getKey());
                // A found non-null value decides by equals. A null lookup is ambiguous, so when
                // the entry's value is also null the key's presence settles it: with k mapped to
                // null, (k, null) is contained but (j, null) for an absent j is not, and (k, v)
                // with a non-null v is not either.
                if (obj3 != null) {
                    return obj3.equals(entry.getValue());
                }
                if (entry.getValue() == null) {
                    return builder.containsKey(entry.getKey());
                }
                return false;
            default:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry2 = (Map.Entry) obj;
                NullChecks.checkNotNull(entry2, "element");
                kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2 orderedBuilder = (kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2) obj2;
                NullChecks.checkNotNull(orderedBuilder, "map");
                Object obj4 = orderedBuilder.get(entry2.getKey());
                if (obj4 != null) {
                    return obj4.equals(entry2.getValue());
                }
                if (entry2.getValue() == null) {
                    return orderedBuilder.containsKey(entry2.getKey());
                }
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Each builder kind gets its own iterator type over the same entries.
                kotlinx.collections.immutable.implementations.immutableMap.b_2 builder = (kotlinx.collections.immutable.implementations.immutableMap.b_2) this.map;
                return new HashMapBuilderEntriesIterator(builder);
            default:
                kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2 orderedBuilder = (kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2) this.map;
                return new MapIterator(orderedBuilder, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        Object obj2 = this.map;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkNotNull(entry, "element");
                // Uses the two-argument remove, so the entry goes only when its key currently maps
                // to that value; the builder's answer is returned as it is.
                return ((kotlinx.collections.immutable.implementations.immutableMap.b_2) obj2).remove(entry.getKey(), entry.getValue());
            default:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry2 = (Map.Entry) obj;
                NullChecks.checkNotNull(entry2, "element");
                return ((kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2) obj2).remove(entry2.getKey(), entry2.getValue());
        }
    }
}
