/*
 * Converts RecognizeResult to and from kotlinx.serialization formats through one shared INSTANCE
 * and a six-element descriptor. category, entity and tags are required; description, timestamp and
 * planId are optional. Decoding takes elements in any order and records each one in a bit mask.
 * Encoding writes the required elements and timestamp every time, and skips description and planId
 * when they are empty.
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

import qr.barcode.scanner.anyscan.data.RecognizeResult;

/**
 * Serializer of RecognizeResult under the serial name "qr.barcode.scanner.anyscan.data.RecognizeResult"; it decodes the fields by index and hands the
 * bits of the fields seen to RecognizeResult's deserialization constructor.
 */
public final class RecognizeResultSerializer implements GeneratedSerializer<RecognizeResult> {
    public static final RecognizeResultSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The entries line up with the descriptor indexes. Index 3 is a list of non-null strings,
        // and this list serializer is built anew on each call rather than shared.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public RecognizeResult deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String category = null;
        String entity = null;
        String description = null;
        List tags = null;
        long timestamp = 0L;
        String planId = null;
        // Bits run from 1 for category to 32 for planId. Input with only category, entity and tags
        // ends as 1 | 2 | 8 = 11, and timestamp stays 0L.
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    category = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    entity = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    description = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The current tags value is passed in as the previous value. tags stays null,
                    // with bit 8 clear, when the element is missing from the input.
                    tags = (List) input.decodeSerializableElement(desc, 3, (KSerializer) BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), tags);
                    seen |= 8;
                    break;
                case 4:
                    timestamp = input.decodeLongElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    planId = input.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    // Any index past 5 stops decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The mask goes first, followed by the fields in declaration order, as the deserialization
        // constructor takes them.
        return new RecognizeResult(seen, category, entity, description, tags, timestamp, planId);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RecognizeResult value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.category);
        output.encodeStringElement(desc, 1, value.entity);
        // An empty description is omitted unless the format asks for default values. The same rule
        // applies to planId below.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.description, "")) {
            output.encodeStringElement(desc, 2, value.description);
        }
        // tags is required, so it is always written, even when the list is empty.
        output.encodeSerializableElement(desc, 3, (KSerializer) BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), value.tags);
        // timestamp is marked optional but is always written.
        output.encodeLongElement(desc, 4, value.timestamp);
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.planId, "")) {
            output.encodeStringElement(desc, 5, value.planId);
        }
        output.endStructure(desc);
    }

    static {
        RecognizeResultSerializer serializer = new RecognizeResultSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.anyscan.data.RecognizeResult", serializer, 6);
        builder.addElement("category", false);
        builder.addElement("entity", false);
        builder.addElement("description", true);
        // false makes tags required. The order of the addElement calls fixes the indexes 0 to 5
        // used above.
        builder.addElement("tags", false);
        builder.addElement("timestamp", true);
        builder.addElement("planId", true);
        descriptor = builder;
    }
}
