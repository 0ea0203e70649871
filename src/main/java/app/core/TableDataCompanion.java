/*
 * Returns the one shared TableDataSerializer instance on every call, so no serializer is built per
 * use.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.TableData;

/**
 * Companion of TableData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class TableDataCompanion {
    public final KSerializer<TableData> serializer() {
        return TableDataSerializer.INSTANCE;
    }
}
