/*
 * Called with the tapped item's position and passes it straight to the selector's selectCategory.
 * It does no range check of its own.
 */
package app.core;

import qr.barcode.scanner.camerax.feature.CategorySelector;

/**
 * Item tap of the category selector: kind 1 selects the tapped position.
 */
public final class SelectionCallback {
    public final CategorySelector selector;
    public final int kind;

    public SelectionCallback(CategorySelector selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    public final void invoke(int position) {
        this.selector.selectCategory(position);
    }
}
