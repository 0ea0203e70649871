/*
 * Encodes a key-value pair by writing its key, then its value, as fields named "key" and "value"
 * to the writer passed as context; one shared instance serves every call.
 */
package app.core;

import java.io.IOException;

public final class KeyValueEncoder implements ProtoFieldHandler {
    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldKey KEY_DESCRIPTOR = FieldKey.of("key");
    public static final FieldKey VALUE_DESCRIPTOR = FieldKey.of("value");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        KeyValuePair pair = (KeyValuePair) value;
        FieldWriter2 fieldWriter2 = (FieldWriter2) context;
        // The pair must be a KeyValuePairImpl; any other implementation fails the cast.
        KeyValuePairImpl entry = (KeyValuePairImpl) pair;
        String key = entry.key;
        fieldWriter2.writeObject(KEY_DESCRIPTOR, key);
        fieldWriter2.writeObject(VALUE_DESCRIPTOR, entry.value);
    }
}
