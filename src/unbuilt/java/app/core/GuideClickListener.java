/*
 * Click handler shared by two controls of a scan tip fragment, which kind tells apart.
 */
package app.core;

import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final qr.barcode.scanner.anyscan.guide.ScanTipFragment fragment;

    public GuideClickListener(qr.barcode.scanner.anyscan.guide.ScanTipFragment scanTipFragment, int i) {
        this.kind = i;
        this.fragment = scanTipFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only closes the tip. Any other kind logs the rescan click, runs the fragment's
        // onDismiss callback and then closes the tip, in that order.
        switch (this.kind) {
            case 0:
                this.fragment.closeTip();
                break;
            default:
                qr.barcode.scanner.anyscan.guide.ScanTipFragment scanTipFragment = this.fragment;
                Analytics3.log("snap_tip_click_rescan");
                scanTipFragment.onDismiss.invoke();
                scanTipFragment.closeTip();
                break;
        }
    }
}
