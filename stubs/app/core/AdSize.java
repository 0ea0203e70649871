// Stand-in for the ads SDK's ad size, in dp.
package app.core;

/**
 * Stand-in for the ads SDK's ad size, in dp.
 */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
