/*
 * Reads and writes PropertyData as five elements: name, title and content as strings (content may
 * be null), and style and value as ints. deserialize keeps each element it meets and sets its bit
 * in a mask for PropertyData's constructor. serialize always writes title. It writes each other
 * element only when it differs from an empty, null or zero value, or when the format asks for
 * defaults. The descriptor from the static block sets the element order and marks which elements
 * are optional.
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

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;

/**
 * Serializer of PropertyData under the serial name "qr.barcode.scanner.anyscan.autolayout.data.PropertyData"; it decodes the fields by index and hands the
 * bits of the fields seen to PropertyData's deserialization constructor.
 */
public final class PropertyDataSerializer implements GeneratedSerializer<PropertyData> {
    public static final PropertyDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The order matches the descriptor. Content's serializer is the nullable form, so a null
        // content is accepted.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    public PropertyData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String name = null;
        String title = null;
        String content = null;
        // Ints start at 0 and strings at null; these start values reach the constructor for any
        // element not read.
        int style = 0;
        int value = 0;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    name = input.decodeStringElement(desc, 0);
                    // Bits 1, 2, 4, 8 and 16 mark name, title, content, style and value. Input
                    // with only title and value gives 2 | 16 = 18.
                    seen |= 1;
                    break;
                case 1:
                    title = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The nullable decode lets the input hold an explicit null for content.
                    content = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, content);
                    seen |= 4;
                    break;
                case 3:
                    style = input.decodeIntElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    value = input.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new PropertyData(seen, name, title, content, style, value);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, PropertyData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // shouldEncodeElementDefault reports whether the format keeps default values; otherwise
        // name is left out when it is empty.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeStringElement(desc, 0, value.name);
        }
        // title is required in the descriptor, so it is always written.
        output.encodeStringElement(desc, 1, value.title);
        if (output.shouldEncodeElementDefault(desc, 2) || value.content != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.content);
        }
        // For example, with a format that drops defaults, style 0 and value 3 write only value, so
        // the output has no style.
        if (output.shouldEncodeElementDefault(desc, 3) || value.style != 0) {
            output.encodeIntElement(desc, 3, value.style);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.value != 0) {
            output.encodeIntElement(desc, 4, value.value);
        }
        output.endStructure(desc);
    }

    static {
        PropertyDataSerializer serializer = new PropertyDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.anyscan.autolayout.data.PropertyData", serializer, 5);
        // true marks an element optional, so the input may leave it out; title alone is required.
        builder.addElement("name", true);
        builder.addElement("title", false);
        builder.addElement("content", true);
        builder.addElement("style", true);
        builder.addElement("value", true);
        descriptor = builder;
    }
}
