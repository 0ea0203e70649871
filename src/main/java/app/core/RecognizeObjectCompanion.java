/*
 * Returns the one shared RecognizeObjectSerializer on every call, so the descriptor built in that
 * serializer's static block is always reused.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Companion of RecognizeObject: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class RecognizeObjectCompanion {
    public final KSerializer<RecognizeObject> serializer() {
        return RecognizeObjectSerializer.INSTANCE;
    }
}
