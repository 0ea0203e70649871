/*
 * Hands out the single shared PropertyDataSerializer, so each serializer() call gets the same
 * instance and descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;

/**
 * Companion of PropertyData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class PropertyDataCompanion {
    public final KSerializer<PropertyData> serializer() {
        return PropertyDataSerializer.INSTANCE;
    }
}
