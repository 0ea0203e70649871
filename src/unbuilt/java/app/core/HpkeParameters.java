/*
 * An immutable value that describes an HPKE configuration by its KEM, KDF, AEAD and variant.
 * equals and hashCode both work over exactly these four fields.
 */
package app.core;

import java.util.Objects;

public final class HpkeParameters extends KeyParameters {
    public final HpkeKem kem;
    public final HpkeKdf kdf;
    public final HpkeAead aead;
    public final HpkeVariant variant;

    public HpkeParameters(HpkeKem kem, HpkeKdf kdf, HpkeAead aead, HpkeVariant variant) {
        this.kem = kem;
        this.kdf = kdf;
        this.aead = aead;
        this.variant = variant;
    }

    /**
     * Returns a ComponentKey with the three algorithm fields unset and the variant defaulting to
     * NO_PREFIX. A caller that never sets a variant therefore gets parameters without an ID
     * requirement.
     */
    public static ComponentKey builder() {
        ComponentKey builder = new ComponentKey();

        builder.kem = null;
        builder.kdf = null;
        builder.aead = null;
        builder.variant = HpkeVariant.NO_PREFIX;

        return builder;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant other than NO_PREFIX requires a key ID.
        return this.variant != HpkeVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof HpkeParameters)) {
            return false;
        }
        HpkeParameters as = (HpkeParameters) other;
        // The components are compared with ==, so two parameter objects are equal only when they
        // hold the identical instances for all four fields.
        return this.kem == as.kem &&
                this.kdf == as.kdf &&
                this.aead == as.aead &&
                this.variant == as.variant;
    }

    @Override
    public final int hashCode() {
        HpkeAead aead = this.aead;
        HpkeVariant variant = this.variant;
        // The class object is hashed along with the same four fields that equals compares, so
        // equal objects get equal hashes.
        return Objects.hash(new Object[]{HpkeParameters.class, this.kem, this.kdf, aead, variant});
    }

    @Override
    public final String toString() {
        String variantText = String.valueOf(this.variant);
        String kemText = String.valueOf(this.kem);
        String kdfText = String.valueOf(this.kdf);
        String aeadText = String.valueOf(this.aead);
        return InlineOps.concatFinish(InlineOps.concatBuilder("HPKE Parameters (Variant: ", variantText, "", kemText, ""), kdfText, ", AeadId: ", aeadText, ")");
    }
}
