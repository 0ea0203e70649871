/*
 * Describes a salted AES-GCM parameter set by its salt length and output-prefix variant. create
 * checks the salt length, and equality and hashing use both fields.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class AesGcmParameters extends Parameters {
    public final Variant variant;
    public final int saltSizeBytes;

    /**
     * This constructor stores any salt size as given; only create applies the 8-to-12 range check.
     */
    public AesGcmParameters(int saltSizeBytes, Variant variant) {
        this.variant = variant;
        this.saltSizeBytes = saltSizeBytes;
    }

    public static AesGcmParameters create(int saltSizeBytes, Variant variant) throws GeneralSecurityException {
        // Both bounds are inclusive, e.g. 8 and 12 are accepted while 7 and 13 throw.
        if (saltSizeBytes < 8 || saltSizeBytes > 12) {
            throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
        }
        return new AesGcmParameters(saltSizeBytes, variant);
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only NO_PREFIX needs no ID; every other variant, including null, reports that an ID is
        // required.
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters aesGcmParameters = (AesGcmParameters) o;
        return aesGcmParameters.variant == this.variant && aesGcmParameters.saltSizeBytes == this.saltSizeBytes;
    }

    @Override
    public final int hashCode() {
        // Mixing in the class object keeps this hash apart from other types that hash the same
        // field values.
        return Objects.hash(AesGcmParameters.class, this.variant, Integer.valueOf(this.saltSizeBytes));
    }

    @Override
    public final String toString() {
        return "X-AES-GCM Parameters (variant: " + String.valueOf(this.variant) + "salt_size_bytes: " + this.saltSizeBytes + ")";
    }
}
