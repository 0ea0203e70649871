/*
 * Returns the one shared SimilarBreedsDataSerializer, so every caller of serializer() gets the
 * same serializer and descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;

/**
 * Companion of SimilarBreedsData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class SimilarBreedsDataCompanion {
    public final KSerializer<SimilarBreedsData> serializer() {
        return SimilarBreedsDataSerializer.INSTANCE;
    }
}
