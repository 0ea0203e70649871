package app.core;

public final class ScanResultMessage extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.l implements ScanResultMessageOrBuilder {
    private static final ScanResultMessage defaultInstance = new ScanResultMessage();

    static {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.l.g(ScanResultMessage.class, defaultInstance);
    }

    @Override
    public final Object l(int methodId, com.google.android.gms.internal.mlkit_vision_barcode_bundled.l arg) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchema(defaultInstance, "\u0001\u0000", null);
            case 3:
                return new ScanResultMessage();
            case 4:
                return new ScanResultMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
