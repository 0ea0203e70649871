/*
 * Holds one constant, DEFAULT_OPTIONS, bound to the static value c7a.e.
 */
package app.core;

public interface Defaults5 {
    c7a DEFAULT_OPTIONS = c7a.e;
}
