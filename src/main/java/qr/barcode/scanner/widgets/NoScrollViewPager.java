/*
 * ViewPager whose swipe paging can be switched off; noScroll starts true, so swiping stays off
 * until setNoScroll(false) is called.
 */
package qr.barcode.scanner.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean noScroll = true;

    public final boolean getNoScroll() {
        return this.noScroll;
    }

    public final void setNoScroll(boolean z) {
        this.noScroll = z;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While noScroll is set it never intercepts, leaving touches to the child pages.
        return noScroll ? false : super.onInterceptTouchEvent(motionEvent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!noScroll) {
            super.onTouchEvent(motionEvent);
        }
        // Returns false in both cases, even after the pager has handled the event.
        return false;
    }
}
