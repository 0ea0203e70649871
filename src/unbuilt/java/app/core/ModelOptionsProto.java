/*
 * Message class holding an int and four object fields. Its static block creates the shared default
 * instance and registers it with the base class. The q method answers numbered requests from the
 * base class, such as giving the default instance, a new instance, a builder or the cached byte.
 */
package app.core;

public final class ModelOptionsProto extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final ModelOptionsProto DEFAULT_INSTANCE;
    private int zzd;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.f4 zze;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.rc zzf;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.x7 zzg;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.rc zzh;
    /**
     * Starts at 2. Request 1 returns it, and q's fallback branch overwrites it with 1 when j3Var
     * is non-null and 0 when it is null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ModelOptionsProto modelOptionsProto = new ModelOptionsProto();
        DEFAULT_INSTANCE = modelOptionsProto;
        // Registration runs once at class load, so DEFAULT_INSTANCE is set before any call can
        // return it.
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(ModelOptionsProto.class, modelOptionsProto);
    }

    @Override
    public final Object q(int i, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 j3Var) {
        // The code is shifted down by one: i=1 returns the cached byte, 3 the info object, 4 a new
        // instance, 5 a builder, and 6 the default instance. Any other code, for example 2 or 7,
        // updates the cached byte and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = j3Var == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ModelOptionsBuilder(DEFAULT_INSTANCE);
                }
                return new ModelOptionsProto();
            }
            Object[] objArr = {"", "", "", "", ""};
            ModelOptionsProto modelOptionsProto = DEFAULT_INSTANCE;
            return new ProtoInfo(modelOptionsProto, "", objArr);
        }
        return this.memoizedIsInitialized;
    }
}
