/*
 * Encodes and decodes CardData as a structure of three string elements. Decoding loops over
 * element indices until the decoder reports done, stores each value and sets one bit per element
 * read. It then passes the bitmask and the values to CardData's constructor. Encoding leaves the
 * element writes to CardData.writeSelf. The descriptor built in the static block fixes the element
 * names, order and optionality that both directions rely on.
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

import qr.barcode.scanner.anyscan.autolayout.data.CardData;

/**
 * Serializer of CardData under the serial name "card"; it decodes the fields by index and hands the
 * bits of the fields seen to CardData's deserialization constructor.
 */
public final class CardDataSerializer implements GeneratedSerializer<CardData> {
    public static final CardDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * There is one serializer per element, in descriptor order, and all three are plain string
     * serializers, image included.
     */
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public CardData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        String content = null;
        String image = null;
        // Bit 0 marks title, bit 1 content and bit 2 image. A card with only title and image gives
        // 1 | 4 = 5.
        int seen = 0;
        while (true) {
            // The format may deliver elements in any order or leave some out, so the loop handles
            // whatever index comes next.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    title = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    content = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    image = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure, once DECODE_DONE has been seen.
        input.endStructure(desc);
        // Elements never read stay null here; the bitmask lets CardData tell an absent element
        // from one that was read.
        return new CardData(seen, title, content, image);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, CardData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // CardData writes its own elements; this method only opens and closes the structure around
        // them.
        CardData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        // INSTANCE is created before the descriptor because the descriptor takes the serializer as
        // an argument.
        CardDataSerializer serializer = new CardDataSerializer();
        INSTANCE = serializer;
        // The count of 3 must match the addElement calls below and the length of childSerializers.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("card", serializer, 3);
        builder.addElement("title", false);
        builder.addElement("content", false);
        // Only image is marked optional, so title and content are expected in the input while
        // image may be left out.
        builder.addElement("image", true);
        descriptor = builder;
    }
}
