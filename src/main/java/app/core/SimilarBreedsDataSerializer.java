/*
 * Converts SimilarBreedsData to and from a kotlinx.serialization format as a structure named
 * "similar_breeds" with one list element, breeds. The list serializer is not built here; it comes
 * from the lazy at SimilarBreedsData.serializers[0], used both by childSerializers and by
 * decoding. Decoding gathers the list and a mask of fields seen for SimilarBreedsData's
 * constructor. Encoding delegates to writeSelf.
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

import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;

/**
 * Serializer of SimilarBreedsData under the serial name "similar_breeds"; it decodes the fields by index and hands the
 * bits of the fields seen to SimilarBreedsData's deserialization constructor.
 */
public final class SimilarBreedsDataSerializer implements GeneratedSerializer<SimilarBreedsData> {
    public static final SimilarBreedsDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // getValue() creates the list serializer on first use and returns the same instance
        // afterwards, so this and deserialize agree.
        return new KSerializer[]{(KSerializer) SimilarBreedsData.serializers[0].getValue()};
    }

    public SimilarBreedsData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        List breeds = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // Passing the current breeds as the previous value lets a format that supports
                    // it merge a repeated element into the earlier list. On the first read it is
                    // null.
                    breeds = (List) input.decodeSerializableElement(desc, 0, (KSerializer) SimilarBreedsData.serializers[0].getValue(), breeds);
                    // Example: {"breeds":[...]} gives seen 1, while {} gives seen 0 and null
                    // breeds, leaving the missing case to SimilarBreedsData's constructor.
                    seen |= 1;
                    break;
                default:
                    // Only index 0 is declared, so any other index throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new SimilarBreedsData(seen, breeds);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, SimilarBreedsData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        SimilarBreedsData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        SimilarBreedsDataSerializer serializer = new SimilarBreedsDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("similar_breeds", serializer, 1);
        // This single addElement must match the element count 1 above. The false argument marks
        // breeds as not optional in the descriptor.
        builder.addElement("breeds", false);
        descriptor = builder;
    }
}
