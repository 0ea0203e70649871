/*
 * Holds a constant collection of five short names, built once at class load.
 */
package app.core;

public abstract class ReservedHeaderNames {
    public static final Primitive RESERVED_HEADERS;

    static {
        Primitive primitive = Primitive.of("nm", "p", "s", "r", "hd");
        RESERVED_HEADERS = primitive;
    }
}
