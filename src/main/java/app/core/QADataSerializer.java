/*
 * Reads and writes QAData as three optional elements: title and icon as nullable strings, and
 * items as a list whose serializer QAData holds lazily. deserialize reads whichever elements
 * appear and records them in a mask for QAData's constructor. serialize opens the structure and
 * lets QAData.writeSelf write the fields. The descriptor from the static block sets the element
 * order as title, icon, items.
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

import qr.barcode.scanner.anyscan.autolayout.data.QAData;

/**
 * Serializer of QAData under the serial name "qa"; it decodes the fields by index and hands the
 * bits of the fields seen to QAData's deserialization constructor.
 */
public final class QADataSerializer implements GeneratedSerializer<QAData> {
    public static final QADataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The order matches the descriptor. title and icon accept null through the nullable string
        // serializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) QAData.serializers[2].getValue()};
    }

    public QAData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        String icon = null;
        // Values not found in the input stay null, and the mask tells the constructor which were
        // read.
        List items = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // A null title in the input is kept as null rather than rejected.
                    title = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    break;
                case 1:
                    icon = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, icon);
                    seen |= 2;
                    break;
                case 2:
                    items = (List) input.decodeSerializableElement(desc, 2, (KSerializer) QAData.serializers[2].getValue(), items);
                    // Bits 1, 2 and 4 mark title, icon and items. Input with icon and items gives
                    // 2 | 4 = 6, and an empty object gives 0.
                    seen |= 4;
                    break;
                default:
                    // Any index other than 0 to 2 ends decoding here.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new QAData(seen, title, icon, items);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, QAData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // writeSelf must run inside the structure opened above, before endStructure.
        QAData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        QADataSerializer serializer = new QADataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qa", serializer, 3);
        // true marks every element optional in the descriptor.
        builder.addElement("title", true);
        builder.addElement("icon", true);
        builder.addElement("items", true);
        descriptor = builder;
    }
}
