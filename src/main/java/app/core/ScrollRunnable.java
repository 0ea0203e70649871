/*
 * When run, asks the category selector to bring a position to the middle. The smooth-scroll flag
 * it passes is true only when kind is 3.
 */
package app.core;

import qr.barcode.scanner.camerax.feature.CategorySelector;

/**
 * Posted by the category selector to scroll an item to the middle: kind 3 (a new selection)
 * scrolls smoothly, other kinds jump.
 */
public final class ScrollRunnable implements Runnable {
    public final CategorySelector selector;
    public final int position;
    public final int kind;

    public ScrollRunnable(CategorySelector selector, int position, int kind) {
        this.selector = selector;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.selector.scrollToCenter(this.position, this.kind == 3);
    }
}
