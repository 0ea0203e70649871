/*
 * Keeps the card's binding on the holder; the binding's root becomes itemView, so the RecyclerView
 * recycles the whole card.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A full-width discovery banner card (layout item_discovery_banner). */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final DiscoveryCardBinding binding;

    public BannerViewHolder(DiscoveryCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
