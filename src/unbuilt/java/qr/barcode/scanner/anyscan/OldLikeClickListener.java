package qr.barcode.scanner.anyscan;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;

import app.core.Analytics3;
import app.core.CoroutineLauncher;
import app.core.MapUtil;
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
        // The toggle happens before logging. The same "result_like" event is logged for both like
        // and unlike.
        view.setSelected(!view.isSelected());
        Analytics3.logEvent("result_like", MapUtil.mapOf(
                new Pair("category", result.category),
                new Pair("entity", result.entity)));
        AnyscanDetailOldActivity activity = this.activity;
        // The view is handed to the coroutine, which reads its new selected state.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), new AnyscanDetailOldActivity$setupBasicInfo$1$1$1$1(view, result, activity, scanRecord, null));
    }
}
