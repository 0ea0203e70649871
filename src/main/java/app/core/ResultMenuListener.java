/*
 * Receives a picked color and stores it in the static BarcodeImageTask.color, which later image
 * builds share. It then has the result activity rebuild the code image from the current scan
 * result's raw content, or from null when there is none.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qr.barcode.scanner.activity.ResultActivity;

/** The result screen's color choice: the code image is drawn again in the chosen color. */
public final class ResultMenuListener implements Function1<Integer, Unit> {
    public final ResultActivity activity;

    public ResultMenuListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer color) {
        BarcodeImageTask.color = color;
        ScanResult result = ResultActivity.Companion.getScanResult();
        activity.generateCodeImage(result != null ? result.getRawContent() : null);
        return Unit.INSTANCE;
    }
}
