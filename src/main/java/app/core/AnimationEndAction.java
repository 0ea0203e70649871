/*
 * Reveals the three scanning overlays of a preview binding and starts the two animated ones, as a
 * Runnable that the slide animation runs when it ends.
 */
package app.core;

import android.view.View;

/**
 * End action of the preview slide (FinderAnimator): once the captured image has reached its
 * place, the scanning line and the category animation start over it. Kind 0 is the landscape
 * slide, kind 1 the portrait one; both end the same way.
 */
public final class AnimationEndAction implements Runnable {
    public final PreviewViews binding;
    /**
     * run never reads kind, so every value behaves alike.
     */
    public final int kind;

    public AnimationEndAction(PreviewViews binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PreviewViews views = this.binding;
        // Each view is made visible before its animation starts, so the animation plays on screen
        // from its first frame.
        views.scanningLine.setVisibility(View.VISIBLE);
        views.scanningLine.playAnimation();
        views.scanningCategories.setVisibility(View.VISIBLE);
        views.scanningCategories.playAnimation();
        views.scanningHint.setVisibility(View.VISIBLE);
    }
}
