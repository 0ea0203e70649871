/*
 * Protobuf lite message with a string name as field 1 and a com.google.protobuf.s version as field
 * 2. The static block creates a shared default instance. The method-dispatching g supplies the
 * builder, parser and schema, and the getters fall back to defaults when fields are unset.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class NamedVersion extends com.google.protobuf.j {
    private static final NamedVersion DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Bit 0 records that version_ has been set; name_ has no presence bit.
     */
    private int bitField0_;
    private String name_ = "";
    private com.google.protobuf.s version_;

    static {
        NamedVersion defaultInstance = new NamedVersion();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.j.q(NamedVersion.class, defaultInstance);
    }

    public static void setName(NamedVersion namedVersion, String name) {
        // The getClass calls throw NullPointerException on a null message or name.
        namedVersion.getClass();
        name.getClass();
        namedVersion.name_ = name;
    }

    public static void setVersion(NamedVersion namedVersion, com.google.protobuf.s version) {
        namedVersion.getClass();
        namedVersion.version_ = version;
        // The version itself is not null-checked; setting it marks bit 0 as present.
        namedVersion.bitField0_ |= 1;
    }

    public static NamedVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedVersionBuilder newBuilder() {
        return (NamedVersionBuilder) DEFAULT_INSTANCE.f();
    }

    @Override
    public final Object g(GeneratedMessageLite$MethodToInvoke method) {
        // Dispatches on the ordinal of protobuf's MethodToInvoke. Case 0 answers 1, reporting the
        // message as initialized, and any ordinal above 6 throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "bitField0_",
                        "name_",
                        "version_"
                });
            case 3:
                return new NamedVersion();
            case 4:
                return new NamedVersionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so one parser is created lazily and
                // published to all threads.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NamedVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final com.google.protobuf.s getVersion() {
        com.google.protobuf.s version = this.version_;
        // An unset version returns s.w() instead of null.
        return version == null ? com.google.protobuf.s.w() : version;
    }
}
