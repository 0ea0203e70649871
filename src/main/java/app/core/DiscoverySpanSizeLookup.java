/*
 * Tells the grid layout how many columns each adapter position spans, by asking the adapter for
 * that position's view type.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

import qr.barcode.scanner.fragment.DiscoveryFragment;

/** Grid cards (view type 0) take one column; banner, QR and VIP cards take the full width. */
public final class DiscoverySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiscoveryAdapter adapter;

    public DiscoverySpanSizeLookup(DiscoveryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // E.g. with a SPAN_COUNT of 2, two cards of type 0 share a row, while a card of any other
        // type fills a row alone.
        return this.adapter.getItemViewType(position) == 0 ? 1 : DiscoveryFragment.SPAN_COUNT;
    }
}
