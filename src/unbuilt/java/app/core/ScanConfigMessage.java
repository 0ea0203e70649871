/*
 * Lite message with three fields. Its single default instance is created and registered with
 * LiteMessage when the class loads. dynamicMethod dispatches on op - 1: op 1 yields the byte 1, op
 * 3 a MessageLayout over the default instance, op 4 a fresh instance, op 5 a ConfigWrapper, and op
 * 6 the default instance itself.
 */
package app.core;

public final class ScanConfigMessage extends LiteMessage {
    private static final ScanConfigMessage DEFAULT_INSTANCE;

    static {
        ScanConfigMessage defaultInstance = new ScanConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ScanConfigMessage.class, defaultInstance);
    }

    private boolean isEnabled;
    private boolean isActive;
    private int count;

    @Override
    public final Object dynamicMethod(final int op) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanConfigMessage();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
