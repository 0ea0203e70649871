package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

/**
 * Companion of TextListData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class TextListDataCompanion {
    public final KSerializer<TextListData> serializer() {
        return TextListDataSerializer.INSTANCE;
    }
}
