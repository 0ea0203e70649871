/*
 * Options message with a format hint, a score threshold, an enabled flag and a nested options
 * value, built on the superclass's message framework. One shared default instance is created at
 * class load and registered with the superclass. The dispatch method returns that instance, new
 * instances, a builder or schema info, depending on the requested code.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class BarcodeScannerOptions extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.l implements FeatureGate {
    private static final BarcodeScannerOptions defaultInstance;
    private int bitField;
    private zzdf unknownFields;
    private int formatHint;
    private float scoreThreshold;
    private boolean enabled;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.v options;

    static {
        BarcodeScannerOptions instance = new BarcodeScannerOptions();
        defaultInstance = instance;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.l.g(BarcodeScannerOptions.class, instance);
    }

    /**
     * Starting values are formatHint 1, scoreThreshold 0.75 and enabled true. bitField stays 0 and
     * options stays null.
     */
    public BarcodeScannerOptions() {
        this.unknownFields = zzdf.a;
        this.formatHint = 1;
        this.scoreThreshold = 0.75f;
        this.enabled = true;
    }

    @Override
    public final Object l(int method, com.google.android.gms.internal.mlkit_vision_barcode_bundled.l arg) {
        // Dispatch is on method - 1. Method 1 returns byte 1, 3 returns schema info, 4 a new
        // instance, 5 a builder and 6 the default instance. Method 2 and any other code return
        // null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageSchemaInfo(BarcodeScannerOptions.defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new BarcodeScannerOptions();
            }
            case 4: {
                return new MessageBuilder(BarcodeScannerOptions.defaultInstance);
            }
            case 5: {
                return BarcodeScannerOptions.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }
}
