/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.core;

public interface Marker10 {
}
