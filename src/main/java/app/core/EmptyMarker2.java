/*
 * Final class with no members, so its instances carry no state.
 */
package app.core;

public final class EmptyMarker2 {}
