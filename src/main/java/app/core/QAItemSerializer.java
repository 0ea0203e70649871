/*
 * Converts QAItem to and from any kotlinx.serialization format through one shared INSTANCE and a
 * descriptor built once in the static block. The descriptor fixes three element indexes: icon at 0
 * (optional, nullable), then question and answer (both required). childSerializers, deserialize
 * and serialize all rely on those same indexes. Decoding takes elements in whatever order the
 * format reports them and records each one in a bit mask, while encoding writes icon only when
 * needed and always writes question and answer.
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

/**
 * Serializer of QAItem under the serial name "app.core.QAItem"; it decodes the fields by index and hands the
 * bits of the fields seen to QAItem's deserialization constructor.
 */
public final class QAItemSerializer implements GeneratedSerializer<QAItem> {
    public static final QAItemSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // Entries line up index for index with the descriptor. The nullable wrapper at 0 lets icon
        // be null, while 1 and 2 accept only non-null strings.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public QAItem deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String icon = null;
        String question = null;
        String answer = null;
        // Bit i is set when element i is read. For input holding only question and answer, seen
        // ends as 2 | 4 = 6 and icon stays null.
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The current icon is passed as the previous value. If the element repeats,
                    // the later read overwrites the variable, and its bit is already set.
                    icon = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, icon);
                    seen |= 1;
                    break;
                case 1:
                    question = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    answer = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                default:
                    // Any index beyond the three declared elements stops decoding with this
                    // exception.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new QAItem(seen, icon, question, answer);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, QAItem value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null icon is left out unless the format asks for default values to be written. An item
        // encoded without icon therefore decodes with bit 0 clear.
        if (output.shouldEncodeElementDefault(desc, 0) || value.icon != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.icon);
        }
        output.encodeStringElement(desc, 1, value.question);
        output.encodeStringElement(desc, 2, value.answer);
        output.endStructure(desc);
    }

    static {
        QAItemSerializer serializer = new QAItemSerializer();
        INSTANCE = serializer;
        // The descriptor is handed this same instance, so INSTANCE must exist first. The
        // addElement calls define the indexes by their order, the names are the keys a format
        // writes, and true marks an element as optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("app.core.QAItem", serializer, 3);
        builder.addElement("icon", true);
        builder.addElement("question", false);
        builder.addElement("answer", false);
        descriptor = builder;
    }
}
