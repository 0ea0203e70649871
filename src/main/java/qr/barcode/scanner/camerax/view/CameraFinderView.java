/*
 * Draws a camera viewfinder overlay: a dimming mask with a rounded hole, plus either a rounded
 * outline or four corner brackets around a finder box, and works out a larger capture box around
 * it. updateLayout turns the view size, the safe top and bottom bounds and the current style into
 * finderBox, captureBox and the three cached paths. onSizeChanged, setFinderStyle and
 * setSafePosition all go through updateLayout, and onDraw only replays the cached paths. The rect
 * getters read those cached boxes, so they show the last successful layout. Touch events go to a
 * scale detector that is built lazily and wired to this view.
 */
package qr.barcode.scanner.camerax.view;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.Lazy;

import app.core.ScaleListener;
import app.core.ScaleDetectorSupplier;

public final class CameraFinderView extends View {

    public static final int DEFAULT_FLAGS;
    public ScaleListener scaleListener;
    public float scaleFactor;
    public boolean scaling;
    public float lastSpan;
    public float baseZoomFraction;
    /**
     * Change the style through setFinderStyle so the boxes and paths are rebuilt to match.
     */
    public FinderStyle style = FinderStyle.CORNERS_ONLY;
    /**
     * Every updateLayout reassigns this from the style, so a value set through setShowMask lasts
     * only until the next layout.
     */
    public boolean showMask = true;
    public final float cornerLength;
    public final float cornerShortLength;
    public final float cornerRadius;
    public final Lazy scaleDetector;
    public final Paint cornerPaint;
    public final Paint maskPaint;
    public final RectF finderBox;
    public final Path cornerPath;
    public final Path bracketPath;
    public final Path maskPath;
    /**
     * A value of zero or less counts as unset: top falls back to 0 and bottom to the view height.
     * The constructor starts both at -1.
     */
    public float safeTop;
    public float safeBottom;
    /**
     * Applied to both the view width and the safe-band height to get the starting box size.
     */
    public final float widthRatio;
    /**
     * Upper limit on how much larger than the finder box the capture box may be.
     */
    public final float heightRatio;
    public final RectF captureBox;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CameraFinderView(Context context) {
        // Flags value 6 has bit 2 set, so the attribute set is null here anyway.
        this(context, (AttributeSet)null, 6, 0);
    }

    private ScaleGestureDetector getScaleGestureDetector() {
        return (ScaleGestureDetector)this.scaleDetector.getValue();
    }

    /**
     * Returns without changes when either size is non-positive or the safe band has no height, so
     * the previous boxes and paths stay in place. Example: 1000x2000 with no safe bounds and the
     * default style gives an 850x850 finder box from y 575 to 1425.
     */
    public final void updateLayout(int width, int height) {
        if (width > 0 && height > 0) {
            float viewWidth = (float)width;
            float top = this.safeTop;
            if (!(top > 0.0F)) {
                top = 0.0F;
            }

            float bottom = this.safeBottom;
            if (!(bottom > 0.0F)) {
                bottom = (float)height;
            }

            float availableHeight = bottom - top;
            if (!(availableHeight <= 0.0F)) {
                float ratio = this.widthRatio;
                float boxWidth = viewWidth * ratio;
                float boxHeight = ratio * availableHeight;
                FinderStyle currentStyle = this.style;
                // Only these three styles show the mask. The others hide it.
                this.showMask = currentStyle == FinderStyle.CORNERS_ONLY || currentStyle == FinderStyle.CORNERS_ONLY_LARGE
                        || currentStyle == FinderStyle.CORNER_HORIZONTAL;

                // Fit the finder box into the safe area with the aspect ratio of the style
                float aspect;
                float fittedHeight;
                // The large style is 2:1 in landscape and 0.6:1 in portrait. It first fits the box
                // to the width, and falls back to a height-limited box if that is too tall.
                // Example: an 850 px width in portrait gives 850/0.6 ≈ 1417, which fits under
                // 1700.
                if (currentStyle == FinderStyle.CORNERS_ONLY_LARGE) {
                    if (width > height) {
                        aspect = 2.0F;
                    } else {
                        aspect = 0.6F;
                    }

                    fittedHeight = boxWidth / aspect;
                    if (!(fittedHeight > boxHeight)) {
                        boxHeight = fittedHeight;
                    } else {
                        boxWidth = boxHeight * aspect;
                    }
                } else if (currentStyle != FinderStyle.CORNER_HORIZONTAL) {
                    // Every other style apart from the horizontal one gets a square on the smaller
                    // side.
                    boxWidth = Math.min(boxWidth, boxHeight);
                    boxHeight = boxWidth;
                } else {
                    // The horizontal style is 2.2:1. Example: 850 px wide gives 850/2.2 ≈ 386 px
                    // tall.
                    aspect = 2.2F;
                    fittedHeight = boxWidth / 2.2F;
                    if (!(fittedHeight > boxHeight)) {
                        boxHeight = fittedHeight;
                    } else {
                        boxWidth = boxHeight * aspect;
                    }
                }

                float centerX = viewWidth / 2.0F;
                // The box is centred inside the safe band, not the whole view.
                float centerY = availableHeight / 2.0F + top;
                float boxTop = centerY - boxHeight / 2.0F;
                if (boxTop < top) {
                    boxTop = top;
                }

                // A box that runs past the bottom bound is trimmed so that it ends exactly at that
                // bound.
                if (boxTop + boxHeight > bottom) {
                    boxHeight = bottom - boxTop;
                    float currentSafeTop = this.safeTop;
                    if (currentSafeTop > 0.0F && boxTop < currentSafeTop) {
                        boxHeight = bottom - currentSafeTop;
                        boxTop = currentSafeTop;
                    }
                }

                float halfWidth = boxWidth / 2.0F;
                float boxLeft = centerX - halfWidth;
                float boxRight = boxLeft + boxWidth;
                float boxBottom = boxTop + boxHeight;
                RectF finderBox = this.finderBox;
                finderBox.set(boxLeft, boxTop, boxRight, boxBottom);

                // Largest scale at which the capture box still fits around the finder box center
                float maxScale = Math.min(centerX / halfWidth, (viewWidth - centerX) / halfWidth);
                float halfHeight = boxHeight / 2.0F;
                // Example: a square 850 box in a 1000x2000 view has a horizontal limit of 500/425
                // ≈ 1.18 and a vertical limit of 1000/425 ≈ 2.35. The scale is therefore 1.18
                // (below 1.2), and the capture box is about 1000x1000, from y 500 to 1500.
                maxScale = Math.min(maxScale, Math.min((centerY - top) / halfHeight, (bottom - centerY) / halfHeight));
                float scale = Math.min(this.heightRatio, maxScale);
                currentStyle = this.style;
                // For these two styles the capture box is exactly the finder box.
                if (currentStyle == FinderStyle.CORNERS_ONLY_LARGE || currentStyle == FinderStyle.CORNER_HORIZONTAL) {
                    scale = 1.0F;
                }

                float captureWidth = currentStyle == FinderStyle.NONE ? (float)this.getWidth() : boxWidth * scale;
                float captureHeight;
                // The NONE style uses the safe band height only when both bounds are at least 0.
                // The default -1 gives the full view height.
                if (this.style == FinderStyle.NONE) {
                    float currentSafeTop = this.safeTop;
                    if (currentSafeTop >= 0.0F) {
                        float currentSafeBottom = this.safeBottom;
                        if (currentSafeBottom >= 0.0F) {
                            captureHeight = currentSafeBottom - currentSafeTop;
                        } else {
                            captureHeight = (float)this.getHeight();
                        }
                    } else {
                        captureHeight = (float)this.getHeight();
                    }
                } else {
                    captureHeight = scale * boxHeight;
                }

                float halfCaptureWidth = captureWidth / 2.0F;
                float halfCaptureHeight = captureHeight / 2.0F;
                // Clamping keeps the capture box inside the view width and the safe band.
                float captureLeft = Math.max(0.0F, centerX - halfCaptureWidth);
                float captureTop = Math.max(top, centerY - halfCaptureHeight);
                float captureRight = Math.min(viewWidth, centerX + halfCaptureWidth);
                float captureBottom = Math.min(bottom, centerY + halfCaptureHeight);
                this.captureBox.set(captureLeft, captureTop, captureRight, captureBottom);

                Path cornerPath = this.cornerPath;
                cornerPath.reset();
                float radius = this.cornerRadius;
                cornerPath.addRoundRect(finderBox, radius, radius, Path.Direction.CW);

                // Bracket segments at each corner of the finder box
                Path bracketPath = this.bracketPath;
                bracketPath.reset();
                float length;
                if (this.style == FinderStyle.CORNER_HORIZONTAL) {
                    length = this.cornerShortLength;
                } else {
                    length = this.cornerLength;
                }

                // Each moveTo starts a separate subpath, so the four corners are drawn as
                // disconnected L shapes. The paint's CornerPathEffect rounds each bend.
                bracketPath.moveTo(finderBox.left, finderBox.top + length);
                bracketPath.lineTo(finderBox.left, finderBox.top);
                bracketPath.lineTo(finderBox.left + length, finderBox.top);
                bracketPath.moveTo(finderBox.right, finderBox.top + length);
                bracketPath.lineTo(finderBox.right, finderBox.top);
                bracketPath.lineTo(finderBox.right - length, finderBox.top);
                bracketPath.moveTo(finderBox.left, finderBox.bottom - length);
                bracketPath.lineTo(finderBox.left, finderBox.bottom);
                bracketPath.lineTo(finderBox.left + length, finderBox.bottom);
                bracketPath.moveTo(finderBox.right, finderBox.bottom - length);
                bracketPath.lineTo(finderBox.right, finderBox.bottom);
                bracketPath.lineTo(finderBox.right - length, finderBox.bottom);

                // Mask covering the view with a hole cut out for the finder box
                Path maskPath = this.maskPath;
                maskPath.reset();
                // The outer rectangle covers the full height, so the area outside the safe band is
                // dimmed as well.
                maskPath.addRect(0.0F, 0.0F, viewWidth, (float)height, Path.Direction.CW);
                maskPath.addRoundRect(finderBox,
                        this.style == FinderStyle.CORNER_HORIZONTAL ? SizeUtils.dp2px(10.0F) : radius,
                        this.style == FinderStyle.CORNER_HORIZONTAL ? SizeUtils.dp2px(10.0F) : radius,
                        Path.Direction.CCW);
                // Under even-odd filling, the area covered by both shapes stays unfilled, which
                // cuts the hole.
                maskPath.setFillType(Path.FillType.EVEN_ODD);
                this.invalidate();
            }
        }
    }

    /**
     * For NONE the result is computed live as full width between the safe bounds, not read from
     * captureBox. Edges are truncated toward zero by the int casts.
     */
    public final Rect getCaptureRect() {
        Rect rect;
        if (this.style == FinderStyle.NONE) {
            int top;
            if (this.safeTop > 0.0F) {
                top = (int)this.safeTop;
            } else {
                top = 0;
            }

            int bottom;
            if (this.safeBottom > 0.0F) {
                bottom = (int)this.safeBottom;
            } else {
                bottom = this.getHeight();
            }

            rect = new Rect(0, top, this.getWidth(), bottom);
        } else {
            RectF box = this.captureBox;
            rect = new Rect((int)box.left, (int)box.top, (int)box.right, (int)box.bottom);
        }

        return rect;
    }

    /**
     * Follows the same NONE rule as getCaptureRect, but falls back to finderBox for the other
     * styles.
     */
    public final Rect getFinderRect() {
        Rect rect;
        if (this.style == FinderStyle.NONE) {
            int top;
            if (this.safeTop > 0.0F) {
                top = (int)this.safeTop;
            } else {
                top = 0;
            }

            int bottom;
            if (this.safeBottom > 0.0F) {
                bottom = (int)this.safeBottom;
            } else {
                bottom = this.getHeight();
            }

            rect = new Rect(0, top, this.getWidth(), bottom);
        } else {
            RectF box = this.finderBox;
            rect = new Rect((int)box.left, (int)box.top, (int)box.right, (int)box.bottom);
        }

        return rect;
    }

    /**
     * Ignores the style and always returns the cached finderBox, even for NONE.
     */
    public final Rect getPreviewRect() {
        RectF box = this.finderBox;
        return new Rect((int)box.left, (int)box.top, (int)box.right, (int)box.bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.showMask) {
            canvas.drawPath(this.maskPath, this.maskPaint);
        }

        // The shape is chosen by enum ordinal: 0 strokes the rounded outline, 1 to 3 stroke the
        // brackets, 4 draws nothing, and any other value throws. The mask is painted first so
        // strokes sit on top of it.
        int ordinal = this.style.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                if (ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            }
            canvas.drawPath(this.bracketPath, this.cornerPaint);
            return;
        }
        canvas.drawPath(this.cornerPath, this.cornerPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateLayout(w, h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this view. The detector is
        // created on the first touch.
        this.getScaleGestureDetector().onTouchEvent(event);
        return true;
    }

    public final void setFinderStyle(FinderStyle style) {
        if (this.style != style) {
            this.style = style;
            // Before the view is measured its size is 0, so updateLayout returns early and
            // onSizeChanged applies the style later.
            this.updateLayout(this.getWidth(), this.getHeight());
        }

    }

    public final void setOnScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    public final void setSafePosition(float top, float bottom) {
        if (this.safeTop != top || this.safeBottom != bottom) {
            this.safeTop = top;
            this.safeBottom = bottom;
            // Same as setFinderStyle: this only has an effect once the view has a size, and
            // otherwise onSizeChanged lays it out later.
            this.updateLayout(this.getWidth(), this.getHeight());
        }

    }

    public final void setShowMask(boolean showMask) {
        if (this.showMask != showMask) {
            this.showMask = showMask;
            // Only redraws. The paths are not rebuilt.
            this.invalidate();
        }

    }

    public CameraFinderView(Context context, AttributeSet attrs) {
        // Flags value 4 leaves bit 2 clear, so the attribute set is kept.
        this(context, attrs, 4, 0);
    }

    public CameraFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = SizeUtils.dp2px(2.0F);
        this.cornerLength = SizeUtils.dp2px(40.0F);
        this.cornerShortLength = SizeUtils.dp2px(20.0F);
        // The dp sizes are converted to pixels once. cornerRadius is shared by the outline, the
        // mask hole and the paint's CornerPathEffect.
        this.cornerRadius = SizeUtils.dp2px(16.0F);
        this.scaleDetector = LazyKt.lazy(new ScaleDetectorSupplier(context, this));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getColor(R.color.white));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new CornerPathEffect(this.cornerRadius));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        this.cornerPaint = paint;
        Paint mask = new Paint();
        mask.setColor(context.getColor(R.color.viewfinder_mask));
        mask.setStyle(Paint.Style.FILL);
        this.maskPaint = mask;
        this.finderBox = new RectF();
        this.cornerPath = new Path();
        this.bracketPath = new Path();
        this.maskPath = new Path();
        this.safeTop = -1.0F;
        this.safeBottom = -1.0F;
        this.widthRatio = 0.85F;
        this.heightRatio = 1.2F;
        this.captureBox = new RectF();
    }

    // Bit 2 of the flags drops the given attribute set
    public CameraFinderView(Context context, AttributeSet attrs, int flags, int unused) {
        this(context, (flags & 2) != 0 ? null : attrs, 0);
    }
}
