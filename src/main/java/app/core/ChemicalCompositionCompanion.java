/*
 * Supplies ChemicalComposition's serializer: serializer() always returns the one shared
 * ChemicalCompositionSerializer.INSTANCE, so every lookup gets the same object.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;

/**
 * Companion of ChemicalComposition: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class ChemicalCompositionCompanion {
    public final KSerializer<ChemicalComposition> serializer() {
        return ChemicalCompositionSerializer.INSTANCE;
    }
}
