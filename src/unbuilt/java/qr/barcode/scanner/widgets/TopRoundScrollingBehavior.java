/*
 * CoordinatorLayout behavior for a scrolling view under an AppBarLayout that gives the view a
 * white background and an outline with rounded top corners, plus an elevation. The view overlaps
 * the app bar by the corner radius, and as the bar scrolls away the corners flatten in step with
 * the scroll. Both callbacks go through styleView, which sets the background once per behavior
 * instance and applies the outline, clipping and elevation on every call.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import app.core.MathUtils2;
import app.core.RoundOutlineProvider;
import app.core.ViewElevationHelper;
import app.core.ViewTagStore;

public final class TopRoundScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    public final float cornerRadius;
    public final RoundOutlineProvider outlineProvider;
    public final float elevation;
    public boolean backgroundApplied;

    public TopRoundScrollingBehavior(Context context) {
        this(context, null);
    }

    public TopRoundScrollingBehavior(Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        // Scaled by display density, e.g. 24 × 3.0 gives 72 px; the elevation below is 2 × 3.0 = 6
        // px on the same screen.
        this.cornerRadius = context.getResources().getDisplayMetrics().density * 24.0f;
        this.outlineProvider = new RoundOutlineProvider(this.cornerRadius);
        this.elevation = context.getResources().getDisplayMetrics().density * 2.0f;
        // The scrolling view overlaps the bottom of the app bar by the radius, so the rounded
        // corners sit over the bar instead of leaving gaps.
        setOverlayTop((int) this.cornerRadius);
    }

    public final void styleView(View view) {
        // The flag makes the background a one-time step per behavior, so the corner radii later
        // changed on that GradientDrawable are not replaced by a fresh drawable.
        if (!this.backgroundApplied) {
            this.backgroundApplied = true;
            int color = view.getContext().getColor(R.color.white);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f});
            gradientDrawable.setColor(color);
            view.setBackground(gradientDrawable);
        }
        if (view.getOutlineProvider() != this.outlineProvider) {
            view.setOutlineProvider(this.outlineProvider);
        }
        // Clipping to the outline also trims the children to the rounded shape.
        view.setClipToOutline(true);
        if (view.getTranslationZ() < this.elevation) {
            WeakHashMap m = ViewTagStore.tagMap;
            ViewElevationHelper.setElevation(view, this.elevation);
        }
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayout) {
            AppBarLayout abl = (AppBarLayout) dependency;
            float totalRange = abl.getTotalScrollRange();
            float y = abl.getY();
            // Only upward scroll counts: y is capped at 0, the scrolled fraction is clamped to [0,
            // 1], and the radius shrinks in proportion. With a 72 px radius and a 300 px range, y
            // = -150 gives 0.5 and a 36 px radius; y = -300 or lower gives 0.
            float radius = (1.0f - MathUtils2.clamp(-(y > 0.0f ? 0.0f : y) / totalRange, 0.0f, 1.0f)) * this.cornerRadius;
            RoundOutlineProvider outlineProvider2 = this.outlineProvider;
            float fKMax = Math.abs(outlineProvider2.radius - radius);
            // Changes of half a pixel or less are ignored, so small scroll steps cause no redraw.
            if (fKMax > 0.5f) {
                outlineProvider2.radius = radius;
                float[] fArr = outlineProvider2.radii;
                fArr[0] = radius;
                fArr[1] = radius;
                fArr[2] = radius;
                fArr[3] = radius;

                Drawable background = child.getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
                    background.invalidateSelf();
                }
                child.invalidateOutline();
            }
        }
        styleView(child);
        // False tells CoordinatorLayout that this callback did not change the child's size or
        // position, whatever super returned.
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);
        styleView(child);
        // True reports that the child has been laid out, which super.onLayoutChild already did.
        return true;
    }
}
