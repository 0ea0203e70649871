/*
 * Empty marker type that TextLayoutMeasurer takes as its font resolver.
 */
package app.core;

public interface FontFamilyResolver {}
