/*
 * A static helper that packs the url, title and entry name into a WebviewActivity intent and
 * starts it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import qr.barcode.scanner.activity.WebviewActivity;

/** Opens a page in the in-app browser (WebviewActivity), with the extras that screen reads. */
public final class WebLauncher {

    private WebLauncher() {
    }

    public static void open(Context context, String title, String url, String from) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from);
        // A non-Activity context has no task to join, so the new activity needs its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
