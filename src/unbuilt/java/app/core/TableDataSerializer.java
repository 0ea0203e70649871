package app.core;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import qr.barcode.scanner.anyscan.autolayout.data.TableData;

/**
 * Serializer for TableData with four elements, all marked optional.
 */
public final class TableDataSerializer implements TypeSerializer {
    public static final TableDataSerializer INSTANCE;
    private static final SerialTypeDescriptor descriptor;

    static {
        TableDataSerializer tableDataSerializer = new TableDataSerializer();
        INSTANCE = tableDataSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("table", tableDataSerializer, 4);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("icon", true);
        generatedDescriptor.addElement("headers", true);
        generatedDescriptor.addElement("rows", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Resolved[] childSerializers() {
        // Serializers for headers and rows come from TableData's lazy table at indices 2 and 3.
        LazyValue[] lazyValues = TableData.serializers;
        Object[] serializers = new Resolved[4];
        StringCodec stringCodec = StringCodec.INSTANCE;
        // Title and icon accept null strings.
        serializers[0] = Mapper.nullable(stringCodec);
        serializers[1] = Mapper.nullable(stringCodec);
        serializers[2] = lazyValues[2].getValue();
        serializers[3] = lazyValues[3].getValue();
        return (Resolved[]) serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialTypeDescriptor serialDescriptor = descriptor;
        CompositeReader reader = decoder.beginStructure(serialDescriptor);
        LazyValue[] lazyValues = TableData.serializers;
        String title = null;
        boolean running = true;
        // Bit mask of decoded fields: 1 title, 2 icon, 4 headers, 8 rows; passed to the
        // constructor so absent fields can take defaults.
        int seenMask = 0;
        List rows = null;
        List headers = null;
        String icon = null;
        while (running) {
            int index = reader.decodeElementIndex(serialDescriptor);
            // -1 marks the end of the structure.
            if (index != -1) {
                if (index == 0) {
                    // The previous value is passed in so a repeated field is decoded against what
                    // was already read.
                    title = (String) reader.decodeNullableSerializableElement(serialDescriptor, 0, StringCodec.INSTANCE, title);
                    seenMask |= 1;
                } else if (index == 1) {
                    icon = (String) reader.decodeNullableSerializableElement(serialDescriptor, 1, StringCodec.INSTANCE, icon);
                    seenMask |= 2;
                } else if (index == 2) {
                    headers = (List) reader.decodeSerializableElement(serialDescriptor, 2, (ValueReader) lazyValues[2].getValue(), headers);
                    seenMask |= 4;
                } else {
                    if (index != 3) {
                        // Any index outside 0 to 3 is rejected.
                        throw new UnknownFieldException(index);
                    }
                    rows = (List) reader.decodeSerializableElement(serialDescriptor, 3, (ValueReader) lazyValues[3].getValue(), rows);
                    seenMask |= 8;
                }
            } else {
                running = false;
            }
        }
        // The structure must be ended before building the object so the decoder finishes consuming
        // its input.
        reader.endStructure(serialDescriptor);
        return new TableData(seenMask, title, icon, headers, rows);
    }

    @Override
    public final SerialTypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        TableData tableData = (TableData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tableData, "value");
        SerialTypeDescriptor serialDescriptor = descriptor;
        CompositeWriter writer = encoder.beginStructure(serialDescriptor);
        // Field output, including which optional fields are written, is left to TableData.
        TableData.writeSelf(tableData, writer, serialDescriptor);
        writer.endStructure(serialDescriptor);
    }
}
