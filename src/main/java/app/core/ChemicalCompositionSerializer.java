/*
 * Turns ChemicalComposition to and from any kotlinx.serialization format as a two-element
 * structure, title then compositions. The static block builds the single instance and its
 * descriptor. deserialize reads elements in whatever order the decoder yields them, records each
 * in a bitmask, and passes the mask and values to ChemicalComposition's constructor. serialize
 * leaves writing the fields to ChemicalComposition.writeSelf between beginStructure and
 * endStructure.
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

import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;

/**
 * Serializer of ChemicalComposition under the serial name "chemical_composition"; it decodes the fields by index and hands the
 * bits of the fields seen to ChemicalComposition's deserialization constructor.
 */
public final class ChemicalCompositionSerializer implements GeneratedSerializer<ChemicalComposition> {
    public static final ChemicalCompositionSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Index order follows the descriptor: 0 is the plain string serializer for title, and 1 is the
     * compositions serializer from ChemicalComposition's lazily filled childSerializers array, the
     * same one deserialize uses.
     */
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) ChemicalComposition.childSerializers[1].getValue()};
    }

    public ChemicalComposition deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String title = null;
        List compositions = null;
        // Bit 0 marks title and bit 1 marks compositions, so input carrying both gives 3 and input
        // with only title gives 1.
        int seen = 0;
        while (true) {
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
                    // Passing in the current compositions as the previous value lets a decoder
                    // that meets this element twice build on the first result.
                    compositions = (List) input.decodeSerializableElement(desc, 1, (KSerializer) ChemicalComposition.childSerializers[1].getValue(), compositions);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new ChemicalComposition(seen, title, compositions);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ChemicalComposition value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        ChemicalComposition.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        ChemicalCompositionSerializer serializer = new ChemicalCompositionSerializer();
        INSTANCE = serializer;
        // Elements are added in index order, so title is 0 and compositions is 1, the numbering
        // the switch in deserialize relies on; neither element is marked optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("chemical_composition", serializer, 2);
        builder.addElement("title", false);
        builder.addElement("compositions", false);
        descriptor = builder;
    }
}
