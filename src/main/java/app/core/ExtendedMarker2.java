/*
 * Marker subtype with no members of its own; implementing it only tags a type.
 */
package app.core;

public interface ExtendedMarker2 extends Marker {
}
