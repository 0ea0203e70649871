/*
 * Animator callback that moves a view's current rectangle between two fixed rectangles while the
 * animation runs. On each frame it reads the animated fraction once and writes all four edges of
 * the view's rectangle in place. It then invalidates the view so it redraws with the new bounds.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import qr.barcode.scanner.widgets.BoundsView;

public final class BoundsAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final BoundsView view;
    public final RectF startRect;
    public final RectF endRect;

    public BoundsAnimatorUpdate(BoundsView boundsView, RectF rectF, RectF rectF2) {
        this.view = boundsView;
        this.startRect = rectF;
        this.endRect = rectF2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = BoundsView.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        // This fraction already has the animator's interpolator applied.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        BoundsView boundsView = this.view;
        // The view's own RectF is changed in place rather than replaced, so anything holding that
        // object sees the new edges.
        RectF current = boundsView.currentRect;
        // All four edges use the same fraction with their own start and end values, so they move
        // in step within a frame.
        current.left = MathHelper.interpolate(this.endRect.left, this.startRect.left, animatedFraction, this.startRect.left);
        current.top = MathHelper.interpolate(this.endRect.top, this.startRect.top, animatedFraction, this.startRect.top);
        current.right = MathHelper.interpolate(this.endRect.right, this.startRect.right, animatedFraction, this.startRect.right);
        current.bottom = MathHelper.interpolate(this.endRect.bottom, this.startRect.bottom, animatedFraction, this.startRect.bottom);
        // Without this call the view would not redraw, and the new bounds would not show until
        // some other invalidation.
        boundsView.invalidate();
    }
}
