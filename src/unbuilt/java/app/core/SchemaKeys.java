/*
 * Holds one shared Primitive built from five short key strings.
 */
package app.core;

public abstract class SchemaKeys {
    public static final Primitive KEYS = Primitive.of("nm", "p", "s", "hd", "d");
}
