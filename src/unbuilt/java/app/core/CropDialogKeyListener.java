/*
 * Key listener for the crop screen's dialog that calls y and then finishes the activity on
 * back-key release.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class CropDialogKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public CropDialogKeyListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = CropImageActivity.I;
        CropImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so this runs on release, not on
        // press.
        if (i == 4 && keyEvent.getAction() == 1) {
            activity.y();
            activity.finish();
        }
        // Returning true for every key marks all keys as handled.
        return true;
    }
}
