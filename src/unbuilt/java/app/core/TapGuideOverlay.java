/*
 * Full-size overlay that dims everything beneath it except a circular hole around a touch point,
 * and draws a faint ring around that hole. It also holds an inflated tap-guide view that starts
 * out transparent. It swallows every touch, and lifting a finger inside the hole calls onDismissed
 * and removes the overlay from its parent. The hole comes from touchX, touchY and radius, and no
 * hole is drawn while any of them is zero.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class TapGuideOverlay extends FrameLayout {
    public final Paint clearPaint;
    public final long duration;
    public final View tapGuide;
    public final TaskDispatcher onDismissed;
    public final ImageView image;
    public final Paint overlayPaint;
    public float touchX;
    public float touchY;
    public float unusedRadiusSlot;
    public float radius;

    public TapGuideOverlay(Context context, ImageView image, TaskDispatcher onDismissed) {
        super(context);
        this.image = image;
        this.duration = 400L;
        this.onDismissed = onDismissed;
        Paint overlay = new Paint(1);
        overlay.setColor(-16777216);
        // Alpha 160 out of 255 leaves the dim layer partly see-through.
        overlay.setAlpha(160);
        this.overlayPaint = overlay;
        Paint paint = new Paint(1);

        // CLEAR erases whatever it covers, which is how the hole is cut out of the dim layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;

        View tapGuide = View.inflate(context, R.layout.tap_guide, null);
        tapGuide.setAlpha(0.0f);
        tapGuide.setClickable(false);
        this.tapGuide = tapGuide;
        addView(tapGuide, new FrameLayout.LayoutParams(-2, -2));
        // A TaskRunnable3 with code 22 is posted to the view's queue, so it runs after
        // construction rather than inside it.
        post(new TaskRunnable3(this, 22));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (!(this.touchX == 0.0F) && !(this.touchY == 0.0F) && !(this.radius == 0.0F)) {
            // saveLayer gives the dim rectangle its own offscreen layer, so CLEAR punches through
            // only that layer and not the content under the overlay. restoreToCount then
            // composites the layer back.
            int sc = canvas.saveLayer(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), (Paint) null);
            canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.overlayPaint);
            canvas.drawCircle(this.touchX, this.touchY, this.radius, this.clearPaint);
            Paint ringPaint = new Paint(1);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth((float) DimensionUtil.toPx(5.0F));
            ringPaint.setColor(Color.parseColor("#4DFFFFFF"));
            // A stroke is centered on its path, so adding half the 5 dp width to the radius puts
            // the ring's inner edge exactly on the hole's edge.
            canvas.drawCircle(this.touchX, this.touchY, this.radius + (float) DimensionUtil.toPx(5.0F) / (float) 2, ringPaint);
            canvas.restoreToCount(sc);
            // Children, including the tap guide, are drawn after the dimmed layer and so appear
            // above it.
            super.dispatchDraw(canvas);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps children from receiving touches, so all input reaches
        // onTouchEvent.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP, so only a finger lift counts. It is tested by Euclidean distance
        // from the hole's center, so a lift exactly on the edge still dismisses.
        if (event.getAction() == 1) {
            float dx = event.getX() - this.touchX;
            float dy = event.getY() - this.touchY;
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            if (distance <= this.radius) {
                this.onDismissed.invoke();
                ViewParent parentView = this.getParent();
                ViewGroup parent = (ViewGroup) (parentView instanceof ViewGroup ? parentView : null);
                if (parent != null) {
                    parent.removeView((View) this);
                }
            }
        }

        // Returning true for every event, including taps outside the hole, keeps those events from
        // reaching the views underneath.
        return true;
    }
}
