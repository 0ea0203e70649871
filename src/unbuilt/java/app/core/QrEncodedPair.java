/*
 * Immutable holder pairing a zxing encoder c value with a QrVersion.
 */
package app.core;

public final class QrEncodedPair {
    public final com.google.zxing.qrcode.encoder.c matrix;

    public final QrVersion version;

    public QrEncodedPair(com.google.zxing.qrcode.encoder.c matrix, QrVersion version) {
        this.matrix = matrix;
        this.version = version;
    }
}
