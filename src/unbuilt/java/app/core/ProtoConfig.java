/*
 * Message type with three config fields and an int of flags, extending j3. The static block hands
 * the class and one shared default instance to j3.l when the class loads.
 */
package app.core;

public final class ProtoConfig extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {

    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.za primaryConfig;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.bb secondaryConfig;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.ab tertiaryConfig;
    private int flags;

    static {
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object q(int ordinal, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 args) {
        // Dispatch is on ordinal - 1. Ordinal 1 yields byte 1, 3 a ProtoInfo over the default
        // instance with a four-entry array, 4 a fresh instance, 5 a ProtoBridge and 6 the default
        // instance itself; any other ordinal yields null.
        switch (ordinal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] ref = new Object[] {"", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", ref);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoBridge(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
