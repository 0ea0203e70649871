/*
 * Holds one ML Kit Barcode in a final field, exactly as the constructor received it.
 */
package app.core;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * One code found in a picked image.
 */
public final class RecognizedItem {
    public final Barcode barcode;

    public RecognizedItem(Barcode barcode) {
        this.barcode = barcode;
    }
}
