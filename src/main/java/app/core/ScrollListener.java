/*
 * Scroll callback base; subclasses must implement onScrollChanged, while onScrolled does nothing
 * unless overridden.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public abstract void onScrollChanged(RecyclerView recyclerView, int dx, int dy);

    public void onScrolled(RecyclerView recyclerView, int dx) {
    }
}
