/*
 * Helpers for a hash table whose bucket array stores 1-based entry indexes, with 0 meaning empty,
 * in a byte, short or int array chosen by size. Each entries element packs the hash bits above the
 * mask together with the next entry index of its chain below the mask, and removeEntry walks and
 * unlinks those chains. A separate helper checks strings for letters or characters at or above
 * 128.
 */
package app.core;

public abstract class HashTableSupport {
    public static final Continuation2[] EMPTY_ARRAY = new Continuation2[0];

    /**
     * Returns true at the first character at or above 128 or any letter; an empty string returns
     * false.
     */
    public static final boolean containsLetterOrNonAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (Checks.compare(ch, 128) >= 0 || Character.isLetter(ch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the 0-based index of the removed entry, or -1. Example: with mask 7 and hash 43, the
     * bucket is 3 and the prefix is 40, and entries whose stored prefix is not 40 are skipped
     * without calling equal. A null values array matches on key alone.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashSmearing.smearedHash(key);
        int bucket = hash & mask;
        int next = readEntry(bucket, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        do {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & hashPrefixMask) == hashPrefix && EqualityUtils.equal(key, keys[entryIndex]) && (values == null || EqualityUtils.equal(value, values[entryIndex]))) {
                // When the match heads the chain, the bucket takes its next link; otherwise the
                // predecessor's next bits are replaced and its prefix bits are kept.
                if (lastEntryIndex == -1) {
                    writeEntry(bucket, table, entry & mask);
                } else {
                    entries[lastEntryIndex] = (mask & entry) | (entries[lastEntryIndex] & hashPrefixMask);
                }
                return entryIndex;
            }
            next = entry & mask;
            lastEntryIndex = entryIndex;
        } while (next != 0);
        return -1;
    }

    /**
     * Masking with 255 or 65535 reads narrow tables as unsigned, so indexes up to 255 or 65535
     * come back correctly.
     */
    public static int readEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    /**
     * Example: 512 gives a short[512], 256 gives a byte[256], and 300 or 1 throws
     * IllegalArgumentException.
     */
    public static Object newTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(HashUtils.concat(i, "must be power of 2 between 2^1 and 2^30: "));
        }
        if (i <= 256) {
            return new byte[i];
        }
        if (i <= 65536) {
            return new short[i];
        }
        return new int[i];
    }

    public static void writeEntry(int i, Object obj, int i2) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }
}
