/*
 * Hands out the single shared PropertyListDataSerializer, so every serializer() call gets the same
 * instance and descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.PropertyListData;

/**
 * Companion of PropertyListData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class PropertyListDataCompanion {
    public final KSerializer<PropertyListData> serializer() {
        return PropertyListDataSerializer.INSTANCE;
    }
}
