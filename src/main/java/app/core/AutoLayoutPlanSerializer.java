package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Serializer of AutoLayoutPlan: recognizeObject and components are required; version (1), planId
 * ("") and originCategory ("") may be absent. It hands the bits of the fields seen to
 * AutoLayoutPlan's deserialization constructor.
 */
public final class AutoLayoutPlanSerializer implements GeneratedSerializer<AutoLayoutPlan> {
    public static final AutoLayoutPlanSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{RecognizeObjectSerializer.INSTANCE, (KSerializer) AutoLayoutPlan.childSerializers[1].getValue(), IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public AutoLayoutPlan deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        RecognizeObject recognizeObject = null;
        List components = null;
        int version = 0;
        String planId = null;
        String originCategory = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    recognizeObject = (RecognizeObject) input.decodeSerializableElement(desc, 0, RecognizeObjectSerializer.INSTANCE, recognizeObject);
                    seen |= 1;
                    break;
                case 1:
                    components = (List) input.decodeSerializableElement(desc, 1, (KSerializer) AutoLayoutPlan.childSerializers[1].getValue(), components);
                    seen |= 2;
                    break;
                case 2:
                    version = input.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    planId = input.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    originCategory = input.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new AutoLayoutPlan(seen, recognizeObject, components, version, planId, originCategory);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, AutoLayoutPlan value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, RecognizeObjectSerializer.INSTANCE, value.recognizeObject);
        output.encodeSerializableElement(desc, 1, (KSerializer) AutoLayoutPlan.childSerializers[1].getValue(), value.components);
        if (output.shouldEncodeElementDefault(desc, 2) || value.version != 1) {
            output.encodeIntElement(desc, 2, value.version);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.planId, "")) {
            output.encodeStringElement(desc, 3, value.planId);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(value.originCategory, "")) {
            output.encodeStringElement(desc, 4, value.originCategory);
        }
        output.endStructure(desc);
    }

    static {
        AutoLayoutPlanSerializer serializer = new AutoLayoutPlanSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.anyscan.autolayout.data.AutoLayoutPlan", serializer, 5);
        builder.addElement("recognizeObject", false);
        builder.addElement("components", false);
        builder.addElement("version", true);
        builder.addElement("planId", true);
        builder.addElement("originCategory", true);
        descriptor = builder;
    }
}
