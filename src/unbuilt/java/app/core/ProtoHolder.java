/*
 * Builder wrapper around a Tink shaded protobuf message; it exposes the held proto through
 * ProtoAccessor and implements clone through copyBuilder.
 */
package app.core;

public final class ProtoHolder extends LiteBuilder implements ProtoAccessor {

	@Override
	public final com.google.crypto.tink.shaded.protobuf.e getProto() {
		return this.proto;
	}

	@Override
	public final Object clone() {
		return copyBuilder();
	}

	public ProtoHolder(com.google.crypto.tink.shaded.protobuf.e builder) {
		super(builder);
	}
}
