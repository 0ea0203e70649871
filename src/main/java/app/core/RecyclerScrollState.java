/*
 * Holds mutable public scroll bookkeeping for one RecyclerView: position, offset, span and a dirty
 * flag.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public boolean isDirty;
    public int offset;
    public int position;
    public RecyclerView recycler;
    public int span;
}
