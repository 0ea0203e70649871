/*
 * Protobuf builder wrapper. clone returns a fresh builder copy rather than this instance, and
 * getRegistry returns the shared default instance.
 */
package app.core;

public final class ProtoEntryHolder extends MessageBuilderBase implements KeyFormatOrBuilder {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getRegistry() {
        return DEFAULT_INSTANCE;
    }

    public ProtoEntryHolder(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
