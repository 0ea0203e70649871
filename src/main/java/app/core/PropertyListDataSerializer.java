/*
 * Reads and writes PropertyListData as a one-element structure under the serial name property. Its
 * element is a list whose serializer PropertyListData holds lazily. deserialize reads that list
 * and records in a mask whether it was present. serialize opens the structure and leaves the field
 * to PropertyListData.writeSelf. The descriptor from the static block gives the element index 0.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.PropertyListData;

/**
 * Serializer of PropertyListData under the serial name "property"; it decodes the fields by index and hands the
 * bits of the fields seen to PropertyListData's deserialization constructor.
 */
public final class PropertyListDataSerializer implements GeneratedSerializer<PropertyListData> {
    public static final PropertyListDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // This is the same lazy holder deserialize uses, so both see one list serializer.
        return new KSerializer[]{(KSerializer) PropertyListData.serializers[0].getValue()};
    }

    public PropertyListData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Stays null when the input has no properties element, and the mask is then 0.
        List properties = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    properties = (List) input.decodeSerializableElement(desc, 0, (KSerializer) PropertyListData.serializers[0].getValue(), properties);
                    // Bit 1 marks properties as read; the constructor gets 1 with it and 0
                    // without.
                    seen |= 1;
                    break;
                default:
                    // Only index 0 exists, so any other index fails with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new PropertyListData(seen, properties);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, PropertyListData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // writeSelf writes inside the open structure, so it must come before endStructure.
        PropertyListData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        PropertyListDataSerializer serializer = new PropertyListDataSerializer();
        INSTANCE = serializer;
        // The element count 1 must match the single addElement call below.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("property", serializer, 1);
        // false makes properties required in the descriptor.
        builder.addElement("properties", false);
        descriptor = builder;
    }
}
