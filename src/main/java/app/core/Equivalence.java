/*
 * Contract for deciding whether two arbitrary objects count as matching.
 */
package app.core;

public interface Equivalence {

  boolean matches(Object p0, Object p1);
}
