/*
 * Empty abstract base type for state objects; it declares no members.
 */
package app.core;

public abstract class BaseState {
}
