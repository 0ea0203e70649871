/*
 * Declares a single-method function type that maps one double to another.
 */
package app.core;

public interface DoubleTransform {
    double apply(double d);
}
