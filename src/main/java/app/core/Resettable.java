/*
 * Contract for state that can report whether it is valid and be reset.
 */
package app.core;

public interface Resettable {
    boolean isValid();

    void reset();
}
