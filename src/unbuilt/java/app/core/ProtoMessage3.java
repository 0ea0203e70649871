/*
 * Protobuf-lite message with a bit field, a config message and two repeated entry lists. A default
 * instance is created and passed to j3.l during class initialization.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.j3;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.pa;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.ub;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.uc;

public final class ProtoMessage3 extends j3 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private ub config_;
    private ProtoList primaryEntries_ = EmptyProtoList.EMPTY;
    /**
     * Both lists start as the same shared empty list object.
     */
    private ProtoList secondaryEntries_ = primaryEntries_;

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        j3.l(ProtoMessage3.class, instance);
    }

    @Override
    public final Object q(int i,
                             j3 other) {
        // Dispatches on i - 1. Case 0 returns 1 as a byte, and case 2 returns field info naming uc
        // and pa as nested classes. Case 3 returns a new instance, case 4 a builder over the
        // default, and case 5 the default itself. Case 1 and all other values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", uc.class, "", pa.class};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
