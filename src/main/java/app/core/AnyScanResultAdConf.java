/*
 * Serializable configuration with two int settings. Both settings default to 2, whether the object
 * is built with no arguments or deserialized with a mask bit cleared. Equality, hashing and the
 * string form all depend on exactly these two values.
 */
package app.core;

@kotlinx.serialization.Serializable
public final class AnyScanResultAdConf {
    public static final SerializerAccess Companion = new SerializerAccess();
    public final int nativePos;
    public final int anyScanTh;

    public AnyScanResultAdConf() {
        this.nativePos = 2;
        this.anyScanTh = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnyScanResultAdConf)) {
            return false;
        }
        AnyScanResultAdConf that = (AnyScanResultAdConf) obj;
        if (this.nativePos != that.nativePos || this.anyScanTh != that.anyScanTh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is nativePos times 31 plus anyScanTh, so the default pair (2, 2) hashes to 64.
        return Integer.hashCode(this.anyScanTh) + Integer.hashCode(this.nativePos) * 31;
    }

    @Override
    public final String toString() {
        return "AnyScanResultAdConf(nativePos=" + this.nativePos + ", anyScanTh=" + this.anyScanTh + ")";
    }

    // Deserialization constructor: bits in seenMask mark which fields were present
    public AnyScanResultAdConf(int seenMask, int nativePos, int anyScanTh) {
        // Bit 0 of seenMask covers nativePos and bit 1 covers anyScanTh. For example, mask 2 with
        // arguments (5, 7) yields nativePos 2 and anyScanTh 7.
        if ((seenMask & 1) == 0) {
            this.nativePos = 2;
        } else {
            this.nativePos = nativePos;
        }
        if ((seenMask & 2) == 0) {
            this.anyScanTh = 2;
        } else {
            this.anyScanTh = anyScanTh;
        }
    }
}
