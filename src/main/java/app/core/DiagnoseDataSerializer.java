/*
 * Reads and writes DiagnoseData as a structure of three optional, nullable string elements in the
 * index order title, content, action. Decoding loops over whatever element indices the format
 * reports, keeps each value, and sets one bit per element seen. The mask and the values then go
 * together to the constructor. Encoding is left to DiagnoseData.writeSelf, between beginStructure
 * and endStructure. The static block builds INSTANCE and its descriptor together.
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

import qr.barcode.scanner.anyscan.autolayout.data.DiagnoseData;

/**
 * Serializer of DiagnoseData under the serial name "diagnose"; it decodes the fields by index and hands the
 * bits of the fields seen to DiagnoseData's deserialization constructor.
 */
public final class DiagnoseDataSerializer implements GeneratedSerializer<DiagnoseData> {
    /**
     * The serializer has no instance fields, so one instance serves every call.
     */
    public static final DiagnoseDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // One child serializer per element, in descriptor order. Each is nullable because all
        // three elements accept null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public DiagnoseData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        String content = null;
        String action = null;
        // Bit value 1 marks title, 2 content and 4 action. E.g. input with only title and action
        // gives a mask of 5.
        int seen = 0;
        while (true) {
            // A format may report indices in any order or skip some, so the loop runs until
            // DECODE_DONE instead of reading 0, 1 and 2 in sequence.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The previous value is passed in, so a key seen twice keeps the later value
                    // and its bit simply stays set.
                    title = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    break;
                case 1:
                    content = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, content);
                    seen |= 2;
                    break;
                case 2:
                    action = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, action);
                    seen |= 4;
                    break;
                default:
                    // Only indices 0 to 2 exist in the descriptor; any other index is reported
                    // through this exception.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder can finish the object.
        input.endStructure(desc);
        // A field given as null and a field left out both leave the variable null; only the mask
        // tells the two apart.
        return new DiagnoseData(seen, title, content, action);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, DiagnoseData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // writeSelf writes the element values into the output; the structure around them is opened
        // and closed here.
        DiagnoseData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        DiagnoseDataSerializer serializer = new DiagnoseDataSerializer();
        INSTANCE = serializer;
        // The 3 is the element count. It must match the three addElement calls below and the cases
        // in deserialize.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("diagnose", serializer, 3);
        // true marks the element optional, so input may leave it out without a missing-field
        // error.
        builder.addElement("title", true);
        builder.addElement("content", true);
        builder.addElement("action", true);
        descriptor = builder;
    }
}
