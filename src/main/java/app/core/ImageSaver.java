/*
 * Saves a bitmap as a PNG through MediaStore, then either opens a share chooser for the new
 * content uri or shows a "saved" toast. Every failure step shows the save_image_failed toast and
 * returns before sharing. All toasts and the chooser go through runOnUiThread, so saveImage itself
 * may run on a worker thread.
 */
package app.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

import all.qrcodescanner.barcode.qrcode.scanner.R;

/**
 * Saves a code image to the device's pictures (MediaStore) as PNG, then either shares it or tells
 * the user it was saved (on the UI thread, as callers may save from a worker).
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    public static void saveImage(Activity activity, Bitmap bitmap, String name, boolean share) {
        // A null bitmap returns silently, with no toast and nothing inserted.
        if (bitmap == null) {
            return;
        }
        // A null or empty name becomes "QR_" followed by the current time in milliseconds. ".png"
        // is appended below in either case.
        String displayName = name == null || name.isEmpty() ? "QR_" + System.currentTimeMillis() : name;
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= 29) {
            // RELATIVE_PATH exists only from API 29. Older versions insert without it.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the MediaStore row was not created, so there is nothing to write or
        // share.
        if (uri == null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.save_image_failed, Toast.LENGTH_SHORT).show());
            return;
        }
        // try-with-resources closes the stream even when compress returns false or throws.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // For PNG, compress ignores the quality value of 100. A false result or a null stream
            // counts as a failed save.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.save_image_failed, Toast.LENGTH_SHORT).show());
                return;
            }
        } catch (Exception e) {
            // Any exception from opening or writing the stream ends with the failure toast.
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.save_image_failed, Toast.LENGTH_SHORT).show());
            return;
        }
        // Reached only after a successful write, so the shared uri always points to a complete
        // image.
        if (share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null title leaves the chooser's title to the system.
            activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(intent, null)));
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.save_image_done, Toast.LENGTH_SHORT).show());
        }
    }
}
