/*
 * Iterates an ordered persistent map through one PersistentMapCursor, and kind chooses what next
 * returns: 0 gives an entry view, 1 gives the key, and any other kind gives the entry's value.
 * Construction, hasNext and remove behave the same for every kind, so only next depends on it.
 */
package app.core;

import java.util.Iterator;

public final class MapIterator implements Iterator, MapIteratorBase {
    public final PersistentMapCursor cursor;
    public final int kind;

    public MapIterator(kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2 map, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                ParamChecks.checkNotNullParameter(map, "map");
                // Every kind rejects a null map and starts the cursor with map.b and the map
                // itself.
                this.cursor = new PersistentMapCursor(map.b, map);
                return;
            case 2:
                ParamChecks.checkNotNullParameter(map, "map");
                this.cursor = new PersistentMapCursor(map.b, map);
                return;
            default:
                ParamChecks.checkNotNullParameter(map, "map");
                this.cursor = new PersistentMapCursor(map.b, map);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.cursor.hasNext();
            case 1:
                return this.cursor.hasNext();
            default:
                return this.cursor.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                PersistentMapCursor persistentMapCursor = this.cursor;
                MapEntry mapEntry = persistentMapCursor.next();
                // Each call builds a fresh view from map.d, the cursor's lastKey after it
                // advances, and the entry the cursor returned.
                return new MapEntryView(persistentMapCursor.map.d, persistentMapCursor.lastKey, mapEntry);
            case 1:
                PersistentMapCursor keyCursor = this.cursor;
                // Advancing updates lastKey, and reading it afterwards yields the key just passed.
                keyCursor.next();
                return keyCursor.lastKey;
            default:
                return this.cursor.next().value;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.cursor.remove();
                return;
            case 1:
                this.cursor.remove();
                return;
            default:
                this.cursor.remove();
                return;
        }
    }
}
