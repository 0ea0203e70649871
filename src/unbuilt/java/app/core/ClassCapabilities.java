/*
 * Reports, per Class, whether it is supported and which SchemaFactory builds its schema.
 */
package app.core;

public interface ClassCapabilities {
	boolean isSupported(Class cls);

	SchemaFactory getFactory(Class cls);
}
