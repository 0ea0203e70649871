/*
 * Click listener that, on every click, calls ScanResult.performAction with the handler, activity
 * and action index it was built with. All three fields are final, so a given listener always
 * triggers the same action.
 */
package app.core;

import android.view.View;

import qr.barcode.scanner.activity.ResultActivity;

public final class ResultActionListener implements View.OnClickListener {
    public final int actionIndex;
    public final ScanResult handler;
    public final ResultActivity activity;

    public ResultActionListener(ScanResult handler, ResultActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                ScanResult.performAction(handler, 0, activity);
                return;
            case 1:
                ScanResult.performAction(handler, 1, activity);
                return;
            case 2:
                ScanResult.performAction(handler, 2, activity);
                return;
            case 3:
                ScanResult.performAction(handler, 3, activity);
                return;
            // Any index outside 0 to 3 runs action 4; for example an actionIndex of 9 or -1 still
            // calls performAction with 4.
            default:
                ScanResult.performAction(handler, 4, activity);
                return;
        }
    }
}
