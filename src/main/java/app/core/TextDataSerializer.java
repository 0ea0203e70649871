/*
 * Converts TextData to and from kotlinx.serialization formats under the serial name "text", with
 * the elements title, icon and content. The static initializer builds the shared descriptor and
 * the singleton before any method runs. deserialize reads elements in whatever order the decoder
 * reports them and passes a presence bitmask to the TextData constructor. serialize hands field
 * writing to TextData.writeSelf between beginStructure and endStructure.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.TextData;

public final class TextDataSerializer implements GeneratedSerializer {
    public static final TextDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * Serializers in element order: title and icon accept null, while content is a plain non-null
     * string.
     */
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = TextDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String content = null;
        String icon = null;
        String title = null;
        // Loop flag, set to zero when decodeElementIndex returns -1
        // (CompositeDecoder.DECODE_DONE), which ends the read.
        int idx = 1;
        // Bit i is set when element i appeared in the input: title is 1, icon is 2 and content is
        // 4. For example, input holding title and content yields 1 | 4 = 5, which tells the
        // constructor that icon was not supplied.
        int props = 0;
        while (idx != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0..2 means the input holds an element this
                            // descriptor does not declare, so decoding stops with an exception.
                            throw new UnknownFieldException(index);
                        }

                        props |= 4;
                        content = composite.decodeStringElement(descriptor, 2);
                    } else {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        icon = (String) composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, icon);
                        props |= 2;
                    }
                } else {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    title = (String) composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, title);
                    props |= 1;
                }
            } else {
                idx = 0;
            }
        }

        composite.endStructure(descriptor);
        // An absent element keeps its null start value, and the mask with that bit clear goes to
        // the constructor along with it.
        return new TextData(props, title, icon, content);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        TextData data = (TextData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        TextData.writeSelf(data, output, desc);
        output.endStructure(desc);
    }

    static {
        TextDataSerializer obj = new TextDataSerializer();
        INSTANCE = obj;
        // Declares three elements; the boolean passed to addElement marks an element as optional,
        // so only content is required.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("text", obj, 3);
        builder.addElement("title", true);
        builder.addElement("icon", true);
        builder.addElement("content", false);
        descriptor = builder;
    }
}
