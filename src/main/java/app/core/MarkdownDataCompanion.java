/*
 * Hands out MarkdownData's serializer; every call returns the same MarkdownDataSerializer
 * singleton, so nothing is built per lookup.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;

/**
 * Companion of MarkdownData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class MarkdownDataCompanion {
    public final KSerializer<MarkdownData> serializer() {
        return MarkdownDataSerializer.INSTANCE;
    }
}
