/*
 * STAND-IN for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (camera device stand-in):
 * ML Kit's bundled barcode model does not run on the JVM host, so every barcode client the app
 * asks for decodes with ZXing instead (see ZxingBarcodeScanner). Same API as the library class.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new ZxingBarcodeScanner(null);
    }

    /**
     * Unlike ML Kit, these options never narrow the formats read.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options);
    }
}
