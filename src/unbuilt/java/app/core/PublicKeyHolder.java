/*
 * Immutable public key value built from signature parameters, a BigInteger public value, an output
 * prefix and an ID requirement. The three overridden getters return the stored parameters, prefix
 * and requirement as they are. idRequirement is a boxed Integer and so can be null.
 */
package app.core;

import java.math.BigInteger;

public final class PublicKeyHolder extends PublicKeyBase {
	public final SignatureParameters parameters;
	public final BigInteger publicValue;
	public final ByteSequence outputPrefix;
	public final Integer idRequirement;

	public PublicKeyHolder(SignatureParameters parameters, BigInteger publicValue, ByteSequence outputPrefix, Integer idRequirement) {
		this.parameters = parameters;
		this.publicValue = publicValue;
		this.outputPrefix = outputPrefix;
		this.idRequirement = idRequirement;
	}

	@Override
	public final Integer getIdRequirement() {
		return this.idRequirement;
	}

	@Override
	public final KeyParameters getParameters() {
		return this.parameters;
	}

	@Override
	public final ByteSequence getOutputPrefix() {
		return this.outputPrefix;
	}
}
