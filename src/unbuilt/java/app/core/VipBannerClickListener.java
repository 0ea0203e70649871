package app.core;

import android.content.Context;
import android.view.View;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.widgets.VipBannerView;

/**
 * Mode 0 always opens the VIP screen; other modes open the camera for premium users and the VIP
 * screen for everyone else.
 */
public final class VipBannerClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public VipBannerClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final int defaultValue = VipBannerView.DEFAULT_VALUE;
                final String defaultSource = VipActivity.DEFAULT_SOURCE;
                // The source tag "setting" is passed whichever branch launches the VIP screen.
                VipLauncher.open(this.context, "setting", false);
                break;
            }
            default: {
                final int defaultValue2 = VipBannerView.DEFAULT_VALUE;
                // Premium users skip the upsell and go directly to the camera.
                if (Billing.isPremium()) {
                    final int defaultMode = CameraActivity.DEFAULT_MODE;
                    CameraLauncher.start(this.context, null);
                    return;
                }
                final String defaultSource2 = VipActivity.DEFAULT_SOURCE;
                VipLauncher.open(this.context, "setting", false);
                break;
            }
        }
    }
}
