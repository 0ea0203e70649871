/*
 * Declares a single-method predicate that decides whether an int value is accepted.
 */
package app.core;

public interface IntFilter {
    boolean accepts(int value);
}
