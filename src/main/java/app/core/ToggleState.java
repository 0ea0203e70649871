package app.core;

/**
 * Plain mutable flags and a counter with no checks.
 */
public final class ToggleState {
    public int count;
    public boolean isActive;
    public boolean isLocked;
    public boolean isVisible;
}
