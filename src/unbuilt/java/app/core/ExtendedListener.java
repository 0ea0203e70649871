/*
 * Extends BaseListener without adding members, so it only narrows the type.
 */
package app.core;

public interface ExtendedListener extends BaseListener {
}
