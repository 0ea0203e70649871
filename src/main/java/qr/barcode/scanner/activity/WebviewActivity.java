/*
 * Shows a web page in an in-app WebView with a toolbar and a progress bar. onCreate reads the URL,
 * title and source tag from the starting intent and inflates the layout into a RetryTask holder:
 * first is the progress bar, second the toolbar and third the WebView. It then configures the
 * WebView and its clients, loads the URL, and sets up a back-press ad loader and a back callback.
 * Both system back and the toolbar item handled in onOptionsItemSelected go through the back
 * dispatcher, so they share one path.
 */
package qr.barcode.scanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import app.core.ActivityBackCallback;
import app.core.ActivityCallback;
import app.core.ActivityChromeClient;
import app.core.ActivityWebViewClient;
import app.core.BackAdManager;
import app.core.RetryTask;

public final class WebviewActivity extends BaseActivity {
    public String title;
    public RetryTask binding;
    public BackAdManager adLoader;
    public String url;
    /**
     * Starts empty, and onCreate stores empty in place of a missing extra.
     */
    public String source = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // With no intent, url and title stay null: the toolbar gets a null title and no page is
        // loaded.
        if (intent != null) {
            this.url = intent.getStringExtra("webview_url");
            this.title = intent.getStringExtra("webview_title");
            String stringExtra = intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.source = stringExtra;
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // i tracks the ID being looked up, so the final exception names the first view that is
        // missing.
        int i = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webview);
                if (webView != null) {
                    CoordinatorLayout layout = (CoordinatorLayout) inflate;
                    this.binding = new RetryTask(layout, progressBar, toolbar, webView, 11);
                    setContentView(layout);
                    ((Toolbar) this.binding.second).setTitle(this.title);
                    ((Toolbar) this.binding.second).setTitleTextColor(getResources().getColor(R.color.black));
                    setSupportActionBar((Toolbar) this.binding.second);
                    ActionBar u = getSupportActionBar();
                    if (u != null) {
                        u.setHomeButtonEnabled(true);
                    }
                    ActionBar u2 = getSupportActionBar();
                    if (u2 != null) {
                        u2.setDisplayHomeAsUpEnabled(true);
                    }
                    ((Toolbar) this.binding.second).setPadding(0, getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android")), 0, 0);
                    applyStatusBarStyle();
                    disableFitsSystemWindows();
                    View decorView = getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                    decorView.setSystemUiVisibility(9472);
                    ((WebView) this.binding.third).requestFocus();
                    WebSettings settings = ((WebView) this.binding.third).getSettings();
                    Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
                    // JavaScript and DOM storage are on so that scripted pages work; file access
                    // is off while content access stays on.
                    settings.setJavaScriptEnabled(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setSaveFormData(true);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowContentAccess(true);
                    settings.setAllowFileAccess(false);
                    ((WebView) this.binding.third).setWebViewClient(new ActivityWebViewClient(this, 3));
                    ((WebView) this.binding.third).setWebChromeClient(new ActivityChromeClient(this));
                    // A null URL leaves the WebView blank rather than failing.
                    String str = this.url;
                    if (str != null) {
                        ((WebView) this.binding.third).loadUrl(str);
                    }
                    ActivityCallback callback = new ActivityCallback(this, 6);
                    // Created after the page load starts, with the ad slot name and a callback
                    // built around this activity.
                    this.adLoader = new BackAdManager(this, "slot_search_result_ad", callback);
                    // Registered with this activity as lifecycle owner, so the callback is active
                    // only while the activity is at least started and is removed when it is
                    // destroyed.
                    OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ActivityBackCallback(this, 9));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            // Routing up through the dispatcher, rather than finishing directly, lets the
            // registered back callback handle it the same way as a system back press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
