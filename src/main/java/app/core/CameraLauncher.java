/*
 * Starts the camera activity from any Context. A given category is first stored as both the
 * selected and the current one, so the camera opens on it. With null, both stored values stay as
 * they were.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.data.category.CategoryData;

/**
 * Opens the camera screen; with a category, the camera starts on it, otherwise on the last one
 * used. MainActivity.openCameraWithCategory and the screens outside it open the camera through here.
 */
public final class CameraLauncher {
    private CameraLauncher() {
    }

    public static void start(Context context, CategoryData category) {
        // Both static fields are set together; a null category leaves both unchanged.
        if (category != null) {
            CategoryData.selected = category;
            CategoryData.current = category;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a camera activity already on the back stack
        // instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a context that is not an activity needs NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
