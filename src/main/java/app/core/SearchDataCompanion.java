/*
 * Returns the one shared SearchDataSerializer, so every caller of serializer() gets the same
 * object and descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.SearchData;

/**
 * Companion of SearchData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class SearchDataCompanion {
    public final KSerializer<SearchData> serializer() {
        return SearchDataSerializer.INSTANCE;
    }
}
