/*
 * Contract for objects that can report themselves as a single string.
 */
package app.core;

public interface Describable {
    String describe();
}
