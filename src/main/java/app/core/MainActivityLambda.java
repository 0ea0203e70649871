/*
 * Runs one of two callbacks for the main activity, chosen by kind: kind 0 handles a back press,
 * and any other kind puts a loaded ad into the home banner container. On a back press the current
 * fragment gets the first chance to consume it. Otherwise a first press records a timestamp and
 * shows either an exit bottom sheet carrying a native ad or a toast, and a second press inside the
 * window finishes the activity. The exit ad comes from the exit slot, or is borrowed from another
 * slot's loaded ad when its type is allowed. Both paths do nothing while AppFlags.suspended is
 * set, and both return Unit.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import all.qrcodescanner.barcode.qrcode.scanner.databinding.MainBinding;

import java.util.Collection;

import qr.barcode.scanner.activity.MainActivity;

/**
 * invoke casts its argument according to kind, so the caller must pass an OnBackPressedCallback
 * for kind 0 and an AdAdapter for any other kind.
 */
public final class MainActivityLambda implements Invokable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // Only a fragment extending BackAwareFragment can intercept the press; any other
                // fragment, or none, falls through to the exit logic.
                Fragment currentFragment = mainActivity.getNavigationBar().getCurrentFragment();
                BackAwareFragment fragment = currentFragment instanceof BackAwareFragment ? (BackAwareFragment) currentFragment : null;
                if (fragment != null) {
                    fragment.isActiveScreen();
                    fragment.toString();
                    // Short-circuiting means onBackPressed runs only for the active screen with
                    // back enabled, and the press is consumed only if it returns true.
                    if (fragment.isActiveScreen() && fragment.backEnabled && fragment.onBackPressed()) {
                        return unit;
                    }
                }
                // While suspended, the press is swallowed and neither the timestamp nor the
                // activity changes.
                if (!AppFlags.suspended) {
                    // A second back press within 2.5 seconds closes the activity
                    if (mainActivity.lastActionTime + 2500 > System.currentTimeMillis()) {
                        // Clearing the timestamp makes any later press count as a first press
                        // again. Example: a press at 10000 ms and another at 12000 ms finish the
                        // activity, since 12500 > 12000.
                        mainActivity.lastActionTime = 0L;
                        mainActivity.finish();
                    } else {
                        // This timestamp starts the window whether the dialog or the toast
                        // follows.
                        mainActivity.lastActionTime = System.currentTimeMillis();
                        boolean adsShown = AdPolicy.isAdShown;
                        AdAdapter exitAd;
                        // The labelled block lets the borrowing loop jump out with exitAd set;
                        // every other path reaches its end with exitAd null or holding the slot's
                        // own ad.
                        search: {
                            // Ad-free users get no ad, so they always fall through to the toast.
                            if (!Billing.isAdFree()) {
                                AdManager adManager = AdManager.forSlot(mainActivity, "slot_exit");
                                // An ad already loaded for the exit slot is used directly, and the
                                // borrowing search is skipped.
                                exitAd = adManager.getLoadedAd();
                                if (exitAd == null) {
                                    String slotId = adManager.slotId;
                                    // Borrowing requires that AdManager is initialized and that
                                    // the policy does not mark the slot ad-free.
                                    if (AdManager.initialized) {
                                        if (!AdManager.policy.isAdFree(slotId)) {
                                            // Borrow a suitable ad already loaded for another slot
                                            for (AdManager other : (Collection<AdManager>) AdManager.instances.values()) {
                                                // The exit slot's own manager is skipped, because
                                                // its ad was already found missing.
                                                if (slotId.equals(other.slotId)) {
                                                    continue;
                                                }
                                                exitAd = other.getLoadedAd();
                                                // A borrowed ad must not have type func and its type
                                                // must be in fallbackTypes; the first match in the
                                                // map's iteration order wins.
                                                if (exitAd != null && !exitAd.getType().equals("func") && AdManager.fallbackTypes.contains(exitAd.getType())) {
                                                    // Retagging the ad means later code sees the exit
                                                    // slot id on it.
                                                    exitAd.slotId = slotId;
                                                    break search;
                                                }
                                            }
                                            // No candidate matched, so the value left over from
                                            // the loop's last rejected ad is discarded.
                                            exitAd = null;
                                        } else {
                                            AdLog.debug("FuseAdLoader : AD free version");
                                            exitAd = null;
                                        }
                                    } else {
                                        exitAd = null;
                                    }
                                }
                            } else {
                                exitAd = null;
                            }
                        }
                        if (exitAd != null) {
                            // One ExitAction instance serves both the exit button and the dismiss
                            // coroutine.
                            ExitAction listener = new ExitAction(mainActivity, 1);
                            BottomSheetDialog dialog = new BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme);
                            dialog.setContentView(R.layout.exit_dialog_layout);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            View exitButton = dialog.findViewById(R.id.exit_btn);
                            // The call throws at once if the layout lacks exit_btn, instead of
                            // failing later when the listener is set.
                            Intrinsics.checkNotNull(exitButton);
                            exitButton.setOnClickListener(v -> listener.invoke());
                            DismissCallback dismissAction = new DismissCallback(18, listener, dialog);
                            // The coroutine runs in the dialog's own lifecycle scope, so it is
                            // cancelled with the dialog rather than with the activity.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) dismissAction);
                            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ad_container);
                            // Maps the native ad's title, subtitle, cover image, media view, icon
                            // and call-to-action onto views of the exit dialog's ad layout.
                            AdRequestConfig adRequestConfig = new AdRequestConfig(R.layout.native_ad_exit_dialog);
                            adRequestConfig.titleId = R.id.ad_title;
                            adRequestConfig.subtitleId = R.id.ad_subtitle_text;
                            adRequestConfig.coverImageId = R.id.ad_cover_image;
                            adRequestConfig.mediaViewId = R.id.ad_adm_mediaview;
                            adRequestConfig.iconId = R.id.ad_icon_image;
                            adRequestConfig.ctaId = R.id.ad_cta_text;
                            AdRequestConfig conf = new AdRequestConfig(adRequestConfig);
                            View adView = exitAd.createView(dialog.getContext(), conf);
                            // If the ad yields no view, the container is left untouched and the
                            // dialog still shows with its exit button.
                            if (adView != null) {
                                Intrinsics.checkNotNull(linearLayout);
                                linearLayout.removeAllViews();
                                linearLayout.addView(adView);
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                            // Timed ads get a cooldown of the remote conf_pole_ignore_sec value in
                            // milliseconds; for example, 30 becomes 30000.
                            if (exitAd instanceof TimedAd) {
                                ((TimedAd) exitAd).setCooldown(dialog.getContext(), RemoteConfig.getNumber("conf_pole_ignore_sec") * 1000);
                            }
                            // Stats are recorded only on the ad path, just before the dialog
                            // appears; the toast path records nothing.
                            ExitStats.record();
                            dialog.show();
                        } else {
                            // Without an ad, a plain toast prompts for the second press; 0 is
                            // Toast.LENGTH_SHORT.
                            Toast.makeText(mainActivity, mainActivity.getString(R.string.tapAgain), 0).show();
                        }
                    }
                }
                return unit;
            }
            // Any kind other than 0 lands here and treats the argument as the ad for the home
            // banner.
            default: {
                AdAdapter ad2 = (AdAdapter) obj;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ad2, "ad");
                if (!AppFlags.suspended) {
                    // The banner layout maps title, subtitle, icon and call-to-action, but no
                    // cover image or media view.
                    AdRequestConfig adRequestConfig2 = new AdRequestConfig(R.layout.ad_home_banner);
                    adRequestConfig2.titleId = R.id.ad_title;
                    adRequestConfig2.subtitleId = R.id.ad_subtitle_text;
                    adRequestConfig2.iconId = R.id.ad_icon_image;
                    adRequestConfig2.ctaId = R.id.ad_cta_text;
                    View bannerView = ad2.createView(mainActivity, new AdRequestConfig(adRequestConfig2));
                    MainBinding binding = mainActivity.binding;
                    // binding is late-initialized, so reading it before the activity sets it
                    // throws UninitializedPropertyAccessException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayoutBanner = (LinearLayout) binding.bannerContainer;
                    // A null view leaves the container as it was; otherwise the container is
                    // emptied first so only one banner is shown.
                    if (bannerView != null) {
                        linearLayoutBanner.removeAllViews();
                        linearLayoutBanner.addView(bannerView);
                        linearLayoutBanner.setVisibility(View.VISIBLE);
                    }
                }
                return unit;
            }
        }
    }
}
