/*
 * Builds, once at class load, the shared default map entry layout: string keys, message values,
 * and ValueMessage's default instance as the value.
 */
package app.core;

import com.google.protobuf.WireFormat$FieldType;

public abstract class MapEntryInfo {
    public static final MapEntryDefaults DEFAULT_ENTRY;

    static {
        WireFormat$FieldType keyType = WireFormat$FieldType.STRING;
        WireFormat$FieldType valueType = WireFormat$FieldType.MESSAGE;
        ValueMessage defaultValue = ValueMessage.defaultInstance();
        DEFAULT_ENTRY = new MapEntryDefaults(keyType, valueType, defaultValue);
    }
}
