/*
 * Handles the result screen's save and share buttons. From API 29 on, or when the storage
 * permission is already held, it hands the activity's current bitmap to ImageSaver at once.
 * Otherwise it records the choice on the activity and requests the permission instead.
 */
package app.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import qr.barcode.scanner.activity.ResultActivity;

/**
 * Save (kind 0) or share (kind 1) button of the result screen's code image, under fileName. Before
 * Android 10 saving needs the storage permission: it is asked for with request code 445 and the
 * save or share runs again when it is granted (pendingSave remembers which).
 */
public final class SaveShareListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final String fileName;
    public final int kind;

    public SaveShareListener(ResultActivity activity, String fileName, int kind) {
        this.activity = activity;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 saves.
        boolean share = kind == 1;
        if (Build.VERSION.SDK_INT < 29
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The choice is stored before the request, because the permission answer arrives later
            // and must say whether to share.
            activity.setPendingSave(share);
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
            return;
        }
        ImageSaver.saveImage(activity, activity.getBitmap(), fileName, share);
    }
}
