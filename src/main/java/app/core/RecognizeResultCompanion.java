/*
 * Always gives back RecognizeResultSerializer.INSTANCE, so every lookup shares one serializer and
 * the descriptor that serializer built once.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.data.RecognizeResult;

/**
 * Companion of RecognizeResult: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class RecognizeResultCompanion {
    public final KSerializer<RecognizeResult> serializer() {
        return RecognizeResultSerializer.INSTANCE;
    }
}
