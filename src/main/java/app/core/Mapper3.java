/*
 * Single-method contract that maps one object to another, untyped on both sides.
 */
package app.core;

public interface Mapper3 {
    Object apply(Object obj);
}
