/*
 * ProtoMessage subclass with one shared default instance, created and registered with ProtoMessage
 * in the static initializer.
 */
package app.core;

public final class DefaultProtoMessage extends ProtoMessage {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;

    public static DefaultProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // The switch works on methodIndex minus 1. Index 1 returns the byte 1, 3 returns the
        // message info, 4 a fresh instance, 5 a ConfigWrapper around the default, and 6 the
        // default instance itself.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Verifiers.DEFAULT});
            case 3:
                return new DefaultProtoMessage();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other methodIndex, including 2, throws a NullPointerException here.
                throw null;
        }
    }

    static {
        // The instance is stored and registered once at class initialization, so
        // getDefaultInstance returns it from then on.
        DefaultProtoMessage defaultProtoMessage = new DefaultProtoMessage();
        DEFAULT_INSTANCE = defaultProtoMessage;
        ProtoMessage.registerDefaultInstance(DefaultProtoMessage.class, defaultProtoMessage);
    }
}
