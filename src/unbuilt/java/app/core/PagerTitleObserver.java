/*
 * Keeps a PagerTitleStrip in step with its ViewPager by forwarding adapter changes, scroll
 * progress and data-set changes to the strip.
 */
package app.core;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleObserver extends DataSetObserver implements AdapterChangeListener, PageChangeListener {
    public final PagerTitleStrip strip;

    public PagerTitleObserver(PagerTitleStrip pagerTitleStrip) {
        this.strip = pagerTitleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager) {
        this.strip.a();
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f) {
        // Past the halfway point the next page counts as current, so position 2 with offset 0.7 is
        // reported as page 3.
        if (f > 0.5f) {
            i++;
        }
        this.strip.c(i, f, false);
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        PagerTitleStrip pagerTitleStrip = this.strip;
        int currentItem = pagerTitleStrip.a.getCurrentItem();
        ViewPager viewPager = pagerTitleStrip.a;
        viewPager.getAdapter();
        pagerTitleStrip.b(currentItem);
        float f = pagerTitleStrip.f;
        // A negative or NaN stored offset is replaced by 0 before the strip is refreshed at the
        // current item.
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        pagerTitleStrip.c(viewPager.getCurrentItem(), f, true);
    }
}
