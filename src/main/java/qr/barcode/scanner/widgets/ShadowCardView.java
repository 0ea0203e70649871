/*
 * FrameLayout that paints a white rounded card with a soft drop shadow behind its children. Equal
 * padding on every side keeps the children inside the card, and the shadow falls into that padded
 * margin.
 */
package qr.barcode.scanner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.Dp;

public final class ShadowCardView extends FrameLayout {
    public final Paint shadowPaint;
    public final RectF contentRect;
    public final float inset;
    public final int cornerRadius;

    public ShadowCardView(Context context) {
        this(context, null);
    }

    public ShadowCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
        this.shadowPaint = new Paint(1);
        this.contentRect = new RectF();
        this.inset = Dp.toPx(10.0f);
        this.cornerRadius = Dp.toPx(16.0f);

        this.shadowPaint.setColor(Color.WHITE);
        // Blur radius 30, shifted 5 px right and 5 px down.
        this.shadowPaint.setShadowLayer(30.0f, 5.0f, 5.0f, Color.parseColor("#0B000000"));
        int fInset = (int) this.inset;
        // Padding equals the card inset, so children line up with the painted card's edges.
        setPadding(fInset, fInset, fInset, fInset);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF rectF = this.contentRect;
        float f = this.inset;
        // The card is inset by the padding on every side; with an inset of 30 on a 400 x 300 view
        // it spans (30, 30) to (370, 270).
        rectF.set(f, f, getWidth() - f, getHeight() - f);
        int i = this.cornerRadius;
        canvas.drawRoundRect(this.contentRect, i, i, this.shadowPaint);
    }
}
