/*
 * A protobuf-lite message from the shaded Tink runtime that carries an HPKE key format, made of an
 * int version and an optional HpkeParamsMessage. One DEFAULT_INSTANCE is created when the class
 * loads, and parseFrom, parser and newBuilder all start from it. h answers the runtime's requests
 * by operation ordinal, returning schema data, new instances, a builder, the default instance or a
 * shared parser.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.e;

public final class HpkeKeyFormat extends e implements ProtoMessageView {
    private static final HpkeKeyFormat DEFAULT_INSTANCE = new HpkeKeyFormat();
    /**
     * The parser is created lazily in h for ordinal 6, and the field is volatile so the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 records that params_ was set, and setParams is what sets it.
     */
    private int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private HpkeParamsMessage params_;

    public static HpkeKeyFormat parseFrom(ByteString bytes, ProtoExtensionRegistry registry) {
        return (HpkeKeyFormat) e.r(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static void setParams(HpkeKeyFormat message, HpkeParamsMessage params) {
        message.params_ = params;
        message.bitField0_ |= 1;
    }

    public static HpkeKeyFormatBuilder newBuilder() {
        return (HpkeKeyFormatBuilder) DEFAULT_INSTANCE.g();
    }

    // The ordinal of the requested operation selects what is returned.
    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // These strings must match the Java field names below, because the protobuf-lite
                // runtime locates fields by name.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "version_",
                        "params_"
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new HpkeKeyFormat();
            case 4:
                return new HpkeKeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // creating a parser.
                    synchronized (HpkeKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultMessageParser();
                        }
                    }
                }
                return parser;
            // Ordinal 1 and any unlisted ordinal end here, and throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final HpkeParamsMessage getParams() {
        HpkeParamsMessage params = this.params_;
        // When params were never set, callers get HpkeParamsMessage.getDefaultInstance() instead
        // of the null field.
        if (params == null) {
            params = HpkeParamsMessage.getDefaultInstance();
        }

        return params;
    }

    static {
        e.t(HpkeKeyFormat.class, DEFAULT_INSTANCE);
    }
}
