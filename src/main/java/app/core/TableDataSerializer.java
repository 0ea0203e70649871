/*
 * Converts TableData to and from kotlinx.serialization formats as a four-element structure: title
 * and icon as nullable strings, and headers and rows through the serializers that TableData keeps
 * in its serializers array. deserialize reads elements in whatever order the decoder reports them
 * until DECODE_DONE, then builds the object from what arrived. serialize opens the structure and
 * leaves the element writing to TableData.writeSelf. The shared descriptor and INSTANCE are
 * created once, in the static block.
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

import qr.barcode.scanner.anyscan.autolayout.data.TableData;

/**
 * Serializer of TableData under the serial name "table"; it decodes the fields by index and hands the
 * bits of the fields seen to TableData's deserialization constructor.
 */
public final class TableDataSerializer implements GeneratedSerializer<TableData> {
    public static final TableDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor's element indices 0 to 3; title and icon are wrapped
        // as nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) TableData.serializers[2].getValue(), (KSerializer) TableData.serializers[3].getValue()};
    }

    public TableData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        String icon = null;
        List headers = null;
        List rows = null;
        // Bit mask of the elements seen: 1 title, 2 icon, 4 headers, 8 rows. Example: input with
        // only title and rows gives 1 | 8 = 9, and icon and headers stay null.
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The current value is passed as the previous value, so if the decoder reports
                    // the same index twice, the earlier result is handed to the second decode
                    // call.
                    title = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    break;
                case 1:
                    icon = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, icon);
                    seen |= 2;
                    break;
                case 2:
                    headers = (List) input.decodeSerializableElement(desc, 2, (KSerializer) TableData.serializers[2].getValue(), headers);
                    seen |= 4;
                    break;
                case 3:
                    rows = (List) input.decodeSerializableElement(desc, 3, (KSerializer) TableData.serializers[3].getValue(), rows);
                    seen |= 8;
                    break;
                default:
                    // Any index above 3 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder finishes the whole structure
        // before TableData is built.
        input.endStructure(desc);
        return new TableData(seen, title, icon, headers, rows);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, TableData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        TableData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        TableDataSerializer serializer = new TableDataSerializer();
        INSTANCE = serializer;
        // Four elements, each added with the optional flag set to true, so an input may omit any
        // of them.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("table", serializer, 4);
        builder.addElement("title", true);
        builder.addElement("icon", true);
        builder.addElement("headers", true);
        builder.addElement("rows", true);
        descriptor = builder;
    }
}
