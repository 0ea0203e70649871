/*
 * createKeyValue builds a MetadataKey from a name, a marshaller and a flag telling whether the
 * name begins with a colon; an empty name gives false. Also exposes a US-ASCII charset and a
 * shared ASCII marshaller.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class TokenUtils {

    public static final Charset ASCII = Charset.forName("US-ASCII");

    public static final AsciiMarshaller defaultCharset = MetadataKeys.ASCII_MARSHALLER;

    public static MetadataKey createKeyValue(String key, KeyMarshaller value) {
        boolean startsWithColon = !key.isEmpty() && key.charAt(0) == ':';
        BitSet allowedChars = KeyValidation.ALLOWED_CHARS;
        return new MetadataKey(key, startsWithColon, value);
    }
}
