/*
 * A RecyclerView smooth scroller whose behaviour depends on an integer mode. Mode 1 centres the
 * target view inside the parent. Mode 0 scrolls at a fixed speed per pixel taken from screen
 * density. Other modes keep LinearSmoothScroller's defaults.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class AlignSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public AlignSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }
    
    @Override
    public int getHorizontalSnapPreference() {
        switch (mode) {
            case 1: {
                // Mode 1 reports SNAP_TO_START (-1), but calculateDtToFit ignores the snap
                // preference in that mode and centres instead.
                return -1;
            }
            default: {
                return super.getHorizontalSnapPreference();
            }
        }
    }
    
    @Override
    public int getVerticalSnapPreference() {
        switch (mode) {
            case 1: {
                return -1;
            }
            default: {
                return super.getVerticalSnapPreference();
            }
        }
    }
    
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 0: {
                // Time per pixel falls as density rises; at 400 dpi this is 0.25 ms per pixel, so
                // 1000 pixels take about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            }
            default: {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
        }
    }
    
    @Override
    public int calculateDtToFit(int n, int n2, int n3, int n4, int n5) {
        switch (mode) {
            case 1: {
                // Returns box centre minus view centre; a view at 100..300 in a box at 0..1000
                // gives 500 - 200 = 300.
                final int n6 = (n + n2) / 2;
                final int n7 = (n3 + n4) / 2;
                return n7 - n6;
            }
            default: {
                return super.calculateDtToFit(n, n2, n3, n4, n5);
            }
        }
    }
}
