/*
 * Converts RecognizeObject to and from kotlinx.serialization formats through one shared INSTANCE
 * and a ten-element descriptor. category and entity are required; the other eight are optional.
 * Index 6 (tags) and index 7 (qaItems) take their serializers from entries 6 and 7 of
 * RecognizeObject.serializers, read through getValue wherever they are needed. childSerializers,
 * deserialize and serialize all use those same entries, so the three stay in step. Decoding
 * records each element it sees in a bit mask. Encoding omits optional elements that hold their
 * default value.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;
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

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Serializer of RecognizeObject under the serial name "qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject"; it decodes the fields by index and hands the
 * bits of the fields seen to RecognizeObject's deserialization constructor.
 */
public final class RecognizeObjectSerializer implements GeneratedSerializer<RecognizeObject> {
    public static final RecognizeObjectSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // Entries line up index for index with the descriptor. Indexes 2, 3 and 4 are the nullable
        // strings, 8 is a long, and the rest are plain strings apart from the two list
        // serializers.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer) RecognizeObject.serializers[6].getValue(), (KSerializer) RecognizeObject.serializers[7].getValue(), LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public RecognizeObject deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String category = null;
        String entity = null;
        String subtitle = null;
        String imageUrl = null;
        String source = null;
        String description = null;
        List tags = null;
        List qaItems = null;
        long timestamp = 0L;
        String planId = null;
        // Each element sets its own bit, from 1 for index 0 up to 512 for index 9. Input holding
        // only category, entity and timestamp ends with seen = 1 | 2 | 256 = 259.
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
                    // The three nullable strings are decoded with their current value passed in as
                    // the previous value. An explicit null in the input still sets the bit.
                    subtitle = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, subtitle);
                    seen |= 4;
                    break;
                case 3:
                    imageUrl = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, imageUrl);
                    seen |= 8;
                    break;
                case 4:
                    source = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, source);
                    seen |= 16;
                    break;
                case 5:
                    description = input.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    // The tags and qaItems variables start as null. They stay null, with bits 64
                    // and 128 clear, when the input has no such element.
                    tags = (List) input.decodeSerializableElement(desc, 6, (KSerializer) RecognizeObject.serializers[6].getValue(), tags);
                    seen |= 64;
                    break;
                case 7:
                    qaItems = (List) input.decodeSerializableElement(desc, 7, (KSerializer) RecognizeObject.serializers[7].getValue(), qaItems);
                    seen |= 128;
                    break;
                case 8:
                    // timestamp starts at 0L and keeps that value when the element is absent.
                    timestamp = input.decodeLongElement(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    planId = input.decodeStringElement(desc, 9);
                    seen |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 ends decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Arguments follow the declaration order, with the mask first, exactly as the
        // deserialization constructor is called.
        return new RecognizeObject(seen, category, entity, subtitle, imageUrl, source, description, tags, qaItems, timestamp, planId);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RecognizeObject value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // category and entity are always written, because they are the required elements.
        output.encodeStringElement(desc, 0, value.category);
        output.encodeStringElement(desc, 1, value.entity);
        // Each nullable string is written only when it is non-null, or when the format asks for
        // default values.
        if (output.shouldEncodeElementDefault(desc, 2) || value.subtitle != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.subtitle);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.imageUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.source != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.source);
        }
        // description and planId are compared with the empty string. An empty value is omitted
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.description, "")) {
            output.encodeStringElement(desc, 5, value.description);
        }
        // areEqual calls equals on the field's list, and Java list equality holds for any two
        // empty lists. Any empty tags or qaItems list is therefore left out, not only the shared
        // empty instance.
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(value.tags, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 6, (KSerializer) RecognizeObject.serializers[6].getValue(), value.tags);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(value.qaItems, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 7, (KSerializer) RecognizeObject.serializers[7].getValue(), value.qaItems);
        }
        // timestamp is declared optional but is written unconditionally, including when its value
        // is 0.
        output.encodeLongElement(desc, 8, value.timestamp);
        if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(value.planId, "")) {
            output.encodeStringElement(desc, 9, value.planId);
        }
        output.endStructure(desc);
    }

    static {
        RecognizeObjectSerializer serializer = new RecognizeObjectSerializer();
        INSTANCE = serializer;
        // The descriptor receives this same instance, so INSTANCE is created before it. The
        // element count of 10 must match the addElement calls below.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject", serializer, 10);
        // The order of the addElement calls fixes indexes 0 to 9. The names become the encoded
        // keys, and true marks an element as optional.
        builder.addElement("category", false);
        builder.addElement("entity", false);
        builder.addElement("subtitle", true);
        builder.addElement("imageUrl", true);
        builder.addElement("source", true);
        builder.addElement("description", true);
        builder.addElement("tags", true);
        builder.addElement("qaItems", true);
        builder.addElement("timestamp", true);
        builder.addElement("planId", true);
        descriptor = builder;
    }
}
