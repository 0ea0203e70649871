/*
 * Handles clicks on the two tab controls of a HistoryFragment. Mode 0 switches to the favorite
 * tab, and any other mode switches back to the all tab. Neither does anything when the target tab
 * is already showing.
 */
package app.core;

import android.view.View;

import qr.barcode.scanner.fragment.HistoryFragment;

public final class FragmentToggleListener implements View.OnClickListener {
    public final int mode;
    public final HistoryFragment fragment;

    public FragmentToggleListener(HistoryFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HistoryFragment fragment0 = this.fragment;
                if (!fragment0.isFavoriteTab()) {
                    fragment0.showFavoriteTab();
                }

                return;
            }
            default: {
                HistoryFragment fragment1 = this.fragment;
                if (fragment1.isFavoriteTab()) {
                    fragment1.showAllTab();
                }

            }
        }
    }
}
