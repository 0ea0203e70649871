/*
 * Handles a tap on a like icon for one scan result by passing the result's timestamp and its new
 * like state to the ResultActivity, then flipping the icon's selected state.
 */
package qr.barcode.scanner.activity;

import android.view.View;
import android.widget.ImageView;

import app.core.ScanResult;

public final class LikeClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final ImageView likeView;
    public final ScanResult result;

    public LikeClickListener(ResultActivity resultActivity, ImageView imageView, ScanResult scanResult) {
        this.activity = resultActivity;
        this.likeView = imageView;
        this.result = scanResult;
    }

    @Override
    public final void onClick(View view) {
        ScanResult scanResult = ResultActivity.Companion.getScanResult();
        ResultActivity resultActivity = this.activity;
        long j = this.result.getTimestamp();
        // Computed from the state before the toggle below: 1 when the icon was unselected, so the
        // tap likes, and 0 when the tap unlikes.
        int i = !this.likeView.isSelected() ? 1 : 0;
        resultActivity.like(j, i);
        this.likeView.setSelected(!this.likeView.isSelected());
    }
}
