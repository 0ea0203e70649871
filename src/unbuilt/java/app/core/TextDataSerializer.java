package app.core;

import kotlinx.serialization.UnknownFieldException;

import qr.barcode.scanner.anyscan.autolayout.data.TextData;

public final class TextDataSerializer implements xl2 {
    public static final TextDataSerializer INSTANCE;
    private static final ro5 descriptor;

    public Resolved[] childSerializers() {
        v26 stringSerializer = v26.a;
        return new Resolved[]{Mapper.c(stringSerializer),
                Mapper.c(stringSerializer), stringSerializer};
    }

    public Object deserialize(nh1 decoder) {
        ro5 descriptor = TextDataSerializer.descriptor;
        l11 composite = decoder.a(descriptor);
        String content = null;
        String icon = null;
        String title = null;
        int idx = 1;
        int props = 0;
        while (idx != 0) {
            int index = composite.D(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        props |= 4;
                        content = composite.m(descriptor, 2);
                    } else {
                        v26 stringSerializer = v26.a;
                        icon = (String) composite.p(descriptor, 1, stringSerializer, icon);
                        props |= 2;
                    }
                } else {
                    v26 stringSerializer = v26.a;
                    title = (String) composite.p(descriptor, 0, stringSerializer, title);
                    props |= 1;
                }
            } else {
                idx = 0;
            }
        }

        composite.c(descriptor);
        return new TextData(props, title, icon, content);
    }

    public ro5 getDescriptor() {
        return descriptor;
    }

    public void serialize(uz1 encoder, Object value) {
        TextData data = (TextData) value;
        y63.f(encoder, "encoder");
        y63.f(data, "value");
        ro5 desc = descriptor;
        n11 output = encoder.a(desc);
        TextData.writeSelf(data, output, desc);
        output.c(desc);
    }

    static {
        TextDataSerializer obj = new TextDataSerializer();
        INSTANCE = obj;
        zs4 builder = new zs4("text", obj, 3);
        builder.k("title", true);
        builder.k("icon", true);
        builder.k("content", false);
        descriptor = builder;
    }
}
