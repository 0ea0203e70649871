/*
 * Produces a value, typed as Object, given a Continuation2.
 */
package app.core;

public interface Resolver {
    Object resolve(Continuation2 continuation);
}
