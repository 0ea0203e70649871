/*
 * Hands out the single shared QADataSerializer, so serializer() always returns one instance.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.QAData;

/**
 * Companion of QAData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class QADataCompanion {
    public final KSerializer<QAData> serializer() {
        return QADataSerializer.INSTANCE;
    }
}
