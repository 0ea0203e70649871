/*
 * Message type with one shared default instance, which the static block registers with its base
 * class j3 when the class loads. The constructor points all three list fields at the single shared
 * EmptyProtoList.EMPTY, and q answers numeric requests coming from j3.
 */
package app.core;

public final class MlKitRequestMessage extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {

    private static final MlKitRequestMessage DEFAULT_INSTANCE = new MlKitRequestMessage();
    private int bitField0;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.f3 header;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.nd info;
    private String text;
    private ProtoList values;
    private ProtoList valuesCopy;
    private ProtoList valuesBackup;

    static {
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(MlKitRequestMessage.class, DEFAULT_INSTANCE);
    }

    public MlKitRequestMessage() {
        this.text = "";
        ProtoList emptyList = EmptyProtoList.EMPTY;
        this.values = emptyList;
        this.valuesCopy = emptyList;
        this.valuesBackup = emptyList;
    }

    @Override
    public final Object q(int i, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 instance) {
        // Codes are shifted down by one: q(1) returns the byte 1, q(3) schema info, q(4) a new
        // message, q(5) a new ProtoWrapper2 around the default, q(6) the default itself, and q(2)
        // or any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MlKitRequestMessage();
            case 4:
                return new ProtoWrapper2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
