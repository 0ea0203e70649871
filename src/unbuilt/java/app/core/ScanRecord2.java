/*
 * Message type built on j3 with one list field, fieldInfo, which starts as EmptyProtoList.EMPTY.
 * The static block creates the shared default instance and passes it to j3.l. q answers requests
 * by number after subtracting one. It returns a byte 1, a ProtoRawInfo over the default instance,
 * a new instance, a MessageBuilder3 or the default instance, and null otherwise.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.j3;

public final class ScanRecord2 extends j3 {
    private static final ScanRecord2 DEFAULT_INSTANCE;
    private ProtoList fieldInfo;

    static {
        ScanRecord2 scanRecord2 = new ScanRecord2();
        DEFAULT_INSTANCE = scanRecord2;
        j3.l(ScanRecord2.class, scanRecord2);
    }

    public ScanRecord2() {
        this.fieldInfo = EmptyProtoList.EMPTY;
    }

    @Override
    public final Object q(int method, j3 message) {
        // Example: method 4 gives index 3 and a fresh ScanRecord2, while method 2 gives index 1,
        // which has no branch and returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder3(DEFAULT_INSTANCE);
                }
                return new ScanRecord2();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", Payload.class});
        }
        return (byte) 1;
    }
}
