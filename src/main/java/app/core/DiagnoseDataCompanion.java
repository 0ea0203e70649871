/*
 * Always returns the single shared DiagnoseDataSerializer, so every lookup reuses one serializer
 * and one descriptor instead of building new ones.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.DiagnoseData;

/**
 * Companion of DiagnoseData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class DiagnoseDataCompanion {
    public final KSerializer<DiagnoseData> serializer() {
        return DiagnoseDataSerializer.INSTANCE;
    }
}
