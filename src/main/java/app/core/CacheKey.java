/*
 * Treats a source key and a signature as one key. Digest feeding, equality and hashing all use
 * both parts, and the digest takes the source key before the signature.
 */
package app.core;

import java.security.MessageDigest;

public final class CacheKey implements DigestUpdatable {
    public final DigestUpdatable sourceKey;
    public final DigestUpdatable signature;

    /**
     * Neither part is checked here, but updateDigest, equals and hashCode all call methods on
     * both, so a null part fails later.
     */
    public CacheKey(DigestUpdatable sourceKey, DigestUpdatable signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return this.sourceKey.equals(cacheKey.sourceKey) && this.signature.equals(cacheKey.signature);
    }

    public final int hashCode() {
        // Source hash times 31 plus signature hash: 2 and 5 give 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    public final String toString() {
        return "DataCacheKey{sourceKey=" + String.valueOf(this.sourceKey) + ", signature=" + String.valueOf(this.signature) + '}';
    }
}
