/*
 * Click handler for a VIP banner. Mode 0 always opens the VIP screen with source "setting". Other
 * modes start the camera for premium users and otherwise open the same VIP screen.
 */
package app.core;

import android.content.Context;
import android.view.View;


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
                VipLauncher.open(this.context, "setting", false);
                break;
            }
            default: {
                // Premium status is read at click time, so it follows the latest billing state.
                if (Billing.isPremium()) {
                    CameraLauncher.start(this.context, null);
                    return;
                }
                VipLauncher.open(this.context, "setting", false);
                break;
            }
        }
    }
}
