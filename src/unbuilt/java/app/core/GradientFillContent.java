/*
 * Draws a fill whose paint is a linear or radial gradient that follows the animated start point,
 * end point, colors and opacity, plus an optional blur, of one shape layer. The constructor
 * creates these animations, registers the object as their update listener and adds them to the
 * base layer, so any value change invalidates the drawable. setContents collects the path items to
 * fill. draw merges them into one path, fetches or builds a shader keyed by getGradientHash,
 * configures the paint and draws. addValueCallback lets callers override the opacity, color
 * filter, gradient colors or blur.
 */
package app.core;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawingContent, AnimationUpdateListener, KeyPathElement {
    public final ContentLayer baseLayer;
    public KeyframeAnimation blurAnimation;
    public ValueCallbackAnimation colorFilterAnimation;
    public ValueCallbackAnimation colorStopsAnimation;
    public final KeyframeEvaluator endPointAnimation;
    public final KeyframeEvaluator gradientColorAnimation;
    public final GradientType gradientType;
    public final boolean hidden;
    public final IntKeyframeAnimation opacityAnimation;
    public final com.airbnb.lottie.b_2 lottieDrawable;
    /**
     * Shaders keyed by getGradientHash, so frames whose progress rounds to the same steps reuse
     * one shader instead of rebuilding it.
     */
    public final LongKeyCache linearGradientCache;
    public final LongKeyCache radialGradientCache;
    public final KeyframeEvaluator startPointAnimation;
    /**
     * Shared scratch path; draw and getBounds each rebuild it before use.
     */
    public final Path path;
    public final LayerPaint paint;
    public final RectF boundsRect;
    public final ArrayList pathContents;
    public final String name;
    /**
     * Number of steps progress is rounded into for cache keys; a duration of 640 gives 20.
     */
    public final int cacheSteps;
    /**
     * Last blur value applied, so a new BlurMaskFilter is built only when the value changes.
     */
    public float blurRadius = 0.0f;

    public GradientFillContent(com.airbnb.lottie.b_2 lottieDrawable, Composition composition, ContentLayer baseLayer, GradientFillModel model) {
        this.linearGradientCache = new LongKeyCache(null);
        this.radialGradientCache = new LongKeyCache(null);
        this.path = new Path();
        this.paint = new LayerPaint(1, 0);
        this.boundsRect = new RectF();
        this.pathContents = new ArrayList();
        this.baseLayer = baseLayer;
        this.name = model.name;
        this.hidden = model.hidden;
        this.lottieDrawable = lottieDrawable;
        this.gradientType = model.gradientType;
        this.path.setFillType(model.fillType);
        // The float division is truncated, so a duration below 32 gives 0 and every gradient then
        // hashes to 17.
        this.cacheSteps = (int) (composition.getDuration() / 32.0f);
        KeyframeAnimation colorAnimation = model.gradientColor.createAnimation();
        this.gradientColorAnimation = (KeyframeEvaluator) colorAnimation;
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
        KeyframeAnimation opacity = model.opacity.createAnimation();
        this.opacityAnimation = (IntKeyframeAnimation) opacity;
        opacity.addUpdateListener(this);
        baseLayer.addAnimation(opacity);
        KeyframeAnimation startPoint = model.startPoint.createAnimation();
        this.startPointAnimation = (KeyframeEvaluator) startPoint;
        startPoint.addUpdateListener(this);
        baseLayer.addAnimation(startPoint);
        KeyframeAnimation endPoint = model.endPoint.createAnimation();
        this.endPointAnimation = (KeyframeEvaluator) endPoint;
        endPoint.addUpdateListener(this);
        baseLayer.addAnimation(endPoint);
        // The blur animation exists only when the layer has a blur effect; otherwise it stays null
        // until a blur callback is added.
        if (baseLayer.getBlurEffect() != null) {
            KeyframeAnimation blur = ((AnimatableFloat) baseLayer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation = blur;
            blur.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Keeps only the PathContentItem entries from contentsAfter; each call appends, so a
        // second call adds the same paths again.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentItem content = (ContentItem) contentsAfter.get(i);
            if (content instanceof PathContentItem) {
                this.pathContents.add((PathContentItem) content);
            }
        }
    }

    @Override
    public final void addValueCallback(Object property, PropertyValueCallback callback) {
        PointF origin = AnimatableProperties.ORIGIN;
        // Properties are compared by identity; a boxed 4 matches because Integer.valueOf caches
        // small values and returns the same object.
        if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(callback);
            return;
        }
        ContentLayer baseLayer = this.baseLayer;
        if (property == AnimatableProperties.COLOR_FILTER) {
            // The old callback animation is removed from the layer before the new one replaces it,
            // so the layer stops updating the stale one.
            ValueCallbackAnimation previousFilter = this.colorFilterAnimation;
            if (previousFilter != null) {
                baseLayer.removeAnimation(previousFilter);
            }
            ValueCallbackAnimation filterAnimation = new ValueCallbackAnimation(null, callback);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (property == AnimatableProperties.GRADIENT_COLORS) {
            ValueCallbackAnimation previousStops = this.colorStopsAnimation;
            if (previousStops != null) {
                baseLayer.removeAnimation(previousStops);
            }
            // The cached shaders were built from the old colors, so both caches are emptied before
            // the override takes effect.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            ValueCallbackAnimation stopsAnimation = new ValueCallbackAnimation(null, callback);
            this.colorStopsAnimation = stopsAnimation;
            stopsAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.colorStopsAnimation);
            return;
        }
        if (property == AnimatableProperties.BLUR_RADIUS) {
            KeyframeAnimation blur = this.blurAnimation;
            // An existing blur animation just gets the callback; otherwise a callback-only
            // animation is created and registered like the others.
            if (blur != null) {
                blur.setValueCallback(callback);
                return;
            }
            ValueCallbackAnimation blurCallbackAnimation = new ValueCallbackAnimation(null, callback);
            this.blurAnimation = blurCallbackAnimation;
            blurCallbackAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void resolveKeyPath(ElementKeyPath keyPath, int depth, ArrayList accumulator, ElementKeyPath currentPartialKeyPath) {
        MathUtils3.resolveKeyPathElement(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha, ShadowEffect shadow) {
        Shader shader;
        if (this.hidden) {
            return;
        }
        Path path = this.path;
        path.reset();
        for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
            // Each path is transformed by matrix as it is added, so the merged path is in canvas
            // space.
            path.addPath(((PathContentItem) this.pathContents.get(i2)).getPath(), matrix);
        }
        path.computeBounds(this.boundsRect, false);
        GradientType linearType = GradientType.LINEAR;
        KeyframeEvaluator colorAnimation = this.gradientColorAnimation;
        KeyframeEvaluator endPointAnimation = this.endPointAnimation;
        KeyframeEvaluator startPointAnimation = this.startPointAnimation;
        GradientType gradientType = this.gradientType;
        if (gradientType == linearType) {
            // Example: with cacheSteps 20, start, end and color progress of 0.5, 0.5 and 0.52 all
            // round to 10, so such frames share one key and one shader.
            long gradientHash = getGradientHash();
            LongKeyCache linearCache = this.linearGradientCache;
            shader = (LinearGradient) linearCache.get(gradientHash);
            if (shader == null) {
                PointF start = (PointF) startPointAnimation.getValue();
                PointF end = (PointF) endPointAnimation.getValue();
                GradientColors gradientColors = (GradientColors) colorAnimation.getValue();
                int[] colors = applyColorStops(gradientColors.colors);
                float[] positions = gradientColors.positions;
                // Android gradients need at least two colors, so a single color is doubled across
                // positions 0 and 1, which gives a solid fill.
                if (colors.length < 2) {
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                shader = new LinearGradient(start.x, start.y, end.x, end.y, colors, positions, Shader.TileMode.CLAMP);
                linearCache.put(shader, gradientHash);
            }
        } else {
            long gradientHash = getGradientHash();
            LongKeyCache radialCache = this.radialGradientCache;
            shader = (RadialGradient) radialCache.get(gradientHash);
            if (shader == null) {
                PointF start = (PointF) startPointAnimation.getValue();
                PointF end = (PointF) endPointAnimation.getValue();
                GradientColors gradientColors = (GradientColors) colorAnimation.getValue();
                int[] colors = applyColorStops(gradientColors.colors);
                float[] positions = gradientColors.positions;
                if (colors.length < 2) {
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                float x = start.x;
                float y = start.y;
                // The radius is the distance from start to end: start (0, 0) and end (3, 4) give
                // 5.
                float radius = (float) Math.hypot(end.x - x, end.y - y);
                // RadialGradient rejects a radius that is not positive, so coincident points fall
                // back to 0.001.
                if (radius <= 0.0f) {
                    radius = 0.001f;
                }
                shader = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(shader, gradientHash);
            }
        }
        // Set on every draw, cached shaders included, because the cache key does not depend on the
        // matrix.
        shader.setLocalMatrix(matrix);
        LayerPaint paint = this.paint;
        paint.setShader(shader);
        ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        KeyframeAnimation blur = this.blurAnimation;
        if (blur != null) {
            float blurValue = ((Float) blur.getValue()).floatValue();
            // A blur of zero removes the mask filter, and the same nonzero value as last time
            // keeps the existing filter.
            if (blurValue == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurValue != this.blurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(blurValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = blurValue;
        }
        // Opacity is a percentage: 50 with parentAlpha 255 gives 0.5 and an alpha of 127 before
        // clamping.
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        paint.setAlpha(MathUtils3.clamp((int) (parentAlpha * opacity)));
        if (shadow != null) {
            // The shadow gets the layer's own opacity scaled to 0 to 255, without parentAlpha.
            shadow.applyTo((int) (opacity * 255.0f), paint);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((PathContentItem) this.pathContents.get(i)).getPath(), matrix);
        }
        path.computeBounds(bounds, false);
        // Grows the bounds by one unit on each side, so path bounds (10, 10, 20, 20) become (9, 9,
        // 21, 21).
        bounds.set(bounds.left - 1.0f, bounds.top - 1.0f, bounds.right + 1.0f, bounds.bottom + 1.0f);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Replaces the animated colors with the callback's override. When the counts match, the values
     * are written into the array passed in; otherwise a new array sized to the override is
     * returned, so 2 animated colors and 3 override colors yield 3.
     */
    public final int[] applyColorStops(int[] colors) {
        ValueCallbackAnimation stopsAnimation = this.colorStopsAnimation;
        if (stopsAnimation == null) {
            return colors;
        }
        Integer[] stops = (Integer[]) stopsAnimation.getValue();
        if (colors.length == stops.length) {
            for (int i = 0; i < colors.length; i++) {
                colors[i] = stops[i].intValue();
            }
            return colors;
        }
        int[] resized = new int[stops.length];
        for (int i2 = 0; i2 < stops.length; i2++) {
            resized[i2] = stops[i2].intValue();
        }
        return resized;
    }

    /**
     * Builds the shader cache key from each animation's progress, rounded to cacheSteps steps. It
     * starts at 17 and multiplies in each nonzero round. Example with cacheSteps 20: progress 0.5,
     * 0 and 1 gives rounds 10, 0 and 20, so the key is 10 × 527 = 5270, then 5270 × 31 × 20 =
     * 3267400. A round of zero leaves the key unchanged.
     */
    public final int getGradientHash() {
        int startRound = Math.round(this.startPointAnimation.progress * this.cacheSteps);
        int endRound = Math.round(this.endPointAnimation.progress * this.cacheSteps);
        int colorRound = Math.round(this.gradientColorAnimation.progress * this.cacheSteps);
        int i = 17;
        if (startRound != 0) {
            i = startRound * 527;
        }
        if (endRound != 0) {
            i *= 31 * endRound;
        }
        return colorRound != 0 ? i * 31 * colorRound : i;
    }
}
