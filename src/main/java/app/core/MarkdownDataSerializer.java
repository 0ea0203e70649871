/*
 * Reads and writes MarkdownData with kotlinx.serialization through one static descriptor of four
 * elements. deserialize takes elements in whatever order the format reports them, marks each one
 * in a bit mask and passes the mask to MarkdownData's constructor. serialize leaves the field
 * writing to MarkdownData.writeSelf. The element indices in the descriptor, childSerializers and
 * the decode switch must stay in the same order.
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

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;

/**
 * Serializer of MarkdownData under the serial name "md"; it decodes the fields by index and hands the
 * bits of the fields seen to MarkdownData's deserialization constructor.
 */
public final class MarkdownDataSerializer implements GeneratedSerializer<MarkdownData> {
    /**
     * Created in the static block together with the descriptor, so both exist before INSTANCE can
     * be read.
     */
    public static final MarkdownDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // One serializer per element, in descriptor order; title is the only element that accepts
        // null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    public MarkdownData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        String content = null;
        boolean copyable = false;
        boolean expandable = false;
        // Bit i is set when element i was read: title 1, content 2, copyable 4, expandable 8.
        // Input with only content gives 2; all four give 15.
        int seen = 0;
        while (true) {
            // Elements come in the format's order, not always index order, and absent ones are
            // never reported.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // An explicit null title still sets bit 1, so the mask records that the
                    // element was present, not that it held a value.
                    title = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    break;
                case 1:
                    content = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    copyable = input.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    expandable = input.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                default:
                    // An index outside 0 to 3 ends decoding with an UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Absent fields reach the constructor as null or false, with their bit clear.
        return new MarkdownData(seen, title, content, copyable, expandable);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, MarkdownData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Must stay between beginStructure and endStructure, which are paired around it.
        MarkdownData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        MarkdownDataSerializer serializer = new MarkdownDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("md", serializer, 4);
        builder.addElement("title", true);
        // The second argument marks an element as optional: content is the only one that must be
        // present, and the other three may be missing from the input.
        builder.addElement("content", false);
        builder.addElement("copyable", true);
        builder.addElement("expandable", true);
        descriptor = builder;
    }
}
