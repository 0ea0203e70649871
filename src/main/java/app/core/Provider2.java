/*
 * Single-method interface whose get returns an untyped Object value.
 */
package app.core;

public interface Provider2 {
  Object get();
}
