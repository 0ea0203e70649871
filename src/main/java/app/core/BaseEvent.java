/*
 * Empty abstract base type for events; it declares no members.
 */
package app.core;

public abstract class BaseEvent {
}
