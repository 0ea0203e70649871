/*
 * Base checked exception for recognition failures; subclasses supply the message text.
 */
package qr.barcode.scanner.anyscan.data;

public abstract class RecognizeError extends Exception {
    public RecognizeError(String str) {
        super(str);
    }
}
