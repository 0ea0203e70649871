/*
 * Message class with one shared default instance, built in the static initializer and handed
 * together with the class to j3.l; q serves the per-ordinal operations on it.
 */
package app.core;

public final class IntegrityRequest extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final IntegrityRequest DEFAULT_INSTANCE;
    private int bitField0;
    private ClientAttestation clientAttestation;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.f4 config;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.f3 details;
    private boolean projectId;
    /**
     * Starts at 2; q's ordinal 1 returns it, and the branch that takes an arg stores 1 or 0.
     */
    private byte memoizedIsInitialized = 2;

    static {
        IntegrityRequest request = new IntegrityRequest();
        DEFAULT_INSTANCE = request;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(IntegrityRequest.class, request);
    }

    @Override
    public final Object q(int methodToInvoke, final com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 arg) {
        // Generated-message operations, selected by ordinal.
        switch (methodToInvoke - 1) {
            // methodToInvoke 1 returns the flag, 3 a ProtoInfo on the default instance, 4 a new
            // empty message, 5 a ProtoWrapper2 on the default instance and 6 the default instance
            // itself; 2 and every other value, e.g. 7, fall to the branch that stores 1 when arg
            // is non-null and 0 when it is null, then returns null.
            case 0:
                return memoizedIsInitialized;

            case 1:
            default:
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;

            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});

            case 3:
                return new IntegrityRequest();

            case 4:
                return new ProtoWrapper2(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
