/*
 * Draws the text twice per frame: first as a white stroke, then as a gradient fill across the
 * view's width. The paint shader and the text color are restored afterwards. startColor, endColor
 * and strokeWidth are public fields read on every draw, so changes show on the next redraw.
 */
package qr.barcode.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn with a horizontal gradient fill and a thin white outline (the VIP feature title).
 */
public class GradientStrokeTextView extends AppCompatTextView {
    public int startColor = 0xFFFFE3A3;
    public int endColor = 0xFFFFB443;
    public float strokeWidth;

    public GradientStrokeTextView(Context context) {
        this(context, null);
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 dp expressed in pixels, for example 6 px at density 3.
        this.strokeWidth = context.getResources().getDisplayMetrics().density * 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        int textColor = getCurrentTextColor();
        // First pass: the outline in white, second pass: the gradient fill over it.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        // The text view sets the paint color from its current text color while drawing, so the
        // stroke color must go through setTextColor rather than the paint.
        setTextColor(0xFFFFFFFF);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs from x 0 to the view width. In a 300 px view the text shades from
        // startColor at the left edge to endColor at 300 px, and CLAMP holds the end colors beyond
        // that range. While set, the shader overrides the paint color.
        paint.setShader(new LinearGradient(0f, 0f, getWidth(), 0f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
        paint.setShader(null);
        // Restoring the saved color keeps getCurrentTextColor unchanged for callers and for the
        // next draw, which saves the color again at its start.
        setTextColor(textColor);
    }
}
