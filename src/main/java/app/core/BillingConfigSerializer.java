/*
 * Converts billing configuration objects to and from any kotlinx.serialization format using a
 * fixed four-element descriptor: two required strings followed by two optional lists. deserialize
 * reads elements in whatever order the decoder reports them, records each one it sees in a bit
 * mask, and passes that mask with the values to the BillingConfig constructor. serialize always
 * writes both strings but leaves out each list when it equals a one-element list of its matching
 * string, unless the format asks for defaults. The list serializers come from
 * BillingConfig.LAZY_SERIALIZERS in childSerializers, deserialize and serialize alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BillingConfigSerializer implements GeneratedSerializer {
    public static final BillingConfigSerializer INSTANCE = new BillingConfigSerializer();
    /**
     * Built once in the static block; the order of addElement calls fixes the indices 0 to 3 that
     * deserialize and serialize use.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count; the true flag on elements 2 and 3 marks them
        // optional, so input without them still decodes.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("pixie.billing.BillingConfig", INSTANCE, 4);
        serialDescriptor.addElement("lifetimePremium", false);
        serialDescriptor.addElement("vipMemberSubs", false);
        serialDescriptor.addElement("inAppSkus", true);
        serialDescriptor.addElement("subscribeSkus", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlin.Lazy[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazyValueArr[2].getValue(), (KSerializer) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serializer = descriptor;
        CompositeDecoder input = decoder.beginStructure(serializer);
        kotlin.Lazy[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        // Bit n is set when element n was read; for input holding only the two strings the mask
        // ends as 1 | 2 = 3.
        int mask = 0;
        String lifetimePremium = null;
        String vipMemberSubs = null;
        List inAppSkus = null;
        List subscribeSkus = null;
        boolean reading = true;
        while (reading) {
            // -1 means the structure has no more elements, and any index above 3 throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(serializer);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lifetimePremium = input.decodeStringElement(serializer, 0);
                mask |= 1;
            } else if (index == 1) {
                vipMemberSubs = input.decodeStringElement(serializer, 1);
                mask |= 2;
            } else if (index == 2) {
                inAppSkus = (List) input.decodeSerializableElement(serializer, 2, (DeserializationStrategy) lazyValueArr[2].getValue(), inAppSkus);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                subscribeSkus = (List) input.decodeSerializableElement(serializer, 3, (DeserializationStrategy) lazyValueArr[3].getValue(), subscribeSkus);
                mask |= 8;
            }
        }
        input.endStructure(serializer);
        // Elements that were absent arrive as null, with their mask bit left clear.
        return new BillingConfig(mask, lifetimePremium, vipMemberSubs, inAppSkus, subscribeSkus);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BillingConfig model = (BillingConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        kotlin.Lazy[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        String str = model.lifetimePremium;
        List list = model.subscribeSkus;
        List list2 = model.inAppSkus;
        output.encodeStringElement(desc, 0, str);
        String str2 = model.vipMemberSubs;
        output.encodeStringElement(desc, 1, str2);
        // Element 2 is skipped when inAppSkus equals a list holding only lifetimePremium: with
        // lifetimePremium "a" and inAppSkus ["a"], nothing is written unless
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(list2, kotlin.collections.CollectionsKt.listOf(str))) {
            output.encodeSerializableElement(desc, 2, (KSerializer) lazyValueArr[2].getValue(), list2);
        }
        // The same rule applies to subscribeSkus, compared against a one-element list of
        // vipMemberSubs.
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(list, kotlin.collections.CollectionsKt.listOf(str2))) {
            output.encodeSerializableElement(desc, 3, (KSerializer) lazyValueArr[3].getValue(), list);
        }
        output.endStructure(desc);
    }
}
