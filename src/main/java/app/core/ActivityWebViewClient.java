/*
 * Shows the view in the activity's binding.first when a page starts loading and hides it with GONE
 * when loading ends, each time after the base handler runs.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import qr.barcode.scanner.activity.WebviewActivity;

/**
 * Page client of a screen's web view. Kind 3 (WebviewActivity): the progress bar shows while a page
 * loads and hides when it has finished.
 */
public final class ActivityWebViewClient extends WebViewClient {
    public final WebviewActivity activity;
    public final int kind;

    public ActivityWebViewClient(WebviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((View) activity.binding.first).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE also removes the bar from the layout, so it takes no space while no page is
        // loading.
        super.onPageFinished(view, url);
        ((View) activity.binding.first).setVisibility(View.GONE);
    }
}
