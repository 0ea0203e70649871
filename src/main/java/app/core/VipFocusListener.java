/*
 * Relays window focus changes to the holder, which decides whether to play or pause.
 */
package app.core;

import android.view.ViewTreeObserver;

/** Starts or pauses the VIP card's animation when its window gains or loses focus. */
public final class VipFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final VipViewHolder holder;

    public VipFocusListener(VipViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is ignored; updateAnimation rereads the item view's own window focus.
        this.holder.updateAnimation();
    }
}
