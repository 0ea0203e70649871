/*
 * Holds one static FieldCodec built from the STRING and MESSAGE wire types and ValueMessage's
 * default instance.
 */
package app.core;

import com.google.protobuf.WireFormat$FieldType;

public abstract class StringMessageHolder {

    public static final FieldCodec codec;

    static {
        codec = new FieldCodec(WireFormat$FieldType.STRING, WireFormat$FieldType.MESSAGE, ValueMessage.getDefaultInstance());
    }
}
