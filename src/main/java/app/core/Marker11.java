/*
 * Declares an empty interface in this package with no methods or constants.
 */
package app.core;

public interface Marker11 {
}
