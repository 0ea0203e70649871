/*
 * Holds a constant empty float array; the static block also sizes and fills a metadata array for a
 * requested capacity of zero.
 */
package app.core;

public abstract class ShaderValues {
    public static final float[] EMPTY;

    static {
        long[] metadata;
        int initialCapacity = HashTableUtil.capacityFor(0);
        int capacity = 0;
        if (initialCapacity > 0) {
            capacity = Math.max(7, HashTableUtil.normalizeCapacity(initialCapacity));
        }
        if (capacity == 0) {
            metadata = HashTableUtil.EMPTY_METADATA;
        } else {
            metadata = new long[(capacity + 15 & ~7) >> 3];
            ArrayUtils.fill(metadata, -9187201950435737472L);
        }
        // marks the sentinel slot at the end of the metadata table
        int index = capacity >> 3;
        long word = metadata[index];
        // The mask covers byte capacity & 7 of word capacity >> 3; for example, capacity 7 gives a
        // shift of 56, so the word's top byte is set to all ones.
        long mask = 255L << ((capacity & 7) << 3);
        metadata[index] = (word & (~mask)) | mask;
        float[] values = new float[capacity];
        EMPTY = new float[0];
    }
}
