/*
 * Publishes the scroll position of a NestedScrollView to the detail activity's shared view model.
 * Each time the view tree reports a scroll change, a new ScrollStateInfo holding the current
 * vertical offset and the view's height is set on the model's scroll state.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import qr.barcode.scanner.anyscan.AnyscanDetailActivity;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnyscanDetailActivity activity;
    public final NestedScrollView scrollView;

    public ScrollChangeListener(AnyscanDetailActivity activity, NestedScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        this.activity.getSharedViewModel().getScrollState().setValue(new ScrollStateInfo(this.scrollView.getScrollY(), this.scrollView.getHeight()));
    }
}
