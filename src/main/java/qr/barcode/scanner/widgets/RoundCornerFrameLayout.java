/*
 * FrameLayout that clips its background and children to a rectangle with all four corners rounded
 * by the value from Dp.toPx(12.0f). onSizeChanged rebuilds the clip path and draw applies it
 * around the normal drawing.
 */
package qr.barcode.scanner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.Dp;

public final class RoundCornerFrameLayout extends FrameLayout {
    public final Path clipPath;
    public final RectF bounds;
    public final int cornerRadius;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clipPath = new Path();
        this.bounds = new RectF();
        this.cornerRadius = Dp.toPx(12.0f);
        // A ViewGroup that will not draw can be drawn without a call to draw(), which would bypass
        // the clip; this makes the override run.
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        int iSave = canvas.save();
        canvas.clipPath(this.clipPath);
        try {
            super.draw(canvas);
        } finally {
            // Restored in finally so the clip never carries over to later drawing, even if
            // super.draw throws.
            canvas.restoreToCount(iSave);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0.0f, 0.0f, w, h);
        // Reset first; otherwise each size change would add one more rounded rectangle to the same
        // path.
        this.clipPath.reset();

        Path path = this.clipPath;
        int i = this.cornerRadius;
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, all
        // equal here.
        path.addRoundRect(this.bounds, new float[]{i, i, i, i, i, i, i, i}, Path.Direction.CW);
    }
}
