/*
 * Draws a 30dp round badge: a translucent dark fill, a 1dp white ring and a centered text label
 * that starts as "1.0x". The whole badge is optionally rotated about its center by rotationAngle.
 * The three paints are built once per instance. label and rotationAngle are public fields read on
 * each draw, so changing them shows only when the drawable is redrawn.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import qr.barcode.scanner.ScannerApp;

public final class SpeedBadgeDrawable extends Drawable {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG, and it is used for all three paints.
     */
    public final Paint textPaint = initTextPaint(new Paint(1));
    public final Paint ringPaint = initRingPaint(new Paint(1));
    public final Paint shadowPaint = initShadowPaint(new Paint(1));
    public String label;
    public float rotationAngle;
    public ValueAnimator animator;

    public SpeedBadgeDrawable() {
        label = "1.0x";
        // Bounds are preset to the intrinsic square, so the badge draws at 30dp even if no caller
        // sets bounds.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    private static Paint initTextPaint(Paint paint) {
        paint.setColor(Color.parseColor("#B3FED200"));
        // 10sp is converted to pixels and rounded to the nearest integer by adding 0.5 before
        // truncation; a scaledDensity of 2.0 gives a size of 20.
        paint.setTextSize((int) (10.0f * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        // Relies on ScannerApp.instance already being set when the first badge is constructed.
        paint.setTypeface(ResourcesCompat.getFont(ScannerApp.instance, R.font.lexend));
        return paint;
    }

    private static Paint initRingPaint(Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Dp.toPx(1.0f));
        return paint;
    }

    private static Paint initShadowPaint(Paint paint) {
        paint.setColor(Color.parseColor("#26000000"));
        return paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();
        // Saving and restoring happen only for a nonzero angle, and both use the same check, so
        // save and restore stay paired.
        if (rotationAngle != 0) {
            canvas.save();
            canvas.rotate(rotationAngle, centerX, centerY);
        }

        // Draw shadow fill
        canvas.drawCircle(centerX, centerY, Math.max(bounds.width(), bounds.height()) / 2f - 1, shadowPaint);

        // Draw stroke (white ring)
        canvas.drawCircle(centerX, centerY, Math.max(bounds.width(), bounds.height()) / 2f - 1, ringPaint);

        // Draw label text, vertically centered
        String text = this.label;
        Paint paint = textPaint;
        // ascent is negative and descent positive, so shifting the baseline by half their sum
        // places the middle of the glyph box on centerY.
        float textY = centerY - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text, centerX, textY, paint);
        if (rotationAngle == 0) {
            return;
        }
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        return Dp.toPx(30f);
    }

    @Override
    public final int getIntrinsicHeight() {
        return Dp.toPx(30f);
    }
}
