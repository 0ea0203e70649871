/*
 * Hands out the single shared PlantCycleSerializer, so every serializer() call gets the same
 * instance and descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.PlantCycleData;

/**
 * Companion of PlantCycleData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class PlantCycleDataCompanion {
    public final KSerializer<PlantCycleData> serializer() {
        return PlantCycleSerializer.INSTANCE;
    }
}
