/*
 * Subclass that only passes a maximum cache size to its superclass constructor.
 */
package app.core;

public final class IntegerHolder extends LayoutCacheMap {
    public IntegerHolder(int maxCacheSize) {
        super(maxCacheSize);
    }
}
