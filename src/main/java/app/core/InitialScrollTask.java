/*
 * Runs after the category selector has received its tabs. It pads the RecyclerView by half its
 * width on each side, so the first and last tabs can reach the middle. It then centres the tab at
 * position without animation and queues a ScrollRunnable for the same position to run after that
 * layout change.
 */
package app.core;

import java.util.List;

import qr.barcode.scanner.camerax.feature.CategorySelector;

/**
 * Posted once the selector has its new tabs: pads the list so the first and last tabs can reach
 * the middle, then centres the initially selected tab without animation (kind 8).
 */
public final class InitialScrollTask implements Runnable {
    public final List tabs;
    public final CategorySelector selector;
    public final int position;
    public final int kind;

    public InitialScrollTask(List tabs, CategorySelector selector, int position, int kind) {
        this.tabs = tabs;
        this.selector = selector;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With no tabs there is nothing to centre, so the padding is left unchanged.
        if (this.tabs.isEmpty()) {
            return;
        }
        // For example, a width of 1080 px gives 540 px of padding on each side. The view must
        // already be measured; a width of 0 gives no padding.
        int half = this.selector.recyclerView.getWidth() / 2;
        this.selector.recyclerView.setPadding(half, 0, half, 0);
        this.selector.scrollToCenter(this.position, false);
        // Posted to the RecyclerView, so it runs after the current call. This repeats the
        // positioning once the new padding has been laid out.
        this.selector.recyclerView.post(new ScrollRunnable(this.selector, this.position, 0));
    }
}
