/*
 * Protobuf message that holds a key size and optional parameters, backed by a shared default
 * instance registered in static initialization. Builders and parsing both start from that default
 * instance. The static setters change fields directly, and h hands out message info, new
 * instances, builders, the default instance or a lazily created parser, depending on the requested
 * operation.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyFormat2 extends com.google.crypto.tink.shaded.protobuf.e implements KeyFormatOrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyFormat2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Bit 0 records that params_ has been set.
     */
    private int bitField0_;
    private int keySize_;
    private KeyParams params_;

    static {
        KeyFormat2 keyFormat = new KeyFormat2();
        DEFAULT_INSTANCE = keyFormat;
        com.google.crypto.tink.shaded.protobuf.e.t(KeyFormat2.class, keyFormat);
    }

    public static KeyFormatBuilder newBuilder() {
        return ((KeyFormatBuilder) DEFAULT_INSTANCE.g());
    }

    public static KeyFormat2 parseFrom(ByteString byteString, ProtoExtensionRegistry extensionRegistryLite) {
        return (KeyFormat2) com.google.crypto.tink.shaded.protobuf.e.r(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static void setKeySize(KeyFormat2 keyFormat2, int keySize) {
        keyFormat2.keySize_ = keySize;
    }

    public static void setParams(KeyFormat2 keyFormat2, KeyParams params) {
        // Dereferences the message so a null message fails at once; params itself may be null.
        keyFormat2.getClass();
        keyFormat2.params_ = params;
        keyFormat2.bitField0_ |= 1;
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        // Ordinals 0, 2, 3, 4, 5 and 6 are handled; any other ordinal reaches throw null and fails
        // with NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "keySize_", "params_"});
            }
            case 3: {
                return new KeyFormat2();
            }
            case 4: {
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field creates one parser under the class
                // lock and reuses it afterwards.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat2.class) {
                        parser = KeyFormat2.PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl();
                            KeyFormat2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    public final int getKeySize() {
        return keySize_;
    }

    public final KeyParams getParams() {
        KeyParams params = params_;
        // Unset params yield the default params instance instead of null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }
}
