/*
 * Wraps a message info object, a schema string and an object array, and decodes an int of flags
 * from the schema's first characters; getCardinality reads that int.
 */
package app.core;

public final class RawSchemaInfo {
    public final int flags;
    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.h messageInfo;
    public final Object[] objects;
    public final String schema;

    public RawSchemaInfo(com.google.android.gms.internal.mlkit_vision_barcode_bundled.h messageInfo, String schema, Object[] objects) {
        this.messageInfo = messageInfo;
        this.schema = schema;
        this.objects = objects;
        // Flags are packed at the start of the schema as a run of 13-bit chunks
        char first = schema.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Example: the characters 55297 then 5 give 55297 & 8191 = 6145, then (5 << 13) | 6145 =
        // 47105. An empty schema fails at charAt(0).
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = schema.charAt(index);
            if (next < 55296) {
                this.flags = (next << shift) | value;
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }

    public final int getCardinality() {
        int i = this.flags;
        // Bit 1 takes precedence: flags 5 gives 1, flags 4 gives 3, and flags 0 or 2 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
