/*
 * Returns the single shared serializer instance for CardData, so every call hands back the same
 * object.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.CardData;

/**
 * Companion of CardData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class CardDataCompanion {
    public final KSerializer<CardData> serializer() {
        return CardDataSerializer.INSTANCE;
    }
}
