/*
 * Marker interface extending Trackable with no members of its own.
 */
package app.core;

public interface Tracked extends Trackable {
}
