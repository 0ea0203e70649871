/*
 * Decides on each onStart whether to show an app-open ad over the current activity, and on each
 * onStop whether to preload one. Both callbacks read the current activity from the shared
 * AdPolicy.activityRef and do nothing while it is unset, cleared or the splash screen. onStart
 * asks AdPolicy first, then takes a ready ad from the "slot_open_ad" slot, shows it, stores the
 * show time and logs it; with no ready ad it logs that and starts a preload. onStop preloads only
 * when AdPolicy and the "conf_open_ad_bg_preload" remote flag both allow it.
 */
package qr.barcode.scanner.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.Reference;

import kotlin.Pair;

import app.core.AdAdapter;
import app.core.AdManager;
import app.core.AdPolicy;
import app.core.Analytics3;
import app.core.RemoteConfig;
import app.core.ScannerPrefs;

import androidx.core.os.BundleKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.SplashActivity;

public final class AdUtils$AppLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Used only to look up and preload the ad slot; the ad itself is shown over the activity taken
     * from AdPolicy.
     */
    public final Context context;

    public AdUtils$AppLifecycleObserver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Reference<Activity> ref = AdPolicy.activityRef;
        if (ref != null) {
            Activity act = ref.get();
            if (act != null) {
                // The splash screen is skipped in both callbacks, so no open ad is shown or
                // preloaded over it.
                if (act instanceof SplashActivity) return;
                if (!AdPolicy.shouldShowOpenAd()) {
                    Analytics3.logEvent("open_ad_not_need");
                    return;
                }
                Context context = this.context;
                AdAdapter adapter = AdManager.getSlot(context, "slot_open_ad").getReadyAd();
                // The page name falls back to an empty string so the "from" analytics parameter is
                // never null.
                String fromPage = act.getLocalClassName();
                if (fromPage == null) fromPage = "";
                Bundle params = BundleKt.bundleOf(new Pair("from", fromPage));
                // A ready ad over a class outside the app's package is neither shown nor logged,
                // and the slot keeps it.
                if (adapter != null) {
                    // Only show the open ad over the app's own activities
                    if (!StringsKt.startsWith(act.getClass().getName(), "qr.barcode.scanner", false)) return;
                    adapter.showAd(act);
                    // The show time is stored in epoch milliseconds under "last_open_ad", after
                    // showAd has been called.
                    ScannerPrefs.putLongPref(ScannerApp.instance, "last_open_ad", System.currentTimeMillis(), false);
                    Analytics3.logEvent("open_ad_show", params);
                } else {
                    // With no ready ad, a preload is started so that a later onStart may find one
                    // ready.
                    Analytics3.logEvent("open_ad_not_ready");
                    AdManager.getSlot(context, "slot_open_ad").preload(context);
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Reference<Activity> ref = AdPolicy.activityRef;
        if (ref != null) {
            Activity act = ref.get();
            if (act != null) {
                if (act instanceof SplashActivity) return;
                // This background preload needs both the policy check and the remote flag; if
                // either is false nothing is loaded.
                if (!AdPolicy.shouldShowOpenAd() || !RemoteConfig.isEnabled("conf_open_ad_bg_preload")) return;
                Context context = this.context;
                AdManager.getSlot(context, "slot_open_ad").preload(context);
            }
        }
    }
}
