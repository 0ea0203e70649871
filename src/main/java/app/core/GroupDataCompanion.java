package app.core;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.GroupData;

/**
 * Companion of GroupData: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class GroupDataCompanion {
    public final KSerializer<GroupData> serializer() {
        return GroupDataSerializer.INSTANCE;
    }
}
