/*
 * Holds a fixed width, height, attribute map and callback and returns each through the nz3
 * accessors: d gives the width, c the height, a the map and e the callback, while b does nothing.
 */
package app.core;

import java.util.Map;

public final class LayoutSpec implements nz3 {
    public final Map _attributes;
    public final jj2 callback;
    public final int height;
    public final int width;

    public LayoutSpec(int width, int height, Map attributes, jj2 callback) {
        this.width = width;
        this.height = height;
        this._attributes = attributes;
        this.callback = callback;
    }

    @Override
    public final jj2 e() {
        return this.callback;
    }

    @Override
    public final Map a() {
        return this._attributes;
    }

    @Override
    public final void b() {
    }

    @Override
    public final int c() {
        return this.height;
    }

    @Override
    public final int d() {
        return this.width;
    }
}
