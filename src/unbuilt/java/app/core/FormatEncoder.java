/*
 * Encodes a FormatValue by writing its format field under one shared descriptor named "format".
 * The static initializer builds that descriptor once, and its annotation map holds a protobuf tag
 * of 1.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements ProtoFieldHandler {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final EncodedField FORMAT_DESCRIPTOR;

    static {
        HashMap d = SerializerFactory.mapOf(Message2.class, new ProtobufTagImpl(1));
        FORMAT_DESCRIPTOR = new EncodedField("format", FormatUtil.wrap(d));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((FieldWriter2) obj2).writeObject(FORMAT_DESCRIPTOR, ((FormatValue) obj).format);
    }
}
