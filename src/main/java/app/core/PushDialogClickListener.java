/*
 * Handles the push dialog's buttons. Kind 0 first runs the primary action with the dialog's
 * activity; then every kind dismisses the dialog.
 */
package app.core;

import android.view.View;

import pixie.remote.push.PushActionHandler;
import pixie.remote.push.PushData;

/**
 * The push dialog's buttons: kind 0 (primary) runs the push's action and closes the dialog; kind 1
 * (secondary) and the cancel button only close it.
 */
public final class PushDialogClickListener implements View.OnClickListener {
    public final PushData pushData;
    public final PushDialogFragment dialog;
    public final int kind;

    public PushDialogClickListener(PushData pushData, PushDialogFragment dialog, int kind) {
        this.pushData = pushData;
        this.dialog = dialog;
        this.kind = kind;
    }

    /** The cancel button. */
    public PushDialogClickListener(PushDialogFragment dialog, PushData pushData) {
        // The argument order is swapped from the main constructor. Kind 2, like any kind but 0,
        // only dismisses.
        this(pushData, dialog, 2);
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Runs before dismiss(), while requireActivity() still has an activity to return.
            PushActionHandler.onPrimaryAction(pushData.getPrimaryAction(), dialog.requireActivity(), pushData);
        }
        dialog.dismiss();
    }
}
