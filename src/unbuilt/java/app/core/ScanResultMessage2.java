/*
 * Message type for a scan result: eight private fields, a presence bitfield zzd, and one default
 * instance made and registered with j3.l when the class loads. newBuilder takes its builder from
 * that default instance through d(), and setResult writes one field and its presence bit. q
 * answers j3's requests by number, returning a marker byte, schema info, a fresh instance, a
 * builder or the default instance.
 */
package app.core;

public final class ScanResultMessage2 extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
    private static final ScanResultMessage2 zzb;
    private int zzd;
    private ResultValueMessage zze;
    private ScannerInfoMessage zzf;
    private BarcodeMessage zzg;
    private MetaMessage zzh;
    private boolean zzi;
    private ScanModeMessage zzj;
    private ExtrasMessage zzk;
    private SecurityInfoMessage zzl;

    static {
        ScanResultMessage2 scanResultMessage2 = new ScanResultMessage2();
        zzb = scanResultMessage2;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(ScanResultMessage2.class, scanResultMessage2);
    }

    public static ScanResultMessageBuilder newBuilder() {
        return (ScanResultMessageBuilder) zzb.d();
    }

    /**
     * Sets zze and bit 1 of zzd together, so a stored result is always marked present; a second
     * call overwrites zze and the bit stays set.
     */
    public static void setResult(ScanResultMessage2 scanResultMessage, ResultValueMessage value) {
        scanResultMessage.zze = value;
        scanResultMessage.zzd |= 1;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.j3
    public final Object q(int i, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 message) {
        // Dispatch on i - 1: 0 gives byte 1, 2 gives schema info, 3 a new instance, 4 a builder
        // over zzb, 5 zzb itself, and anything else null. Example: i = 4 gives i2 = 3 and a fresh
        // ScanResultMessage2; i = 2 gives i2 = 1 and null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageSchemaInfo(zzb, "", new Object[]{"", "", "", "", "", "", "", "", ""});
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return zzb;
            }
            return new ScanResultMessageBuilder(zzb);
        }
        return new ScanResultMessage2();
    }
}
