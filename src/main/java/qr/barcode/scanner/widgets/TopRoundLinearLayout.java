/*
 * LinearLayout clipped so that only its top two corners are rounded, by 32 dp converted to pixels
 * with SizeUtils, while the bottom edge stays square. The clip path is rebuilt on each size change
 * and applied around draw.
 */
package qr.barcode.scanner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;

public final class TopRoundLinearLayout extends LinearLayout {
    public final Path clipPath;
    public final RectF bounds;
    public final int cornerRadius;

    public TopRoundLinearLayout(Context context) {
        this(context, null);
    }

    public TopRoundLinearLayout(Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clipPath = new Path();
        this.bounds = new RectF();
        this.cornerRadius = SizeUtils.dp2px(32.0f);

        // Makes draw() run for this ViewGroup so the clip wraps both its background and its
        // children.
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        int iSave = canvas.save();
        canvas.clipPath(this.clipPath);
        try {
            super.draw(canvas);
        } finally {
            canvas.restoreToCount(iSave);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0.0f, 0.0f, w, h);
        // Cleared before adding, so the path holds only the shape for the current size.
        this.clipPath.reset();

        float i = this.cornerRadius;
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so the four leading
        // values round only the top corners.
        this.clipPath.addRoundRect(this.bounds, new float[]{i, i, i, i, 0.0f, 0.0f, 0.0f, 0.0f}, Path.Direction.CW);
    }
}
