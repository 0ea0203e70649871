package app.core;

public abstract class CharClassifier {
    /**
     * Shared sentinel object for a missing key.
     */
    public static final Object MISSING_KEY = new Object();

    public abstract boolean matches(char c);

    // Returns the index of the item with the given key, searching by key only when the item at the known index no longer matches.
    public static final int resolveIndex(int index, Object key, LazyItemProvider provider) {
        // Falls back to a key lookup only when the key is non-null, the list has items, and the
        // index is out of range or now holds another key.
        if (key != null && provider.getItemCount() != 0 && (index >= provider.getItemCount() || !key.equals(provider.getKey(index)))) {
            int found = provider.keyIndexMap.getIndex(key);
            // If the key is no longer present, the original index is returned unchanged.
            if (found != -1) {
                return found;
            }
        }
        return index;
    }
}
