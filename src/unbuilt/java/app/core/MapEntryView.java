/*
 * A mutable map entry with two modes set by the constructor. Kind 0 wraps an iterator over a
 * persistent map builder and writes setValue back through it, keeping the iterator usable. Kind 1
 * wraps a LinkedEntryValue stored in a plain Map and replaces it with a copy that carries the new
 * value.
 */
package app.core;

import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryView extends MapEntryBase {
    /**
     * 0 for the iterator-backed form and 1 for the linked-map form; getValue and setValue switch
     * on it.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the plain value when kind is 0 and the whole LinkedEntryValue when kind is 1.
     */
    public Object current;

    public MapEntryView(EntryIteratorWrapper parent, Object obj, Object value) {
        super(2, obj, value);
        this.kind = 0;
        NullChecks.checkParameter(parent, "parentIterator");
        this.owner = parent;
        this.current = value;
    }

    public MapEntryView(Map map, Object obj, LinkedEntryValue linkedValue) {
        super(2, obj, linkedValue.value);
        this.kind = 1;
        NullChecks.checkParameter(map, "mutableMap");
        this.owner = map;
        this.current = linkedValue;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return this.current;
            default:
                return ((LinkedEntryValue) this.current).value;
        }
    }

    @Override
    public final Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                Object oldValue = this.current;
                this.current = obj;
                BuilderIterator parentIterator = (BuilderIterator) ((EntryIteratorWrapper) this.owner).base;
                kotlinx.collections.immutable.implementations.immutableMap.b_2 map = parentIterator.builder;
                Object entryKey = key;
                // The value is written back only while the key is still in the builder; otherwise
                // only the local value changes.
                if (map.containsKey(entryKey)) {
                    boolean hasNext = parentIterator.hasNext;
                    if (hasNext) {
                        if (!hasNext) {
                            throw new NoSuchElementException();
                        }
                        // The key under the cursor is captured before put, because put can change
                        // the builder's nodes; resetPath then re-seeks the iterator's path to that
                        // key.
                        NodeCursor cursor = ((NodeCursor[]) parentIterator.path)[parentIterator.pathIndex];
                        Object currentKey = cursor.buffer[cursor.index];
                        map.put(entryKey, obj);
                        parentIterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, map.c, currentKey, 0);
                    } else {
                        map.put(entryKey, obj);
                    }
                    // Syncs the iterator's expected count with the builder so the iterator's next
                    // checks accept this write.
                    parentIterator.expectedModCount = map.e;
                }
                return oldValue;
            default:
                LinkedEntryValue previousValue = (LinkedEntryValue) this.current;
                Object oldLinkedValue = previousValue.value;
                // The copy keeps the previous and next links, so the entry keeps its place in the
                // linked order and only its value changes.
                LinkedEntryValue replacement = new LinkedEntryValue(obj, previousValue.previous, previousValue.next);
                this.current = replacement;
                ((Map) this.owner).put(key, replacement);
                return oldLinkedValue;
        }
    }
}
