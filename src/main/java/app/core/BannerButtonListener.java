/*
 * Forwards the start button's tap to the card's root view.
 */
package app.core;

import android.view.View;

/** The start button of the QR banner card does what a tap on the card does. */
public final class BannerButtonListener implements View.OnClickListener {
    public final BannerViewHolder holder;

    public BannerButtonListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // performClick runs the root's own click listener, so the card's handler is the one place
        // that reacts to either tap.
        this.holder.binding.root.performClick();
    }
}
