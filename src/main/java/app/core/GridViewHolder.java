package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A discovery card of the grid (layout item_discovery_grid). */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final ComponentBinding binding;

    public GridViewHolder(ComponentBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
