/*
 * Protobuf-lite style message with a shared default instance, registered with the base class when
 * the class loads. Method q is the dispatch point that the base class calls by method index.
 */
package app.core;

public final class CountProto extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final CountProto DEFAULT_INSTANCE = new CountProto();
    private int bitField;
    private long timestamp;
    private ProtoList payload = EmptyProtoList.INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(CountProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object q(int i, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 message) {
        // Indices are shifted by one: i=1 returns byte 1, i=3 returns schema info built from the
        // default instance, i=4 a new message, i=5 a builder, and i=6 the default instance. Any
        // other index returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                CountProto countProto = DEFAULT_INSTANCE;
                return new ProtoInfo(countProto, "", objArr);
            case 3:
                return new CountProto();
            case 4:
                return new CountProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
