/*
 * Ties a discovery card's Lottie animation to window focus: it plays while the item view's window
 * has focus and pauses otherwise.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** The discovery VIP card (layout item_discovery_vip); its animation plays while the window has focus. */
public final class VipViewHolder extends RecyclerView.ViewHolder {
    public final DiscoveryCardBinding binding;

    /**
     * This class never assigns it, so it stays null until it is set from outside.
     */
    public VipFocusListener focusListener;

    public VipViewHolder(DiscoveryCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final void updateAnimation() {
        // binding.label must be a LottieAnimationView, or this cast fails.
        LottieAnimationView lottie = (LottieAnimationView) this.binding.label;
        if (this.itemView.hasWindowFocus()) {
            lottie.playAnimation();
        } else {
            lottie.pauseAnimation();
        }
    }
}
