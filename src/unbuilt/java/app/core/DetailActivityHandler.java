/*
 * One callback type serves three jobs on an AnyscanDetailActivity, chosen by the mode fixed at
 * construction. Mode 0 takes a loaded BaseAdLoader and either renders a native ad into one slot of
 * the activity's ad state or passes it to the fallback loader. Mode 1 is the back-press callback.
 * Any other mode is a view click that closes the ad manager and finishes the activity. The mode
 * fixes which type invoke casts its argument to, so a mismatched argument throws
 * ClassCastException. Every branch returns Unit.INSTANCE.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class DetailActivityHandler implements Invokable {
    /**
     * Selects the branch in invoke: 0 for an ad loader, 1 for a back callback, any other value for
     * a view click.
     */
    public final int mode;
    public final AnyscanDetailActivity activity;

    @Override // app.core.Invokable
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AnyscanDetailActivity anyscanDetailActivity = this.activity;
        switch (i) {
            case 0: {
                BaseAdLoader baseAdLoader = (BaseAdLoader) obj;
                LazyValue companion = AnyscanDetailActivity.Companion;
                Intrinsics.f(baseAdLoader, "");
                baseAdLoader.toString();
                // Slot choice for the rendered ad: 0 fills the first slot, -1 the third, and any
                // other value the second.
                int position = ((AnyScanResultAdConf) IntentUtils.resultAdConf.getValue()).position;
                // If the ad container has no children, the loader is ignored and nothing changes.
                if (anyscanDetailActivity.getAdContainer().getChildCount() != 0) {
                    AutoLayoutPlan recognizeResultPro = anyscanDetailActivity.recognizeResultPro;
                    // throw null raises NullPointerException, so the branch never continues with a
                    // missing plan.
                    if (recognizeResultPro == null) {
                        Intrinsics.k("recognizeResultPro");
                        throw null;
                    }
                    // With at least one result the ad goes into the native-ad state; with a
                    // resultCount of 0 the fallback loader shows it at the same position.
                    if (recognizeResultPro.resultCount > 0) {
                        RetryTask holder = anyscanDetailActivity.nativeAdHolder;
                        // When nativeAdHolder is null the ad is dropped without any other action.
                        if (holder != null) {
                            MutableState state = (MutableState) holder.value;
                            NativeAdSlots slots = (NativeAdSlots) ((SnapshotMutableState) state).getValue();
                            slots.getClass();
                            // Binds the ad's title, subtitle, cover image, media view, icon and
                            // call-to-action to view ids in native_ad_anyscan_result, and the copy
                            // made next is what renderNative receives.
                            NativeAdLayout layout = new NativeAdLayout(R.layout.native_ad_anyscan_result);
                            layout.titleId = R.id.ad_title;
                            layout.subtitleId = R.id.ad_subtitle_text;
                            layout.coverImageId = R.id.ad_cover_image;
                            layout.mediaViewId = R.id.ad_adm_mediaview;
                            layout.iconId = R.id.ad_icon_image;
                            layout.ctaId = R.id.ad_cta_text;
                            NativeAdLayout layoutCopy = new NativeAdLayout(layout);
                            // Each copy call passes the rendered view in exactly one argument
                            // position, paired with its own last argument: 6 with the first, 3
                            // with the third and 5 with the second. setValue then replaces the
                            // whole NativeAdSlots value.
                            NativeAdSlots updated = position == 0 ? NativeAdSlots.copy(slots, baseAdLoader.renderNative(AppContextHolder.getContext(), layoutCopy), null, null, 6)
                                    : position == -1 ? NativeAdSlots.copy(slots, null, null, baseAdLoader.renderNative(AppContextHolder.getContext(), layoutCopy), 3)
                                    : NativeAdSlots.copy(slots, null, baseAdLoader.renderNative(AppContextHolder.getContext(), layoutCopy), null, 5);
                            ((SnapshotMutableState) state).setValue(updated);
                        }
                    } else {
                        anyscanDetailActivity.fallbackAdLoader.show(baseAdLoader, position);
                    }
                }
                break;
            }
            case 1: {
                OnBackPressedCallback2 callback = (OnBackPressedCallback2) obj;
                LazyValue companion = AnyscanDetailActivity.Companion;
                Intrinsics.f(callback, "$this$addCallback");
                RecognizeObject recognizeObject = anyscanDetailActivity.recognizeObject;
                if (recognizeObject == null) {
                    Intrinsics.k("recognizeObject");
                    throw null;
                }
                // Short-circuit order: the promotion is tried only for a "stone" result, and if it
                // is shown the activity stays open and back is consumed.
                if (!Intrinsics.b(recognizeObject.type, "stone") || !RockPromotionUtils2.showRockPromotionIfDue(anyscanDetailActivity, "result_back")) {
                    // Finishes the activity first, then calls onBackNavigated.
                    anyscanDetailActivity.finishAfterTransition();
                    anyscanDetailActivity.onBackNavigated();
                }
                break;
            }
            default: {
                View view = (View) obj;
                LazyValue companion = AnyscanDetailActivity.Companion;
                Intrinsics.f(view, "");
                BackAdManager adManager = anyscanDetailActivity.adManager;
                if (adManager == null) {
                    Intrinsics.k("adManager");
                    throw null;
                }
                // The ad manager is closed before the activity finishes.
                adManager.onClose();
                anyscanDetailActivity.finishAfterTransition();
                break;
            }
        }
        return unit;
    }

    public DetailActivityHandler(AnyscanDetailActivity anyscanDetailActivity, int i) {
        this.mode = i;
        this.activity = anyscanDetailActivity;
    }
}
