/*
 * Acts only when the category list comes to rest; every other scroll state returns at once. At
 * rest it clears the selector's pending-scroll flag and finds the tab the snap helper centered. If
 * that tab differs from the current one, it records the time and selects it.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import qr.barcode.scanner.camerax.feature.CategorySelector;

/**
 * Swipes on the category selector: when the list comes to rest, the tab snapped to the middle
 * becomes the selected category.
 */
public final class SelectorScrollListener extends RecyclerView.OnScrollListener {
    public final CategorySelector selector;

    public SelectorScrollListener(CategorySelector selector) {
        this.selector = selector;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        CategorySelector selector = this.selector;
        selector.scrollPending = false;
        View snapView = selector.snapHelper.findSnapView(selector.layoutManager);
        // No snapped view, such as in an empty list, leaves the selection unchanged.
        if (snapView == null) {
            return;
        }
        int position = selector.layoutManager.getPosition(snapView);
        // Example: resting on position 4 while selectedIndex is 2 selects 4, while resting on 2
        // again changes nothing.
        if (position != selector.selectedIndex) {
            // Set before selectCategory, so code run inside that call already sees the new time.
            selector.lastChangeTime = System.currentTimeMillis();
            selector.selectCategory(position);
        }
    }
}
