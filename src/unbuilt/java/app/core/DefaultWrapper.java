/*
 * Final subclass of WrapperBase with no members of its own.
 */
package app.core;

public final class DefaultWrapper extends WrapperBase {
}
