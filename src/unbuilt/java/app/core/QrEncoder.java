/*
 * Single-method interface that turns a ZXing QR code object into a SupportDatabase2 result.
 */
package app.core;

public interface QrEncoder {
    SupportDatabase2 encode(com.google.zxing.qrcode.encoder.c qrCode);
}
