/*
 * Annotation type with no elements and default class retention, so reflection cannot read it at
 * runtime.
 */
package app.core;

public @interface ProtoMarker {
}
