/*
 * Progress drawable whose level (0 to 10000) drives the progress value progressState.y, which a
 * drawing delegate paints as a track, an indicator and a stop mark. Level changes animate through
 * a critically damped spring. When the system animator duration scale is 0, the value jumps
 * straight to the target. setVisibleInternal reads that scale and sets both animationsDisabled and
 * the spring stiffness. A separate one-second looping rotation animator runs when the spec allows
 * animation.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class LoadingIndicatorDrawable extends BaseIndicatorDrawable {
    public static final ProgressPropertyFactory PROPERTY_FACTORY = new ProgressPropertyFactory(0);
    public boolean animationsDisabled;
    public final IndicatorDrawingDelegate drawingDelegate;
    public TimeInterpolator endInterpolator;
    public TimeInterpolator extraInterpolator;
    public float radius;
    public final ScrollMetrics progressState;
    public final AnimationTask springAnimation;
    public final SpringSimulation spring;
    public TimeInterpolator startInterpolator;
    public ValueAnimator trimAnimator;

    public final ValueAnimator rotationAnimator;

    public LoadingIndicatorDrawable(Context context, IndicatorSpec indicatorSpec, IndicatorDrawingDelegate drawingDelegate) {
        super(context, indicatorSpec);
        this.animationsDisabled = false;
        this.drawingDelegate = drawingDelegate;
        this.progressState = new ScrollMetrics();
        this.progressState.visible = true;
        this.spring = new SpringSimulation();
        // A damping ratio of 1 makes the spring settle without overshoot. Stiffness 50 is the base
        // value that setVisibleInternal later divides by the duration scale.
        this.spring.setDampingRatio(1.0f);
        this.spring.setStiffness(50.0f);
        AnimationTask animationTask = new AnimationTask(this, PROPERTY_FACTORY);
        animationTask.spring = this.spring;
        this.springAnimation = animationTask;
        this.rotationAnimator = new ValueAnimator();
        this.rotationAnimator.setDuration(1000L);
        this.rotationAnimator.setFloatValues(0.0f, 1.0f);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the rotation loops until it is
        // stopped.
        this.rotationAnimator.setRepeatCount(-1);
        ValueAnimator valueAnimator = this.rotationAnimator;
        valueAnimator.addUpdateListener(new AnimatorUpdateListener(1, this, indicatorSpec));
        // The rotation starts only when the spec reports animation enabled and animationMode is
        // non-zero.
        if (indicatorSpec.isAnimationEnabled(true) && indicatorSpec.animationMode != 0) {
            this.rotationAnimator.start();
        }
        // Forces the inherited scale fraction to 1 and redraws only if it was different.
        if (this.scaleFraction != 1.0f) {
            this.scaleFraction = 1.0f;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int alpha;
        if (getBounds().isEmpty() || !isVisible()) {
            return;
        }
        // getClipBounds returns false when the clip is empty, so there is nothing visible to draw.
        if (!canvas.getClipBounds(this.clipRect)) {
            return;
        }
        // The save pairs with the restore at the end, so canvas changes made by adjustCanvas and
        // the fills do not leak to later drawing.
        canvas.save();
        Rect bounds = getBounds();
        float growFraction = getGrowFraction();
        ValueAnimator valueAnimator = this.showAnimator;
        boolean scaleByProgress = false;
        boolean showing = valueAnimator != null && valueAnimator.isRunning();
        ValueAnimator valueAnimator2 = this.hideAnimator;
        boolean hiding = valueAnimator2 != null && valueAnimator2.isRunning();
        this.drawingDelegate.spec.validate();
        this.drawingDelegate.adjustCanvas(canvas, bounds, growFraction, showing, hiding);
        this.progressState.width = getWidthFraction();
        Paint.Style style = Paint.Style.FILL;
        Paint paint = this.paint;
        paint.setStyle(style);
        paint.setAntiAlias(true);
        IndicatorSpec indicatorSpec = this.spec;
        // rowCount receives the first entry of indicatorColors.
        this.progressState.rowCount = indicatorSpec.indicatorColors[0];
        if (indicatorSpec.trackAlpha > 0) {
            // For delegates other than LinearIndicatorDelegate, the track fades in over the first
            // 1% of progress. For example, trackAlpha 255 at y=0.005 gives 255·0.005/0.01 = 127.
            // From y=0.01 on, it is the full 255.
            if (!(this.drawingDelegate instanceof LinearIndicatorDelegate)) {
                scaleByProgress = true;
            }
            int trackAlpha = indicatorSpec.trackAlpha;
            if (scaleByProgress) {
                alpha = (int) ((trackAlpha * MathUtils5.clamp(this.progressState.y, 0.0f, 0.01f)) / 0.01f);
            } else {
                alpha = trackAlpha;
            }
            IndicatorDrawingDelegate indicatorDrawingDelegate = this.drawingDelegate;
            ScrollMetrics scrollMetrics = this.progressState;
            indicatorDrawingDelegate.fillTrack(canvas, paint, scrollMetrics.y, 1.0f, indicatorSpec.trackColor, this.totalAlpha, alpha);
        } else {
            // With trackAlpha 0, the track call is still made, spanning 0 to 1, but with alpha 0.
            this.drawingDelegate.fillTrack(canvas, paint, 0.0f, 1.0f, indicatorSpec.trackColor, this.totalAlpha, 0);
        }
        this.drawingDelegate.fillIndicator(canvas, paint, this.progressState, this.totalAlpha);
        this.drawingDelegate.drawStopIndicator(indicatorSpec.indicatorColors[0], this.totalAlpha, canvas, paint);
        canvas.restore();
    }

    @Override // app.core.BaseIndicatorDrawable
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        float durationScale;
        boolean result = super.setVisibleInternal(visible, restart, animate);
        ContentResolver contentResolver = this.context.getContentResolver();
        // The scale is reread on every visibility change, so a settings change takes effect the
        // next time the drawable is shown or hidden.
        durationScale = AnimationSettings.getAnimatorDurationScale(contentResolver);
        if (durationScale == 0.0f) {
            this.animationsDisabled = true;
        } else {
            this.animationsDisabled = false;
            // A longer duration scale softens the spring. For example, scale 2 gives stiffness 25
            // and a slower settle.
            this.spring.setStiffness(50.0f / durationScale);
        }
        return result;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.drawingDelegate.getPreferredHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.drawingDelegate.getPreferredWidth();
    }

    /**
     * Ends any running spring and sets progress directly from the level, so 5000 becomes 0.5.
     */
    @Override // android.graphics.drawable.Drawable
    public final void jumpToCurrentState() {
        this.springAnimation.skipToEnd();
        this.progressState.y = getLevel() / 10000.0f;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        float scale;
        boolean disabled;
        AnimationTask animationTask;
        // Levels 1000 through 9000 give scale 1, and anything else gives 0. For example, level 500
        // gives 0.
        if (level >= 1000 && level <= 9000) {
            scale = 1.0f;
        } else {
            scale = 0.0f;
        }
        disabled = this.animationsDisabled;
        ScrollMetrics scrollMetrics = this.progressState;
        animationTask = this.springAnimation;
        // With animations off, progress and scale are assigned at once and the drawable is redrawn
        // after each assignment.
        if (disabled) {
            animationTask.skipToEnd();
            scrollMetrics.y = level / 10000.0f;
            invalidateSelf();
            scrollMetrics.scale = scale;
            invalidateSelf();
            return true;
        }
        // The spring works in level units, so it starts from the shown progress times 10000. For
        // example, y=0.25 starts at 2500 and animates toward a level of 6000.
        float startValue = scrollMetrics.y * 10000.0f;
        animationTask.startValue = startValue;
        animationTask.startValueSet = true;
        animationTask.animateToFinalPosition(level);
        return true;
    }
}
