/*
 * Draws text twice per frame: first stroked in strokeColor at strokeWidth, then filled in the
 * view's own text color on top. The fill covers the inner half of the stroke, so only the outer
 * half shows as an outline.
 */
package qr.barcode.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn with a dark outline under its normal fill (the VIP "unlock" label).
 */
public class StrokeTextView extends AppCompatTextView {
    public int strokeColor = 0xFF5A2A00;
    public float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp expressed in pixels. About half of it lies under the fill, so roughly
        // 1.5 dp of outline is visible.
        this.strokeWidth = context.getResources().getDisplayMetrics().density * 3.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        int textColor = getCurrentTextColor();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        setTextColor(this.strokeColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Restoring the saved color before the second pass fills the text in its normal color and
        // leaves getCurrentTextColor unchanged once drawing ends.
        setTextColor(textColor);
        super.onDraw(canvas);
    }
}
