/*
 * Collection view over one of two map classes, chosen by mode: 0 casts the map to the g class, and
 * any other value casts it to the d class. contains, isEmpty and clear delegate straight to the
 * map. size reads the map's c field, and iteration wraps the map's entry-set iterator in an
 * EntryValueIterator. remove, removeAll and retainAll first try the AbstractCollection versions,
 * which work through that iterator. If those throw UnsupportedOperationException, they fall back
 * to scanning entries and acting on keys.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
    /**
     * Decides which class every method casts map to. If map is not of that class, the first call
     * fails with ClassCastException.
     */
    public final int mode;
    public final AbstractMap map;

    public MapValuesView(AbstractMap abstractMap, int i) {
        mode = i;
        map = abstractMap;
    }

    public final void clear() {
        switch (mode) {
            case 0:
                ((com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map).clear();
                return;
            default:
                ((com.google.android.gms.internal.mlkit_vision_barcode.d) map).clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (mode) {
            case 0:
                // Delegates to containsValue, so the answer concerns values, not keys.
                return ((com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map).containsValue(obj);
            default:
                return ((com.google.android.gms.internal.mlkit_vision_barcode.d) map).containsValue(obj);
        }
    }

    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return ((com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map).isEmpty();
            default:
                return ((com.google.android.gms.internal.mlkit_vision_barcode.d) map).isEmpty();
        }
    }

    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // Both branches wrap the entry-set iterator; they differ only in the second
                // argument to EntryValueIterator, 2 versus 4.
                return new EntryValueIterator(((com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map).entrySet().iterator(), 2);
            default:
                return new EntryValueIterator(((com.google.android.gms.internal.mlkit_vision_barcode.d) map).entrySet().iterator(), 4);
        }
    }

    public final boolean remove(Object obj) {
        switch (mode) {
            case 0:
                com.google.android.gms.internal.mlkit_vision_object_detection_custom.g gVar = (com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map;
                try {
                    // AbstractCollection.remove walks iterator() and calls its remove. If that is
                    // unsupported, the UnsupportedOperationException leads to the entry scan
                    // below.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry : (Set<Map.Entry>) gVar.entrySet()) {
                        // Only the first entry whose value matches is removed. Example: for {a=1,
                        // b=1}, remove(1) deletes one of the two keys and returns true.
                        if (DetectionObjects.equal(obj, entry.getValue())) {
                            gVar.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                com.google.android.gms.internal.mlkit_vision_barcode.d dVar = (com.google.android.gms.internal.mlkit_vision_barcode.d) map;
                try {
                    // Same fallback as mode 0, using BarcodeObjects.equal for the match.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry2 : (Set<Map.Entry>) dVar.entrySet()) {
                        if (BarcodeObjects.equal(obj, entry2.getValue())) {
                            dVar.remove(entry2.getKey());
                            return true;
                        }
                    }
                    return false;
                }
        }
    }

    public final boolean removeAll(Collection collection) {
        switch (mode) {
            case 0:
                com.google.android.gms.internal.mlkit_vision_object_detection_custom.g gVar = (com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map;
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    // A null collection throws NullPointerException here, which the catch below
                    // does not handle.
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // Collects the key of every entry whose value is in the collection, then
                    // passes them in one call to removeAll on gVar.d.b(). Example: for {a=1, b=2,
                    // c=1} and removeAll([1]), the set passed on is {a, c}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) gVar.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return gVar.d.b().removeAll(hashSet);
                }
            default:
                com.google.android.gms.internal.mlkit_vision_barcode.d dVar = (com.google.android.gms.internal.mlkit_vision_barcode.d) map;
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet2 = new HashSet();
                    for (Map.Entry entry2 : (Set<Map.Entry>) dVar.entrySet()) {
                        if (collection.contains(entry2.getValue())) {
                            hashSet2.add(entry2.getKey());
                        }
                    }
                    // Same key-collecting fallback as mode 0, applied to dVar.d.b().
                    return dVar.d.b().removeAll(hashSet2);
                }
        }
    }

    public final boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                com.google.android.gms.internal.mlkit_vision_object_detection_custom.g gVar = (com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map;
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // Collects the keys whose values are in the collection and passes them to
                    // retainAll on gVar.d.b(). Example: for {a=1, b=2} and retainAll([1]), the set
                    // passed on is {a}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) gVar.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return gVar.d.b().retainAll(hashSet);
                }
            default:
                com.google.android.gms.internal.mlkit_vision_barcode.d dVar = (com.google.android.gms.internal.mlkit_vision_barcode.d) map;
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet2 = new HashSet();
                    for (Map.Entry entry2 : (Set<Map.Entry>) dVar.entrySet()) {
                        if (collection.contains(entry2.getValue())) {
                            hashSet2.add(entry2.getKey());
                        }
                    }
                    return dVar.d.b().retainAll(hashSet2);
                }
        }
    }

    public final int size() {
        switch (mode) {
            case 0:
                // The count comes from the map's c field, not from calling size on the map.
                return ((com.google.android.gms.internal.mlkit_vision_object_detection_custom.g) map).c.size();
            default:
                return ((com.google.android.gms.internal.mlkit_vision_barcode.d) map).c.size();
        }
    }
}
