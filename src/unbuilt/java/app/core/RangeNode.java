/*
 * Node that holds a lower and an upper position, a parent link and a map of children. Construction
 * rejects a lower bound greater than the upper one.
 */
package app.core;

import java.util.HashMap;

public final class RangeNode {
    public final HashMap children;
    public RangeNode parent;
    public final int m_upper_position;
    public int m_lower_position;

    public RangeNode(int lower, int upper) {
        this.children = new HashMap<>(0);
        // Equal bounds are accepted. Only the upper bound is final, so the lower bound can change
        // later.
        if (lower > upper) {
            throw new IllegalArgumentException();
        }
        this.m_lower_position = lower;
        this.m_upper_position = upper;
        this.parent = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        // The builder is presized to the hash's digit count plus four, the length of "Node".
        int length = String.valueOf(identityHashCode).length();
        return TextFormat.concat(identityHashCode, "Node", new StringBuilder(length + 4));
    }
}
