package app.core;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class BillingConfigSerializer implements ModelSerializer {
    public static final BillingConfigSerializer INSTANCE = new BillingConfigSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Four elements; the last two are optional and may be absent when decoding.
        GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("pixie.billing.BillingConfig", INSTANCE, 4);
        serialDescriptor.addElement("lifetimePremium", false);
        serialDescriptor.addElement("vipMemberSubs", false);
        serialDescriptor.addElement("inAppSkus", true);
        serialDescriptor.addElement("subscribeSkus", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        return new ValueSerializer[]{TextSerializer.INSTANCE, TextSerializer.INSTANCE, (ValueSerializer) lazyValueArr[2].getValue(), (ValueSerializer) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serializer = descriptor;
        StructureDecoder input = decoder.beginStructure(serializer);
        LazyValue[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        // Each bit records that an element was read: 1, 2, 4, 8 for indexes 0 to 3.
        int mask = 0;
        String lifetimePremium = null;
        String vipMemberSubs = null;
        List inAppSkus = null;
        List subscribeSkus = null;
        boolean reading = true;
        while (reading) {
            int index = input.nextElementIndex(serializer);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lifetimePremium = input.readString(serializer, 0);
                mask |= 1;
            } else if (index == 1) {
                vipMemberSubs = input.readString(serializer, 1);
                mask |= 2;
            } else if (index == 2) {
                // The previous value is passed in case the element repeats.
                inAppSkus = (List) input.readSerializable(serializer, 2, (ValueDeserializer) lazyValueArr[2].getValue(), inAppSkus);
                mask |= 4;
            } else {
                // Any index other than -1 and 0 to 3 fails decoding.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                subscribeSkus = (List) input.readSerializable(serializer, 3, (ValueDeserializer) lazyValueArr[3].getValue(), subscribeSkus);
                mask |= 8;
            }
        }
        input.endStructure(serializer);
        // The constructor gets the mask so it can decide what absent elements become.
        return new BillingConfig(mask, lifetimePremium, vipMemberSubs, inAppSkus, subscribeSkus);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        BillingConfig model = (BillingConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        TypeDescriptor desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        LazyValue[] lazyValueArr = BillingConfig.LAZY_SERIALIZERS;
        String str = model.lifetimePremium;
        List list = model.subscribeSkus;
        List list2 = model.inAppSkus;
        output.writeString(desc, 0, str);
        String str2 = model.vipMemberSubs;
        output.writeString(desc, 1, str2);
        // The list is written only when defaults are encoded or it differs from a one-element list
        // of lifetimePremium.
        if (output.encodesDefaults(desc) || !Intrinsics.areEqual(list2, CollectionUtil.listOf(str))) {
            output.writeSerializable(desc, 2, (ValueSerializer) lazyValueArr[2].getValue(), list2);
        }
        // Likewise, subscribeSkus is left out when it equals a one-element list of vipMemberSubs.
        if (output.encodesDefaults(desc) || !Intrinsics.areEqual(list, CollectionUtil.listOf(str2))) {
            output.writeSerializable(desc, 3, (ValueSerializer) lazyValueArr[3].getValue(), list);
        }
        output.endStructure(desc);
    }
}
