/*
 * A plain holder for a row's root and its two child views, filled once in the constructor.
 */
package app.core;

import android.view.View;

/**
 * Views of one language row (res/layout/item_language.xml): first is the radio button, second the
 * title text. kind and the flag tell which layout the holder was built for (9 = item_language);
 * nothing reads them back.
 */
public final class ViewBindingHolder {
    public final View root;
    public final View first;
    public final View second;

    /**
     * kind and flag are accepted here but not stored in any field.
     */
    public ViewBindingHolder(View root, View first, View second, int kind, boolean flag) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
