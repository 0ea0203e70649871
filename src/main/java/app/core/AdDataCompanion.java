/*
 * Hands kotlinx.serialization the one shared AdDataSerializer instance each time AdData's
 * serializer is requested.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.AdData;

/**
 * Companion of AdData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class AdDataCompanion {
    public final KSerializer<AdData> serializer() {
        return AdDataSerializer.INSTANCE;
    }
}
