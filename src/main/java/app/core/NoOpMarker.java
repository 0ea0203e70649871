/*
 * Empty Marker implementation with no state or behaviour of its own.
 */
package app.core;

public final class NoOpMarker implements Marker {}
