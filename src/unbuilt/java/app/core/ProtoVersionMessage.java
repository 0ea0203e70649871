/*
 * A protobuf-lite message on Tink's shaded runtime with a single int field, version, at field
 * number 1. The base class drives parsing and building through h. h answers each MethodToInvoke by
 * ordinal with the message info, a new instance, a builder, the shared default instance or the
 * parser.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class ProtoVersionMessage extends com.google.crypto.tink.shaded.protobuf.e implements KeyFormatOrBuilder {
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ProtoVersionMessage DEFAULT_INSTANCE;
    private int version_;

    static {
        ProtoVersionMessage protoVersionMessage = new ProtoVersionMessage();
        DEFAULT_INSTANCE = protoVersionMessage;
        // The default instance is passed to the base class during class initialization, before any
        // parse can use it.
        com.google.crypto.tink.shaded.protobuf.e.t(ProtoVersionMessage.class, protoVersionMessage);
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke generatedMessageLite$MethodToInvoke) {
        switch (generatedMessageLite$MethodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new ProtoVersionMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE, 4);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER builds the parser at most once
                // across threads.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoVersionMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoParserImpl();
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                // Any other ordinal throws a NullPointerException.
                throw null;
        }
    }

    public static ProtoVersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoVersionMessage parseFrom(ByteString byteString, ProtoExtensionRegistry extensionRegistry) {
        // Parses into a new message, using the default instance as its prototype.
        return (ProtoVersionMessage) com.google.crypto.tink.shaded.protobuf.e.r(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }
}
