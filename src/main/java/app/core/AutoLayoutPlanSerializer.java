/*
 * Turns AutoLayoutPlan to and from a kotlinx.serialization structure of seven elements, whose
 * indices are fixed by the descriptor built in the static block. Decoding reads elements in any
 * order into locals and records the first five in a bit mask. It passes those to the constructor,
 * then sets displayMode and header on the new plan directly. Encoding always writes the two
 * required elements, and writes the other five only when they differ from their defaults or the
 * format asks for defaults. The list and header serializers come from AutoLayoutPlan's own
 * childSerializers table.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Serializer of AutoLayoutPlan: recognizeObject and components are required; version (1), planId
 * ("") and originCategory ("") may be absent, and displayMode (0: the page is built by hand; above 0
 * AutoLayoutRenderer draws it) and header (none). It hands the bits of the fields seen to
 * AutoLayoutPlan's deserialization constructor.
 */
public final class AutoLayoutPlanSerializer implements GeneratedSerializer<AutoLayoutPlan> {
    public static final AutoLayoutPlanSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor's indices; the list and header serializers come from
        // AutoLayoutPlan's lazily built table, and header's is wrapped as nullable.
        return new KSerializer[]{RecognizeObjectSerializer.INSTANCE, (KSerializer) AutoLayoutPlan.childSerializers[1].getValue(), IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) AutoLayoutPlan.childSerializers[6].getValue())};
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
        int displayMode = 0;
        ComponentData header = null;
        // seen gets one bit per element in index order: 1 recognizeObject, 2 components, 4
        // version, 8 planId, 16 originCategory. A plan that carries only the two required elements
        // ends with seen 3.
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
                case 5:
                    // displayMode and header set no bit; when absent they keep their initial 0 and
                    // null, the same values that serialize leaves out.
                    displayMode = input.decodeIntElement(desc, 5);
                    break;
                case 6:
                    header = (ComponentData) input.decodeNullableSerializableElement(desc, 6, (KSerializer) AutoLayoutPlan.childSerializers[6].getValue(), header);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The constructor sees the mask for the first five fields only; the last two are assigned
        // after it returns.
        AutoLayoutPlan plan = new AutoLayoutPlan(seen, recognizeObject, components, version, planId, originCategory);
        plan.displayMode = displayMode;
        plan.header = header;
        return plan;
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
        // Defaults are left out unless the format asks for them, so a version of 1 is skipped and
        // a version of 2 is written.
        if (output.shouldEncodeElementDefault(desc, 2) || value.version != 1) {
            output.encodeIntElement(desc, 2, value.version);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.planId, "")) {
            output.encodeStringElement(desc, 3, value.planId);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(value.originCategory, "")) {
            output.encodeStringElement(desc, 4, value.originCategory);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.displayMode != 0) {
            output.encodeIntElement(desc, 5, value.displayMode);
        }
        // A null header is written only when the format encodes defaults, and then as an explicit
        // null.
        if (output.shouldEncodeElementDefault(desc, 6) || value.header != null) {
            output.encodeNullableSerializableElement(desc, 6, (KSerializer) AutoLayoutPlan.childSerializers[6].getValue(), value.header);
        }
        output.endStructure(desc);
    }

    static {
        AutoLayoutPlanSerializer serializer = new AutoLayoutPlanSerializer();
        INSTANCE = serializer;
        // 7 is the element count; each addElement takes the next index, so their order fixes the
        // indices used in deserialize and serialize.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.anyscan.autolayout.data.AutoLayoutPlan", serializer, 7);
        // false makes recognizeObject and components required; true marks the other five optional.
        builder.addElement("recognizeObject", false);
        builder.addElement("components", false);
        builder.addElement("version", true);
        builder.addElement("planId", true);
        builder.addElement("originCategory", true);
        builder.addElement("displayMode", true);
        builder.addElement("header", true);
        descriptor = builder;
    }
}
