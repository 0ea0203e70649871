/*
 * A modifier node that flips active to true in onStart and to false in onEnd, and prints itself as
 * <tail>.
 */
package app.core;

public final class TailNode extends ModifierNode {
    /**
     * Starts false, and holds true only while the most recent lifecycle call was onStart.
     */
    public boolean active;

    @Override
    public final void onStart() {
        active = true;
    }

    @Override
    public final void onEnd() {
        active = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
