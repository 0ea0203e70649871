/*
 * Pairs an object with an index, comparing the object by reference and the index by value, with a
 * hash that agrees with that equality.
 */
package app.core;

public final class IdentityKey {
    public final Object key;
    public final int index;

    public IdentityKey(com.google.android.gms.internal.mlkit_vision_internal_vkp.d3 key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey) obj;
        return this.key == other.key && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // Example: an identity hash of 10 and index 2 give 10*65535+2 = 655352; large products
        // wrap in int arithmetic, and a null key hashes as 0.
        return System.identityHashCode(this.key) * 65535 + this.index;
    }
}
