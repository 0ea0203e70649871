/*
 * Holds a shared type registry and a ConversionInput-to-ConversionOutput converter, both built
 * once when the class initializes.
 */
package app.core;

public abstract class TypeRegistryHolder {
    public static final TypeRegistry registry = new TypeRegistry(7);
    public static final TypeConverter converters = new TypeConverter(ConversionInput.class, ConversionOutput.class, new TypedFactory(12));
}
