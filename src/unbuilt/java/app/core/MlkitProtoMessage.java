/*
 * Protobuf-lite message for ML Kit's internal runtime. Its constructor sets defaultTag_ to 93, and
 * the static block registers one default instance with j3.l. q answers the runtime's numbered
 * requests, shifting the number down by one before the switch.
 */
package app.core;

public final class MlkitProtoMessage extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final MlkitProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label_ = "";
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.f9 config_;
    private int defaultTag_;
    private int kind_;

    public MlkitProtoMessage() {
        this.defaultTag_ = 93;
    }

    static {
        MlkitProtoMessage instance = new MlkitProtoMessage();
        DEFAULT_INSTANCE = instance;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(MlkitProtoMessage.class, instance);
    }

    public final Object q(int method, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 other) {
        // After the shift, 0 returns the initialized marker byte, 2 returns field info over the
        // default instance, 3 a new message, 4 a MlkitProtoWrapper builder and 5 the default. 1
        // and any other value return null; for example, method 7 becomes case 6 and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", "", ""};
                MlkitProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", fields);
            case 3:
                return new MlkitProtoMessage();
            case 4:
                return new MlkitProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                return null;
        }
    }
}
