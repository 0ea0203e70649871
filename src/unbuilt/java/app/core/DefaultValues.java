/*
 * Exposes one shared Primitive built from six empty strings.
 */
package app.core;

public abstract class DefaultValues {
	public static final Primitive EMPTY_VALUES = Primitive.of("", "", "", "", "", "");
}
