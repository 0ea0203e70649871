package app.core;

import qr.barcode.scanner.data.AnyscanResultDatabase_Impl;

/**
 * Holds the scan-result database together with its own converters instance.
 */
public final class ScanResultDatabaseHolder {
    public final AnyscanResultDatabase_Impl database;
    public final ScanResultConverters converters = new ScanResultConverters();

    public ScanResultDatabaseHolder(AnyscanResultDatabase_Impl anyscanResultDatabase_Impl) {
        this.database = anyscanResultDatabase_Impl;
    }
}
