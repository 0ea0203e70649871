/*
 * Mutable holder for an int count, a float progress and an int index.
 */
package app.core;

public final class PositionState {
    public int count;
    public float progress;
    public int index;
}
