/*
 * Converts AnyScanResultAdConf to and from kotlinx.serialization structures with two integer
 * elements: nativePos at index 0 and anyScanTh at index 1. The descriptor is built once in the
 * static block and drives both directions, and childSerializers gives each element the Int
 * serializer. When writing, an element whose value is 2 is left out unless the format asks for
 * defaults. When reading, a bit mask records which elements arrived, and that mask goes to the
 * constructor together with the two values.
 */
package app.core;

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

public final class AnyScanResultAdConfSerializer implements GeneratedSerializer {
    public static final AnyScanResultAdConfSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AnyScanResultAdConfSerializer serializer = new AnyScanResultAdConfSerializer();
        INSTANCE = serializer;
        // The serial name and element order fixed here set the indices that serialize and
        // deserialize use. Both elements are added as optional, so input may leave out either one.
        PluginGeneratedSerialDescriptor zs = new PluginGeneratedSerialDescriptor("qr.barcode.scanner.ads.AnyScanResultAdConf", serializer, 2);
        zs.addElement("nativePos", true);
        zs.addElement("anyScanTh", true);
        descriptor = zs;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AnyScanResultAdConf anyScanResultAdConf = (AnyScanResultAdConf) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(anyScanResultAdConf, "value");
        int i = anyScanResultAdConf.anyScanTh;
        int i2 = anyScanResultAdConf.nativePos;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder n = encoder.beginStructure(descriptor2);
        // A value of 2 counts as the default. With nativePos 2 and a format that skips defaults,
        // index 0 is not written; any other value, such as 5, is always written.
        if (n.shouldEncodeElementDefault(descriptor2, 0) || i2 != 2) {
            n.encodeIntElement(descriptor2, 0, i2);
        }
        if (n.shouldEncodeElementDefault(descriptor2, 1) || i != 2) {
            n.encodeIntElement(descriptor2, 1, i);
        }
        n.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] sbs = new KSerializer[2];
        KSerializer intSerializer = IntSerializer.INSTANCE;
        sbs[1] = sbs[0] = intSerializer;
        return sbs;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i = 1;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder l = decoder.beginStructure(descriptor2);
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Elements are read in whatever order the decoder reports them, until it returns -1
        // (DECODE_DONE). Bit 1 of i2 marks nativePos as seen and bit 2 marks anyScanTh. An input
        // holding only anyScanTh therefore reaches the constructor with mask 2 and i3 still 0.
        while (i != 0) {
            int decodeElementIndex = l.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                i = 0;
            } else if (decodeElementIndex == 0) {
                i3 = l.decodeIntElement(descriptor2, 0);
                i2 |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                i4 = l.decodeIntElement(descriptor2, 1);
                i2 |= 2;
            }
        }
        l.endStructure(descriptor2);
        return new AnyScanResultAdConf(i2, i3, i4);
    }
}
