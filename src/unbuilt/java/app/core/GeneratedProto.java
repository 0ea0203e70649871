/*
 * Message class with four private fields whose single default instance is created and registered
 * with the base class during static initialization. q returns different objects depending on its
 * integer code.
 */
package app.core;

public final class GeneratedProto
        extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final GeneratedProto DEFAULT_INSTANCE;

    static {
        // Registers the instance with the base class before any q call can return it.
        DEFAULT_INSTANCE =
                new GeneratedProto();
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(GeneratedProto.class, DEFAULT_INSTANCE);
    }

    private int version_;
    private int flags_;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.ta keyFormat_;
    private ExtraMessage extra_;

    @Override
    public final Object q(int n, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 prototype) {
        // Shifts the code down by one, so 1 returns byte 1, 3 returns message info built from the
        // default instance, 4 a new empty message, 5 a builder, 6 the default instance, and every
        // other code null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] array = new Object[5];
                array[0] = "";
                array[1] = "";
                array[2] = ProtoConstants.validator;
                array[3] = "";
                array[4] = "";
                return new VisionMessageInfo(GeneratedProto.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new GeneratedProto();
            }
            case 4: {
                return new GeneratedProtoBuilder(GeneratedProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return GeneratedProto.DEFAULT_INSTANCE;
            }
        }
    }
}
