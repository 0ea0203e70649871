/*
 * Returns the one shared TextDataSerializer instance on every call, so no serializer is built per
 * use.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.TextData;

/**
 * Companion of TextData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class TextDataCompanion {
    public final KSerializer<TextData> serializer() {
        return TextDataSerializer.INSTANCE;
    }
}
