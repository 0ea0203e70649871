/*
 * Handles a back press on the web view screen. While the web view has history it steps back one
 * page, and only when no earlier page is left does it show the back ad through the screen's
 * adLoader.
 */
package app.core;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qr.barcode.scanner.activity.WebviewActivity;

/**
 * Back handler of a screen. Kind 9 (WebviewActivity): goes back in the page history while there is
 * one, otherwise shows the back ad, whose callback closes the screen.
 */
public final class ActivityBackCallback implements Function1<OnBackPressedCallback, Unit> {
    public final Object activity;
    public final int kind;

    public ActivityBackCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        // The switch has only a default branch, so every kind value takes the WebviewActivity
        // path, and the activity must be one or the cast fails.
        switch (kind) {
            default: {
                WebviewActivity webviewActivity = (WebviewActivity) activity;
                WebView webView = (WebView) webviewActivity.binding.third;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webviewActivity.adLoader.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
