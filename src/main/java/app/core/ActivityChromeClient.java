/*
 * Passes each load progress value (0 to 100) from the web view straight to the progress bar in the
 * activity's binding.first, after the base handling runs.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import qr.barcode.scanner.activity.WebviewActivity;

/** Chrome client of WebviewActivity's web view: the progress bar follows the page's load progress. */
public final class ActivityChromeClient extends WebChromeClient {
    public final WebviewActivity activity;

    public ActivityChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // binding.first must be a ProgressBar here, or the cast fails.
        super.onProgressChanged(view, newProgress);
        ((ProgressBar) activity.binding.first).setProgress(newProgress);
    }
}
