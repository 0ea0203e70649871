/*
 * Deferred action that, when invoked, hands a camera fragment's scan results and batch flag to its
 * scan result processor and returns Unit.
 */
package app.core;

import java.util.List;

public final class ScanResultCallback implements Supplier {
    public final qr.barcode.scanner.camerax.CameraFragment scanner;
    public final List results;
    public final boolean isBatch;

    public ScanResultCallback(qr.barcode.scanner.camerax.CameraFragment scanner, List results, boolean isBatch) {
        this.scanner = scanner;
        this.results = results;
        this.isBatch = isBatch;
    }

    @Override
    public final Object invoke() {
        qr.barcode.scanner.result.ScanResultProcessor processor = scanner.scanResultProcessor;
        if (processor != null) {
            processor.process(results, isBatch);
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's processor is still null; the property name goes into
        // the error.
        Checks.throwUninitialized("scanResultProcessor");
        throw null;
    }
}
