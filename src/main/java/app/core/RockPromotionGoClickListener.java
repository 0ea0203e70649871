/*
 * Handles the promotion dialog's go action: it flags the dialog as dismissed, logs the go event
 * and opens the link stored in remote config under rockpromotion_url, using the dialog's context.
 */
package app.core;

import android.view.View;

/**
 * The rock promotion dialog's "try" row (case 18 of ClickListener, moved here unchanged): opens
 * the promotion URL.
 */
public final class RockPromotionGoClickListener implements View.OnClickListener {
    public final Object items;

    public RockPromotionGoClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                // items must be the RockPromotionDialog itself; any other object throws
                // ClassCastException here.
                RockPromotionDialog rockPromotionDialog = (RockPromotionDialog) items;
                // Marked dismissed before leaving for the promotion URL.
                rockPromotionDialog.dismissed = true;
                Analytics3.logEvent("rockpromotion_go");
                LinkOpener.openUrl(rockPromotionDialog.requireContext(), RemoteConfig.getString("rockpromotion_url"));
    }
}
