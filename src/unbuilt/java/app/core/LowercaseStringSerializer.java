/*
 * Serializer for strings that lowercases on reading using the root locale and writes the string
 * back unchanged, so a round trip can change the case of a value. One shared INSTANCE and a
 * primitive descriptor named LowercaseString are created when the class loads.
 */
package app.core;

import java.util.Locale;

public final class LowercaseStringSerializer implements Resolved {
    public static final LowercaseStringSerializer INSTANCE;
    public static final PrimitiveTypeDescriptor descriptor;

    public LowercaseStringSerializer() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        String value = decoder.decodeString();
        // Locale.ROOT makes the result independent of the device's default locale, so "TITLE"
        // always becomes "title", even under a locale with special rules for I.
        Locale locale = Locale.ROOT;
        String lowerCase = value.toLowerCase(locale);
        NullChecks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNullParameter(encoder, "encoder");
        NullChecks.checkNotNullParameter(str, "value");
        encoder.encodeString(str);
    }

    static {
        LowercaseStringSerializer serializer = new LowercaseStringSerializer();
        INSTANCE = serializer;
        descriptor = DescriptorFactory.primitive("LowercaseString");
    }
}
