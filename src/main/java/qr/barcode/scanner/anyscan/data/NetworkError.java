/*
 * Exception for a failed recognition caused by a network problem, with a fixed message.
 */
package qr.barcode.scanner.anyscan.data;

public final class NetworkError extends RecognizeError {
    public NetworkError() {
        super("network error");
    }
}
