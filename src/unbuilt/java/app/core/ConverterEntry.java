/*
 * Immutable triple pairing a source class and a target class with the Converter between them.
 */
package app.core;

public final class ConverterEntry {
    public final Class fromType;
    public final Class toType;
    public final Converter converter;

    public ConverterEntry(Class fromType, Class toType, Converter converter) {
        this.fromType = fromType;
        this.toType = toType;
        this.converter = converter;
    }
}
