/*
 * Toggles the like button on the older detail page, logs a "result_like" event with the result's
 * category and entity, and hands the view, result and scan record to the activity to store. The
 * result and record are fixed when the listener is built.
 */
package qr.barcode.scanner.anyscan;

import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.core.Analytics3;
import app.core.ScanRecord;

import qr.barcode.scanner.anyscan.data.RecognizeResult;

public final class OldLikeClickListener implements View.OnClickListener {
    public final RecognizeResult result;
    public final qr.barcode.scanner.anyscan.AnyscanDetailOldActivity activity;
    public final ScanRecord scanRecord;

    public OldLikeClickListener(RecognizeResult recognizeResult, qr.barcode.scanner.anyscan.AnyscanDetailOldActivity anyscanDetailOldActivity, ScanRecord scanRecord) {
        this.result = recognizeResult;
        this.activity = anyscanDetailOldActivity;
        this.scanRecord = scanRecord;
    }

    @Override
    public final void onClick(View view) {
        view.setSelected(!view.isSelected());
        // The event is logged on every tap, whether the tap liked or unliked.
        Analytics3.logEvent("result_like", MapsKt.mapOf(
                new Pair("category", result.category),
                new Pair("entity", result.entity)));
        // The view is handed on, and its new selected state is what gets stored.
        this.activity.storeLike(view, result, scanRecord);
    }
}
