/*
 * Holds the JSON array delimiters "[", "]" and "," already encoded as bytes in one charset.
 * Writers can then emit them as raw bytes without encoding them again on every use.
 */
package app.core;

import java.nio.charset.Charset;

public final class JsonBytes {

    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] comma;

    public JsonBytes(Charset charset) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.openBracket = TextEncoding.encode("[", charset);
        this.closeBracket = TextEncoding.encode("]", charset);
        this.comma = TextEncoding.encode(",", charset);
    }
}
