/*
 * Immutable AES-SIV key parameters: a key size in bytes and a prefix variant, with value equality,
 * hashing and a readable description. createDefault returns a KeyBuilder preset to the NO_PREFIX
 * variant with its key size left null.
 */
package app.core;

import java.util.Objects;

public final class AesSivParameters extends SerializedKey {
    public final int keySize;
    public final SivVariant variant;

    public AesSivParameters(int keySize, SivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /**
     * Builds a fresh builder on each call, so callers never share defaults. The key size is
     * cleared to null and only the variant is preset.
     */
    public static KeyBuilder createDefault() {
        KeyBuilder builder = new KeyBuilder(17, false);
        builder.keySize = null;
        builder.variant = SivVariant.NO_PREFIX;
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AesSivParameters)) return false;
        AesSivParameters parameters = (AesSivParameters) object;
        // Equality uses exactly the two fields that hashCode also mixes in, so equal parameters
        // always hash alike.
        return (parameters.keySize == keySize && parameters.variant == variant);
    }

    @Override
    public final int hashCode() {
        // Adding the class object to the hash input keeps the hash tied to this type as well as to
        // keySize and variant.
        return Objects.hash(new Object[]{AesSivParameters.class, this.keySize, this.variant});
    }

    @Override
    public final boolean isCustomVariant() {
        // Any variant other than NO_PREFIX counts as custom, including a null variant.
        return variant != SivVariant.NO_PREFIX;
    }

    @Override
    public final String toString() {
        // The key size is printed as a number followed by "-byte key", and the variant through its
        // own toString.
        return "AesSiv Parameters (variant: " + variant + ", " + keySize + "-byte key)";
    }
}
