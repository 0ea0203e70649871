/*
 * Holds three static helpers: a long-to-bytes encoder driven by a two-byte lookup table, a check
 * on whether to create an ad, and a thrower for errors at a string index.
 */
package app.core;

public abstract class LongCodec2 {
    /**
     * Walks byte positions from 7-i2 down to 8-i3, most significant first, writing each byte's
     * table entry high byte then low byte; i2=0, i3=8 writes 16 bytes, and i3 <= i2 writes
     * nothing.
     */
    public static final void encodeLong(long j, byte[] bArr, int i, int i2, int i3) {
        int i4 = 7 - i2;
        int i5 = 8 - i3;
        if (i5 > i4) {
            return;
        }
        int i6 = i4;
        while (true) {
            int iA = ByteDigits.PAIRS[(int) ((j >> (i6 << 3)) & 255)];
            int i7 = i + 1;
            bArr[i] = (byte) (iA >> 8);
            i += 2;
            bArr[i7] = (byte) iA;
            if (i6 == i5) {
                return;
            } else {
                i6--;
            }
        }
    }

    public static boolean shouldCreateAd() {
        boolean adShown = AdPolicy.isAdShown;
        return (Billing.isPremium() || ScannerPrefs.getCreatedTimes() < RemoteConfig.getNumber("conf_create_ad_th")) ? false : true;
    }

    public static final void throwExpectedAt(String str, int i, String str2) {
        throw new IllegalArgumentException(HashUtils.buildMessage(i, "Expected ", str2, " at index ", ", but was '").append(str.charAt(i)).append('\'').toString());
    }
}
