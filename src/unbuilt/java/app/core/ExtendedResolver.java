/*
 * Subtype of Resolver that declares no members of its own.
 */
package app.core;

public interface ExtendedResolver extends Resolver {
}
