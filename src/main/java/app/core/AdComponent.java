/*
 * Manages one native ad slot on the detail screen. inflateAdLayout adds a hidden container to the
 * parent and keeps it in primary. showNativeAd builds an ad view into that container and keeps the
 * ad in secondary, while hideAdView, hideRoot and destroy take the slot down. inflateAdLayout must
 * run first, because without primary, showNativeAd and the hide methods do nothing. Showing a new
 * ad releases the previous one, so at most one ad is held at a time.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent;

/**
 * A native-ad slot of the detail screen (kind 0 of TaggedHolder2, moved here unchanged but for the
 * ad stand-in's names coverImageId and destroy() and DividerComponent's no-argument constructor):
 * primary holds the slot's view binding, secondary the ad it shows.
 */
public class AdComponent {
    public Object primary;
    public Object secondary;

    /** An empty slot (AdHolder's ad slots: the view and the ad are set later). */
    public AdComponent() {
    }

    public void inflateAdLayout(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "parent");
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_component_ad, container, false);
        container.addView(inflate);
        // Checked after addView, so a null inflate result would already have failed there.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout rootView = (LinearLayout) inflate;
        this.primary = new BindingHolder(rootView, 20);
        View root = rootView;
        // The ad slot stays hidden (GONE) until an ad view is shown in it.
        root.setVisibility(View.GONE);
        // The container's tag becomes the string "AdComponent", taken from this class's simple
        // name.
        BindingHolder holder = (BindingHolder) this.primary;
        Intrinsics.checkNotNull(holder);
        ((LinearLayout) holder.view).setTag(Reflection.getOrCreateKotlinClass(AdComponent.class).getSimpleName());
    }

    /**
     * Does nothing when no ad is held. Otherwise it empties and hides the container and releases
     * the ad, but leaves secondary pointing to that ad.
     */
    public void hideAdView() {
        AdAdapter adAdapter = (AdAdapter) this.secondary;
        if (adAdapter != null) {
            BindingHolder taggedHolder = (BindingHolder) this.primary;
            if (taggedHolder != null) {
                LinearLayout root = (LinearLayout) taggedHolder.view;
                root.removeAllViews();
                root.setVisibility(View.GONE);
            }
            adAdapter.destroy();
        }
    }

    /**
     * Changes only visibility: the container's child views and the held ad remain as they are.
     */
    public void hideRoot() {
        BindingHolder taggedHolder = (BindingHolder) this.primary;
        if (taggedHolder != null) {
            View obj = (LinearLayout) taggedHolder.view;
            Intrinsics.checkNotNullExpressionValue(obj, "getRoot(...)");
            obj.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a view for the ad from native_ad_anyscan_result, using the ids of its title,
     * subtitle, cover image, media view, icon and call-to-action, and puts the view in the
     * container. useDividerAsFooter adds a divider after it. Nothing changes if the container was
     * never inflated or the ad gives no view.
     */
    public void showNativeAd(AdAdapter ad, boolean useDividerAsFooter) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        BindingHolder taggedHolder = (BindingHolder) this.primary;
        if (taggedHolder != null) {
            LinearLayout root = (LinearLayout) taggedHolder.view;
            AdRequestConfig adRequestConfig = new AdRequestConfig(R.layout.native_ad_anyscan_result);
            adRequestConfig.titleId = R.id.ad_title;
            adRequestConfig.subtitleId = R.id.ad_subtitle_text;
            adRequestConfig.coverImageId = R.id.ad_cover_image;
            adRequestConfig.mediaViewId = R.id.ad_adm_mediaview;
            adRequestConfig.iconId = R.id.ad_icon_image;
            adRequestConfig.ctaId = R.id.ad_cta_text;
            // The config is copied before use so the view gets its own instance.
            View view = ad.createView(root.getContext(), new AdRequestConfig(adRequestConfig));
            if (view != null) {
                // The previous ad is released only once the new view exists; a null view keeps the
                // old ad shown.
                AdAdapter adAdapter = (AdAdapter) this.secondary;
                if (adAdapter != null) {
                    root.removeAllViews();
                    adAdapter.destroy();
                }
                root.setVisibility(View.VISIBLE);
                ViewParent parent = view.getParent();
                // The view is detached from any former parent because a view can have only one
                // parent.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    // This clears every child of the former parent, not just the ad view.
                    viewGroup.removeAllViews();
                }
                root.addView(view);
                if (useDividerAsFooter) {
                    // The divider is rendered after the ad view, so it follows the ad in the
                    // container.
                    new DividerComponent().render(root);
                }
                // The new ad is kept so the next show or hide can release it.
                this.secondary = ad;
            }
        }
    }

    /** Releases the ad this slot shows (AdHolder's slots, when the detail screen is destroyed). */
    public void destroy() {
        AdAdapter adAdapter = (AdAdapter) this.secondary;
        if (adAdapter != null) {
            adAdapter.destroy();
        }
        this.secondary = null;
    }
}
