/*
 * Draws the children, then a translucent white band sliding from left to right over them. The
 * band's position is computed from the uptime clock on each draw, so any redraw places it where
 * elapsed time says, whatever the frame rate. animating and sweepMillis are read on every draw.
 */
package qr.barcode.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Button container that sweeps a light band across its content while {@link #animating} is set;
 * the redraw loop is driven from outside (one invalidate per animation frame).
 */
public class ShaderButton extends FrameLayout {
    public boolean animating;
    public final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long sweepMillis = 1500L;

    public ShaderButton(Context context) {
        this(context, null);
    }

    public ShaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!this.animating || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The fraction cycles from 0 to 1 once every sweepMillis; with 1500 ms, an uptime of 3750
        // gives 750 / 1500 = 0.5. sweepMillis must be positive, because a zero makes the long
        // modulo throw.
        float fraction = (SystemClock.uptimeMillis() % this.sweepMillis) / (float) this.sweepMillis;
        // x runs from -band to the full width, so the band starts fully off the left edge and ends
        // fully off the right. For example, width 300, band 100 and fraction 0.5 give x = -100 +
        // 0.5 * 400 = 100, so the band covers 100 to 200.
        float x = -band + fraction * (getWidth() + band);
        this.shinePaint.setShader(new LinearGradient(x, 0f, x + band, 0f,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        // The rectangle covers the whole view, but CLAMP keeps the transparent end colors outside
        // the band, so only the band shows.
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), this.shinePaint);
    }
}
