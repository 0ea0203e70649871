/*
 * Reads and writes PlantCycleData as a three-element structure: titles and dates through list
 * serializers that PlantCycleData holds lazily, and none as a string. deserialize loops over the
 * element indices the decoder reports, keeping each value and setting its bit in a mask. serialize
 * opens the structure and lets PlantCycleData.writeSelf write the fields. Both use the one
 * descriptor built in the static block, whose element order sets the indices 0 to 2.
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

import qr.barcode.scanner.anyscan.autolayout.data.PlantCycleData;

/**
 * Serializer of PlantCycleData under the serial name "plant_cycle"; it decodes the fields by index and hands the
 * bits of the fields seen to PlantCycleData's deserialization constructor.
 */
public final class PlantCycleSerializer implements GeneratedSerializer<PlantCycleData> {
    public static final PlantCycleSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The order here must match the descriptor's elements. Entries 0 and 1 come from the same
        // lazy holders that deserialize uses.
        return new KSerializer[]{(KSerializer) PlantCycleData.childSerializers[0].getValue(), (KSerializer) PlantCycleData.childSerializers[1].getValue(), StringSerializer.INSTANCE};
    }

    public PlantCycleData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        List titles = null;
        List dates = null;
        String none = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    titles = (List) input.decodeSerializableElement(desc, 0, (KSerializer) PlantCycleData.childSerializers[0].getValue(), titles);
                    // Bits 1, 2 and 4 mark titles, dates and none. Input holding only titles and
                    // none gives 1 | 4 = 5.
                    seen |= 1;
                    break;
                case 1:
                    dates = (List) input.decodeSerializableElement(desc, 1, (KSerializer) PlantCycleData.childSerializers[1].getValue(), dates);
                    seen |= 2;
                    break;
                case 2:
                    none = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                default:
                    // Any index other than 0 to 2 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Fields absent from the input reach the constructor as null, and the mask tells it which
        // ones were actually read.
        return new PlantCycleData(seen, titles, dates, none);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, PlantCycleData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // writeSelf must run between beginStructure and endStructure, which open and close this
        // object in the output.
        PlantCycleData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        PlantCycleSerializer serializer = new PlantCycleSerializer();
        INSTANCE = serializer;
        // The serial name plant_cycle and the element count 3 define the structure that formats
        // see. In polymorphic encoding the name is the type value written.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("plant_cycle", serializer, 3);
        // Each false marks an element required. Element order gives the indices 0, 1 and 2 used in
        // deserialize.
        builder.addElement("titles", false);
        builder.addElement("dates", false);
        builder.addElement("none", false);
        descriptor = builder;
    }
}
