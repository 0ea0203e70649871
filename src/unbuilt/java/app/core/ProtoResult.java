/*
 * Declares a message type based on j3 whose single default instance is created and registered with
 * j3.l when the class loads. The q method is a numbered dispatch: after subtracting 1, index 0
 * returns byte 1, 2 schema info, 3 a new instance, 4 a builder, 5 the default instance, and any
 * other index null. For example, method 4 becomes index 3 and returns a new ProtoResult.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.j3;

public final class ProtoResult extends j3 {
    private static final ProtoResult DEFAULT_INSTANCE;
    private int zzd;
    private NestedMessage zze;

    static {
        ProtoResult instance = new ProtoResult();
        DEFAULT_INSTANCE = instance;
        j3.l(ProtoResult.class, instance);
    }

    @Override
    public final Object q(int method, j3 arg) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (methodIndex == 3) {
            return new ProtoResult();
        }
        if (methodIndex != 4) {
            return methodIndex != 5 ? null : DEFAULT_INSTANCE;
        }
        return new ResultBuilder(DEFAULT_INSTANCE);
    }
}
