/*
 * Handles the update button; items must be the UpdateDialogFragment, and it is cast on each click.
 * The remote URL is read at click time, not when the dialog is built, so the current config value
 * decides where the user goes.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

/**
 * The update dialog's update button (case 11 of ClickListener, moved here unchanged): opens the
 * remote update URL or the store page, then closes the dialog.
 */
public final class UpdateGoClickListener implements View.OnClickListener {
    public final Object items;

    public UpdateGoClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                UpdateDialogFragment updateDialogFragment = (UpdateDialogFragment) items;
                // A non-empty remote URL takes precedence over the store page for this package.
                String forceUpdateUrl = RemoteConfig.getString("force_update_to");
                // TextUtils.isEmpty treats null and "" alike, so an unset key also falls back to
                // the store page.
                if (!TextUtils.isEmpty(forceUpdateUrl)) {
                    LinkOpener.openUrl(updateDialogFragment.requireActivity(), forceUpdateUrl);
                } else {
                    LinkOpener.openStore(updateDialogFragment.requireActivity(), updateDialogFragment.requireActivity().getPackageName());
                }
                // Runs after either branch, and after both requireActivity calls, which need the
                // fragment still attached to its activity.
                updateDialogFragment.dismiss();
                Analytics3.logEvent("update_dialog_go");
    }
}
