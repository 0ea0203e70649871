/*
 * Comparable key type with a lowercase hexadecimal digit table and a hash code that is cached
 * lazily after the first computation.
 */
package app.core;

import java.util.Arrays;

public final class HexByteKey implements Comparable<HexByteKey> {

    public static final char[] HEX_DIGITS;

    static {
        // Sixteen lowercase digits indexed by nibble value 0 to 15; for example, index 10 gives
        // 'a'.
        char[] digits = "0123456789abcdef".toCharArray();
        Checks.checkExpressionNotNull(digits, "toCharArray(...)");
        HEX_DIGITS = digits;
    }

    public int cachedHash;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || HexByteKey.class != other.getClass()) return false;
        HexByteKey o = (HexByteKey) other;
        throw null;
    }

    @Override
    public final int hashCode() {
        int h = this.cachedHash;
        // 0 means the hash has not been computed yet, so a hash whose value is itself 0 is
        // recomputed on every call.
        if (h == 0) {
            h = Arrays.hashCode((byte[]) null);
            this.cachedHash = h;
        }
        return h;
    }

    @Override
    public final int compareTo(HexByteKey other) {
        HexByteKey o = other;
        Checks.checkParameterNotNull(o, "other");
        if (o == this) return 0;
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
