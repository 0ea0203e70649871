/*
 * Declares a single-method type that maps one RectMeasurer to another.
 */
package app.core;

public interface Mapper2 {
    RectMeasurer transform(RectMeasurer value);
}
